/*
 * Supplies AuthenticateUserCall instances for injection: get and newAuthenticateUserCall each
 * build a new call, while create returns the single shared factory in INSTANCE.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class AuthenticateUserCall_Factory implements Provider<AuthenticateUserCall> {
  private static final AuthenticateUserCall_Factory INSTANCE = new AuthenticateUserCall_Factory();

  @Override
  public AuthenticateUserCall get() {
    return new AuthenticateUserCall();
  }

  public static AuthenticateUserCall_Factory create() {
    return INSTANCE;
  }

  public static AuthenticateUserCall newAuthenticateUserCall() {
    return new AuthenticateUserCall();
  }
}
