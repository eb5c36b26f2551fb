/*
 * A Provider for SignupRequestMgr. It holds three upstream providers and, on each get, builds a
 * new manager from one fresh value of each. create wraps the providers in a factory.
 * newSignupRequestMgr builds a manager directly from values that are already in hand.
 */
package com.mitetro.consumer.android.ui.signup;

import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.LoginUserResponse;
import com.mitetro.consumer.android.services.networking.SignUpApiCall;

import javax.inject.Provider;

public final class SignupRequestMgr_Factory implements Provider<SignupRequestMgr> {
  /**
   * Supplies the shared live data; it is declared with the raw ApiLiveData2 type, matching the
   * manager's constructor parameter.
   */
  private final Provider<ApiLiveData2> apiLiveData2Provider;

  private final Provider<ApiService<SignUpApiCall, LoginUserResponse>> signupUserServiceProvider;

  private final Provider<ApiService<AuthenticateUserCall, LoginUserResponse>> faceBookSignUpServiceProvider;

  public SignupRequestMgr_Factory(Provider<ApiLiveData2> apiLiveData2Provider,
      Provider<ApiService<SignUpApiCall, LoginUserResponse>> signupUserServiceProvider,
      Provider<ApiService<AuthenticateUserCall, LoginUserResponse>> faceBookSignUpServiceProvider) {
    this.apiLiveData2Provider = apiLiveData2Provider;
    this.signupUserServiceProvider = signupUserServiceProvider;
    this.faceBookSignUpServiceProvider = faceBookSignUpServiceProvider;
  }

  @Override
  public SignupRequestMgr get() {
    // Each call asks every provider for a value, so whether managers share a live data or services
    // depends on how those providers are scoped.
    return new SignupRequestMgr(apiLiveData2Provider.get(), signupUserServiceProvider.get(), faceBookSignUpServiceProvider.get());
  }

  public static SignupRequestMgr_Factory create(Provider<ApiLiveData2> apiLiveData2Provider,
      Provider<ApiService<SignUpApiCall, LoginUserResponse>> signupUserServiceProvider,
      Provider<ApiService<AuthenticateUserCall, LoginUserResponse>> faceBookSignUpServiceProvider) {
    return new SignupRequestMgr_Factory(apiLiveData2Provider, signupUserServiceProvider, faceBookSignUpServiceProvider);
  }

  /**
   * Builds a manager without any providers, for callers that already hold the three dependencies.
   */
  public static SignupRequestMgr newSignupRequestMgr(ApiLiveData2 apiLiveData2,
      ApiService<SignUpApiCall, LoginUserResponse> signupUserService,
      ApiService<AuthenticateUserCall, LoginUserResponse> faceBookSignUpService) {
    return new SignupRequestMgr(apiLiveData2, signupUserService, faceBookSignUpService);
  }
}
