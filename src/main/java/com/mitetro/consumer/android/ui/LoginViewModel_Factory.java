/*
 * Supplies LoginViewModel instances by building a new one on each get(), taking its
 * LoginRequestMgr from an injected provider at that moment.
 */
package com.mitetro.consumer.android.ui;

import com.mitetro.consumer.android.services.LoginRequestMgr;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  /**
   * This provider is only queried inside get(), never in the constructor, so each view model gets
   * whatever manager the provider yields then.
   */
  private final Provider<LoginRequestMgr> loginRequestMgrProvider;

  public LoginViewModel_Factory(Provider<LoginRequestMgr> loginRequestMgrProvider) {
    this.loginRequestMgrProvider = loginRequestMgrProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(loginRequestMgrProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static LoginViewModel_Factory create(Provider<LoginRequestMgr> loginRequestMgrProvider) {
    return new LoginViewModel_Factory(loginRequestMgrProvider);
  }

  /**
   * Skips the provider and uses a manager the caller already holds.
   */
  public static LoginViewModel newLoginViewModel(LoginRequestMgr loginRequestMgr) {
    return new LoginViewModel(loginRequestMgr);
  }
}
