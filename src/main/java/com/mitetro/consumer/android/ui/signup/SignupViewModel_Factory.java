/*
 * A Provider that builds a new SignupViewModel on each get, using a manager from the wrapped
 * provider. The static methods either wrap a provider or construct the view model directly.
 */
package com.mitetro.consumer.android.ui.signup;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Provider<SignupViewModel> {
  private final Provider<SignupRequestMgr> signupRequestMgrProvider;

  public SignupViewModel_Factory(Provider<SignupRequestMgr> signupRequestMgrProvider) {
    this.signupRequestMgrProvider = signupRequestMgrProvider;
  }

  @Override
  public SignupViewModel get() {
    // A new view model is made on every call, while its manager comes from the provider and may be
    // shared.
    return new SignupViewModel(signupRequestMgrProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<SignupRequestMgr> signupRequestMgrProvider) {
    return new SignupViewModel_Factory(signupRequestMgrProvider);
  }

  public static SignupViewModel newSignupViewModel(SignupRequestMgr signupRequestMgr) {
    return new SignupViewModel(signupRequestMgr);
  }
}
