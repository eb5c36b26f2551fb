/*
 * Dagger provider for ApiLiveData2: get() returns the module's freshly constructed instance, so
 * every injection receives its own live-data object.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiLiveData2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideApiLiveData2Factory implements Provider<ApiLiveData2> {
  private final CommonModule module;

  public CommonModule_ProvideApiLiveData2Factory(CommonModule module) {
    this.module = module;
  }

  @Override
  public ApiLiveData2 get() {
    return proxyProvideApiLiveData2(module);
  }

  public static CommonModule_ProvideApiLiveData2Factory create(CommonModule module) {
    return new CommonModule_ProvideApiLiveData2Factory(module);
  }

  /**
   * Static so it can be called with just a module instance; it throws NullPointerException if the
   * module returns null.
   */
  public static ApiLiveData2 proxyProvideApiLiveData2(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApiLiveData2(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
