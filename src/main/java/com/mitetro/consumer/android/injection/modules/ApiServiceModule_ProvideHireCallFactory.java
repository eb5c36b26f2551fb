/*
 * Supplies the hire ApiService on demand. get() pulls a call and a response from their providers
 * and passes them through the static proxy to ApiServiceModule.provideHireCall, which throws if
 * the module returns null. create() and the constructor only store the module and the two
 * providers, so nothing is built until get() runs.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideHireCallFactory implements Provider {
  private final ApiServiceModule module;

  private final Provider<HireTradieCall> callProvider;

  private final Provider<HireTradieResponse> processorProvider;

  public ApiServiceModule_ProvideHireCallFactory(ApiServiceModule module,
      Provider<HireTradieCall> callProvider, Provider<HireTradieResponse> processorProvider) {
    this.module = module;
    this.callProvider = callProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are queried on every get(), so each result gets whatever call and response
    // those providers return at that moment.
    return proxyProvideHireCall(module, callProvider.get(), processorProvider.get());
  }

  public static ApiServiceModule_ProvideHireCallFactory create(ApiServiceModule module,
      Provider<HireTradieCall> callProvider, Provider<HireTradieResponse> processorProvider) {
    return new ApiServiceModule_ProvideHireCallFactory(module, callProvider, processorProvider);
  }

  public static ApiService proxyProvideHireCall(ApiServiceModule instance, HireTradieCall request,
      HireTradieResponse response) {
    return Preconditions.checkNotNull(instance.provideHireCall(request, response), "Cannot return null from a non-@Nullable @Provides method");
  }
}
