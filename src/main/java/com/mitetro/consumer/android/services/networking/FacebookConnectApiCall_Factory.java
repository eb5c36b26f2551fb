/*
 * Supplies FacebookConnectApiCall instances: get and newFacebookConnectApiCall construct new ones,
 * and create returns the single shared factory kept in INSTANCE.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class FacebookConnectApiCall_Factory implements Provider<FacebookConnectApiCall> {
  private static final FacebookConnectApiCall_Factory INSTANCE =
      new FacebookConnectApiCall_Factory();

  @Override
  public FacebookConnectApiCall get() {
    return new FacebookConnectApiCall();
  }

  public static FacebookConnectApiCall_Factory create() {
    return INSTANCE;
  }

  public static FacebookConnectApiCall newFacebookConnectApiCall() {
    return new FacebookConnectApiCall();
  }
}
