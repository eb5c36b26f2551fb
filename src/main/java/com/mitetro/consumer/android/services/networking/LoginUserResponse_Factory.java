/*
 * Provides LoginUserResponse instances: create() returns a single shared factory, and get() or
 * newLoginUserResponse() make a new processor on each call.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class LoginUserResponse_Factory implements Provider<LoginUserResponse> {
  private static final LoginUserResponse_Factory INSTANCE = new LoginUserResponse_Factory();

  @Override
  public LoginUserResponse get() {
    return new LoginUserResponse();
  }

  public static LoginUserResponse_Factory create() {
    return INSTANCE;
  }

  public static LoginUserResponse newLoginUserResponse() {
    return new LoginUserResponse();
  }
}
