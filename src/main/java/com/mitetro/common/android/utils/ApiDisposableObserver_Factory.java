/*
 * Provider that builds a new ApiDisposableObserver on each get call, taking its ApiLiveData from a
 * supplied provider. The static create wraps a provider in this factory. newApiDisposableObserver
 * builds an observer directly from a given ApiLiveData.
 */
package com.mitetro.common.android.utils;

import com.mitetro.common.android.services.networking.ApiLiveData;

import javax.inject.Provider;

public final class ApiDisposableObserver_Factory<T> implements Provider {
  private final Provider<ApiLiveData<T, ?>> apiLiveDataProvider;

  public ApiDisposableObserver_Factory(Provider<ApiLiveData<T, ?>> apiLiveDataProvider) {
    this.apiLiveDataProvider = apiLiveDataProvider;
  }

  @Override
  public ApiDisposableObserver<T> get() {
    // Each call asks the provider again, so whether observers share one ApiLiveData depends on
    // that provider.
    return newApiDisposableObserver(apiLiveDataProvider.get());
  }

  public static <T> ApiDisposableObserver_Factory<T> create(
      Provider<ApiLiveData<T, ?>> apiLiveDataProvider) {
    return new ApiDisposableObserver_Factory<T>(apiLiveDataProvider);
  }

  public static <T> ApiDisposableObserver<T> newApiDisposableObserver(
      ApiLiveData<T, ?> apiLiveData) {
    return new ApiDisposableObserver<T>(apiLiveData);
  }
}
