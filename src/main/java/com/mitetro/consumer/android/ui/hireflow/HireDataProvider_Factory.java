/*
 * Provider that makes a new HireDataProvider on each get call and always hands it the ApiService
 * provider given at construction. create wraps a provider in a factory, while newHireDataProvider
 * builds a HireDataProvider directly without one.
 */
package com.mitetro.consumer.android.ui.hireflow;

import com.mitetro.common.android.services.networking.ApiService;

import javax.inject.Provider;

public final class HireDataProvider_Factory implements Provider<HireDataProvider> {
  private final Provider<ApiService<HireTradieCall, HireTradieResponse>> hireCallServiceProvider;

  public HireDataProvider_Factory(
      Provider<ApiService<HireTradieCall, HireTradieResponse>> hireCallServiceProvider) {
    this.hireCallServiceProvider = hireCallServiceProvider;
  }

  @Override
  public HireDataProvider get() {
    // The ApiService provider is passed through unresolved, so no ApiService is obtained here.
    return new HireDataProvider(hireCallServiceProvider);
  }

  public static HireDataProvider_Factory create(
      Provider<ApiService<HireTradieCall, HireTradieResponse>> hireCallServiceProvider) {
    return new HireDataProvider_Factory(hireCallServiceProvider);
  }

  public static HireDataProvider newHireDataProvider(
      Provider<ApiService<HireTradieCall, HireTradieResponse>> hireCallServiceProvider) {
    return new HireDataProvider(hireCallServiceProvider);
  }
}
