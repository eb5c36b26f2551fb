/*
 * Dependency-injection provider for LoginDataRequest: get builds a new request around whatever
 * ApiService the wrapped provider returns at that moment, and the static helpers create either the
 * factory or a request directly.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class LoginDataRequest_Factory implements Provider<LoginDataRequest> {
  private final Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider;

  public LoginDataRequest_Factory(
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginDataRequest get() {
    // Builds a new LoginDataRequest on every call, with no caching.
    return new LoginDataRequest(apiServiceProvider.get());
  }

  public static LoginDataRequest_Factory create(
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider) {
    return new LoginDataRequest_Factory(apiServiceProvider);
  }

  // Skips providers for callers that already hold the service.
  public static LoginDataRequest newLoginDataRequest(
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> apiService) {
    return new LoginDataRequest(apiService);
  }
}
