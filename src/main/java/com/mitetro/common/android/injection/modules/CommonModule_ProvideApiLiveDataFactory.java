/*
 * Dagger provider for the raw ApiLiveData type; each get() calls the module's provideApiLiveData,
 * which constructs a new object, so instances are not shared between requests.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiLiveData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideApiLiveDataFactory implements Provider<ApiLiveData> {
  private final CommonModule module;

  public CommonModule_ProvideApiLiveDataFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ApiLiveData get() {
    return proxyProvideApiLiveData(module);
  }

  public static CommonModule_ProvideApiLiveDataFactory create(CommonModule module) {
    return new CommonModule_ProvideApiLiveDataFactory(module);
  }

  /**
   * Callable with only a module; the non-null check turns a null binding into
   * NullPointerException.
   */
  public static ApiLiveData proxyProvideApiLiveData(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiLiveData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
