/*
 * Provides FacebookConnectApiResponse processors for injection: get and
 * newFacebookConnectApiResponse each return a new processor, while create always returns the one
 * static factory instance.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class FacebookConnectApiResponse_Factory
    implements Provider<FacebookConnectApiResponse> {
  private static final FacebookConnectApiResponse_Factory INSTANCE =
      new FacebookConnectApiResponse_Factory();

  @Override
  public FacebookConnectApiResponse get() {
    return new FacebookConnectApiResponse();
  }

  public static FacebookConnectApiResponse_Factory create() {
    return INSTANCE;
  }

  public static FacebookConnectApiResponse newFacebookConnectApiResponse() {
    return new FacebookConnectApiResponse();
  }
}
