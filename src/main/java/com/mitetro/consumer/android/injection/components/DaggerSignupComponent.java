/*
 * Builds one SignupViewModel per component through a chain of providers. An ApiLiveData2 from
 * CommonModule and two ApiService providers, sign-up and authenticate-user, both answering with
 * LoginUserResponse, feed an unscoped SignupRequestMgr provider. SignupModule uses that provider
 * to make the view model, which DoubleCheck memoizes. Nothing in the chain is built until
 * SignupViewModel() is first called.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_ProvideApiLiveData2Factory;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.consumer.android.injection.modules.SignupModule;
import com.mitetro.consumer.android.injection.modules.SignupModule_GetSignUpViewModelFactory;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall_Factory;
import com.mitetro.consumer.android.services.networking.LoginUserResponse;
import com.mitetro.consumer.android.services.networking.LoginUserResponse_Factory;
import com.mitetro.consumer.android.services.networking.SignUpApiCall;
import com.mitetro.consumer.android.services.networking.SignUpApiCall_Factory;
import com.mitetro.consumer.android.ui.signup.SignupRequestMgr;
import com.mitetro.consumer.android.ui.signup.SignupRequestMgr_Factory;
import com.mitetro.consumer.android.ui.signup.SignupViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ClassFinalWithAllPrivateCtors"
})
public final class DaggerSignupComponent implements SignupComponent {
  // Unscoped: each get() returns a new service with a new SignUpApiCall and LoginUserResponse.
  private Provider<ApiService<SignUpApiCall, LoginUserResponse>> apiServiceProvider;

  // Unscoped, and it shares only the response type with the sign-up service, not an instance.
  private Provider<ApiService<AuthenticateUserCall, LoginUserResponse>> apiServiceProvider2;

  private Provider<SignupViewModel> getSignUpViewModelProvider;

  // Unscoped: each get() asks CommonModule again for an ApiLiveData2.
  private Provider<ApiLiveData2> provideApiLiveData2Provider;

  // Unscoped: each get() builds a new manager from fresh get() calls on its three providers.
  private Provider<SignupRequestMgr> signupRequestMgrProvider;

  private DaggerSignupComponent(SignupModule signupModuleParam, CommonModule commonModuleParam) {
    initialize(signupModuleParam, commonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignupComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SignupModule signupModuleParam,
      final CommonModule commonModuleParam) {
    // Assignment order follows dependency. Each provider must be set before the one that captures
    // it, so the view model provider comes last.
    this.provideApiLiveData2Provider = CommonModule_ProvideApiLiveData2Factory.create(commonModuleParam);
    this.apiServiceProvider = ApiService_Factory.create(SignUpApiCall_Factory.create(), LoginUserResponse_Factory.create());
    this.apiServiceProvider2 = ApiService_Factory.create(AuthenticateUserCall_Factory.create(), LoginUserResponse_Factory.create());
    // The request manager factory takes its arguments in the order live data, sign-up service,
    // authenticate service.
    this.signupRequestMgrProvider = SignupRequestMgr_Factory.create(provideApiLiveData2Provider, apiServiceProvider, apiServiceProvider2);
    this.getSignUpViewModelProvider = DoubleCheck.provider(SignupModule_GetSignUpViewModelFactory.create(signupModuleParam, signupRequestMgrProvider));
  }

  @Override
  public SignupViewModel SignupViewModel() {
    // The first call builds the whole chain, and later calls return the cached view model.
    return getSignUpViewModelProvider.get();
  }

  public static final class Builder {
    private CommonModule commonModule;

    private SignupModule signupModule;

    private Builder() {
    }

    public Builder signupModule(SignupModule signupModule) {
      this.signupModule = Preconditions.checkNotNull(signupModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Uses default-constructed SignupModule and CommonModule for any not set.
     */
    public SignupComponent build() {
      if (signupModule == null) {
        this.signupModule = new SignupModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerSignupComponent(signupModule, commonModule);
    }
  }
}
