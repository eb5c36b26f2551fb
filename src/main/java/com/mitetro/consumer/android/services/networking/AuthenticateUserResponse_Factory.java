/*
 * Provides AuthenticateUserResponse processors for injection: get and newAuthenticateUserResponse
 * each return a new processor, while create always returns the same static factory instance.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class AuthenticateUserResponse_Factory
    implements Provider<AuthenticateUserResponse> {
  private static final AuthenticateUserResponse_Factory INSTANCE =
      new AuthenticateUserResponse_Factory();

  @Override
  public AuthenticateUserResponse get() {
    return new AuthenticateUserResponse();
  }

  public static AuthenticateUserResponse_Factory create() {
    return INSTANCE;
  }

  public static AuthenticateUserResponse newAuthenticateUserResponse() {
    return new AuthenticateUserResponse();
  }
}
