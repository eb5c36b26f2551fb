/*
 * A Provider for LoginNotifier with one shared factory instance. Every get or newLoginNotifier
 * call still builds a new notifier that registers its own broadcast receiver.
 */
package com.mitetro.common.android.services;

import javax.inject.Provider;

public final class LoginNotifier_Factory implements Provider<LoginNotifier> {
  private static final LoginNotifier_Factory INSTANCE = new LoginNotifier_Factory();

  @Override
  public LoginNotifier get() {
    return new LoginNotifier();
  }

  public static LoginNotifier_Factory create() {
    return INSTANCE;
  }

  public static LoginNotifier newLoginNotifier() {
    return new LoginNotifier();
  }
}
