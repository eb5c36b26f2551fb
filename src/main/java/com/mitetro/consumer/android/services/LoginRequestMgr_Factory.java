/*
 * Dependency-injection provider for LoginRequestMgr that pulls one ApiLiveData and one ApiService
 * from its two providers each time get is called. The live data provider is raw-typed, matching
 * the constructor's raw parameter. The static create and newLoginRequestMgr helpers build the
 * factory or a manager without going through providers.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.services.networking.ApiLiveData;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;

import javax.inject.Provider;

public final class LoginRequestMgr_Factory implements Provider<LoginRequestMgr> {
  private final Provider<ApiLiveData> authenticatedUserApiLiveDataProvider;

  private final Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider;

  public LoginRequestMgr_Factory(
      Provider<ApiLiveData> authenticatedUserApiLiveDataProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider) {
    this.authenticatedUserApiLiveDataProvider = authenticatedUserApiLiveDataProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginRequestMgr get() {
    // Every call builds a separate manager, so screens share login results only if the live data
    // provider hands out the same instance.
    return new LoginRequestMgr(
        authenticatedUserApiLiveDataProvider.get(), apiServiceProvider.get());
  }

  public static LoginRequestMgr_Factory create(
      Provider<ApiLiveData> authenticatedUserApiLiveDataProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider) {
    return new LoginRequestMgr_Factory(authenticatedUserApiLiveDataProvider, apiServiceProvider);
  }

  public static LoginRequestMgr newLoginRequestMgr(
      ApiLiveData authenticatedUserApiLiveData,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> apiService) {
    return new LoginRequestMgr(authenticatedUserApiLiveData, apiService);
  }
}
