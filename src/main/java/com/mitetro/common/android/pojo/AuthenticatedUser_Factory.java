/*
 * Provides AuthenticatedUser objects, which need no dependencies. create() hands back one shared
 * factory, and both get() and newAuthenticatedUser() build a new user on every call.
 */
package com.mitetro.common.android.pojo;

import javax.inject.Provider;

public final class AuthenticatedUser_Factory implements Provider<AuthenticatedUser> {
  private static final AuthenticatedUser_Factory INSTANCE = new AuthenticatedUser_Factory();

  @Override
  public AuthenticatedUser get() {
    return new AuthenticatedUser();
  }

  public static AuthenticatedUser_Factory create() {
    return INSTANCE;
  }

  public static AuthenticatedUser newAuthenticatedUser() {
    return new AuthenticatedUser();
  }
}
