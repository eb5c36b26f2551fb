/*
 * Provides SignUpApiCall objects; create() shares one factory, and get() or newSignUpApiCall()
 * return a new call each time.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class SignUpApiCall_Factory implements Provider<SignUpApiCall> {
  private static final SignUpApiCall_Factory INSTANCE = new SignUpApiCall_Factory();

  @Override
  public SignUpApiCall get() {
    return new SignUpApiCall();
  }

  public static SignUpApiCall_Factory create() {
    return INSTANCE;
  }

  public static SignUpApiCall newSignUpApiCall() {
    return new SignUpApiCall();
  }
}
