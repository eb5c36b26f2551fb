/*
 * Supplies CategoryRepository instances for the get-quotes screen. get() calls
 * GetQuotesModule.categoryRepository through the static proxy, which throws on null. The factory
 * holds only the module, so each call opens a new repository.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.repository.CategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetQuotesModule_CategoryRepositoryFactory implements Provider {
  private final GetQuotesModule module;

  public GetQuotesModule_CategoryRepositoryFactory(GetQuotesModule module) {
    this.module = module;
  }

  @Override
  public CategoryRepository get() {
    return proxyCategoryRepository(module);
  }

  public static GetQuotesModule_CategoryRepositoryFactory create(GetQuotesModule module) {
    return new GetQuotesModule_CategoryRepositoryFactory(module);
  }

  public static CategoryRepository proxyCategoryRepository(GetQuotesModule instance) {
    // checkNotNull throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.categoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
