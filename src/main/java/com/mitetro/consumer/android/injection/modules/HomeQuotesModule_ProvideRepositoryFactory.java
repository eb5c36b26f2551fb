/*
 * Supplies HomeCategoryRepository instances. get() calls HomeQuotesModule.provideRepository
 * through the static proxy, which throws on a null result. Only the module is stored, so each call
 * reaches the module method again.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.repository.HomeCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeQuotesModule_ProvideRepositoryFactory implements Provider {
  private final HomeQuotesModule module;

  public HomeQuotesModule_ProvideRepositoryFactory(HomeQuotesModule module) {
    this.module = module;
  }

  @Override
  public HomeCategoryRepository get() {
    return proxyProvideRepository(module);
  }

  public static HomeQuotesModule_ProvideRepositoryFactory create(HomeQuotesModule module) {
    return new HomeQuotesModule_ProvideRepositoryFactory(module);
  }

  public static HomeCategoryRepository proxyProvideRepository(HomeQuotesModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
