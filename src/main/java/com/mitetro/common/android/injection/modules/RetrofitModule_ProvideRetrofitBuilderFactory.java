/*
 * Dagger provider for a Retrofit.Builder that depends on the application: get() resolves a
 * HipApplication from its provider, then passes it to the module's provideRetrofitBuilder.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.HipApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  private final RetrofitModule module;

  /**
   * Resolved on each get(); CommonModule's getApplicationContext is one binding that can supply
   * it.
   */
  private final Provider<HipApplication> hipApplicationProvider;

  public RetrofitModule_ProvideRetrofitBuilderFactory(
      RetrofitModule module, Provider<HipApplication> hipApplicationProvider) {
    this.module = module;
    this.hipApplicationProvider = hipApplicationProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return proxyProvideRetrofitBuilder(module, hipApplicationProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitBuilderFactory create(
      RetrofitModule module, Provider<HipApplication> hipApplicationProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, hipApplicationProvider);
  }

  /**
   * A Retrofit.Builder is mutable, so whether injections share one depends on the module and
   * component scoping, not on this factory; null throws NullPointerException.
   */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(RetrofitModule instance,
      HipApplication hipApplication) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(hipApplication),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
