/*
 * Supplies login view models and login data requests backed by a CommonModule, which is either
 * passed to the builder or default-constructed. No dependency is cached. Each accessor builds a
 * new authenticate-user ApiService, and loginViewModel also builds a new LoginRequestMgr around an
 * ApiLiveData taken from the module on every call.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_ProvideApiLiveDataFactory;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.ApiService_MembersInjector;
import com.mitetro.consumer.android.injection.modules.LoginModule;
import com.mitetro.consumer.android.services.LoginDataRequest;
import com.mitetro.consumer.android.services.LoginRequestMgr;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;
import com.mitetro.consumer.android.ui.LoginViewModel;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ClassFinalWithAllPrivateCtors"
})
public final class DaggerLoginComponent implements LoginComponent {
  private final CommonModule commonModule;

  // The module is only stored, because the accessors call it directly each time.
  private DaggerLoginComponent(CommonModule commonModuleParam) {
    this.commonModule = commonModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoginComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private ApiService<AuthenticateUserCall, AuthenticateUserResponse> getApiServiceOfAuthenticateUserCallAndAuthenticateUserResponse(
      ) {
    // The constructor gets one new call and response, and injectApiService then overwrites them
    // with another new pair on the same instance.
    return injectApiService(ApiService_Factory.newApiService(new AuthenticateUserCall(), new AuthenticateUserResponse()));
  }

  private LoginRequestMgr getLoginRequestMgr() {
    // Passes an ApiLiveData (not ApiLiveData2) from the module first, then a new authenticate-user
    // service.
    return new LoginRequestMgr(CommonModule_ProvideApiLiveDataFactory.proxyProvideApiLiveData(commonModule), getApiServiceOfAuthenticateUserCallAndAuthenticateUserResponse());
  }

  @Override
  public LoginViewModel loginViewModel() {
    return new LoginViewModel(getLoginRequestMgr());
  }

  @Override
  public LoginDataRequest loginDataRequest() {
    // Builds its own service, separate from the view model's, so the two never share a service
    // through this component.
    return new LoginDataRequest(getApiServiceOfAuthenticateUserCallAndAuthenticateUserResponse());
  }

  // Sets the call and response fields after construction, replacing the constructor's pair, and
  // returns the same instance.
  private ApiService<AuthenticateUserCall, AuthenticateUserResponse> injectApiService(
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> instance) {
    ApiService_MembersInjector.injectMyApiCall(instance, new AuthenticateUserCall());
    ApiService_MembersInjector.injectMyApiResponse(instance, new AuthenticateUserResponse());
    return instance;
  }

  public static final class Builder {
    private CommonModule commonModule;

    private Builder() {
    }

    @Deprecated
    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Falls back to a default CommonModule when none was set, so create() and builder().build()
     * behave the same.
     */
    public LoginComponent build() {
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerLoginComponent(commonModule);
    }
  }
}
