/*
 * Provides a SignupViewModel by resolving a SignupRequestMgr and passing it to
 * SignupModule.getSignUpViewModel, which wraps it in a new view model. The provider is stored at
 * construction and resolved only inside get(). The static proxy then calls the module and rejects
 * a null result.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.signup.SignupRequestMgr;
import com.mitetro.consumer.android.ui.signup.SignupViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupModule_GetSignUpViewModelFactory implements Provider<SignupViewModel> {
  private final SignupModule module;

  /**
   * Source of the request manager handed to the module. It is not resolved until get() runs.
   */
  private final Provider<SignupRequestMgr> signupRequestMgrProvider;

  public SignupModule_GetSignUpViewModelFactory(
      SignupModule module, Provider<SignupRequestMgr> signupRequestMgrProvider) {
    this.module = module;
    this.signupRequestMgrProvider = signupRequestMgrProvider;
  }

  @Override
  public SignupViewModel get() {
    // Each get() resolves the request manager again and builds a new SignupViewModel around it,
    // since the module always calls new.
    return proxyGetSignUpViewModel(module, signupRequestMgrProvider.get());
  }

  public static SignupModule_GetSignUpViewModelFactory create(
      SignupModule module, Provider<SignupRequestMgr> signupRequestMgrProvider) {
    return new SignupModule_GetSignUpViewModelFactory(module, signupRequestMgrProvider);
  }

  public static SignupViewModel proxyGetSignUpViewModel(
      SignupModule instance, SignupRequestMgr signupRequestMgr) {
    return Preconditions.checkNotNull(
        instance.getSignUpViewModel(signupRequestMgr), "Cannot return null from a non-@Nullable @Provides method");
  }
}
