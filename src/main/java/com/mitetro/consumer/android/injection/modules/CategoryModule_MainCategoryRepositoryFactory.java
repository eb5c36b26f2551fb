/*
 * Supplies MainCategoryRepository instances. get() calls CategoryModule.mainCategoryRepository
 * through the static proxy, which rejects a null result. Nothing is cached, so every call yields a
 * new repository with its own LiveData.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.buildquote.MainCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_MainCategoryRepositoryFactory implements Provider {
  private final CategoryModule module;

  public CategoryModule_MainCategoryRepositoryFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public MainCategoryRepository get() {
    return proxyMainCategoryRepository(module);
  }

  public static CategoryModule_MainCategoryRepositoryFactory create(CategoryModule module) {
    return new CategoryModule_MainCategoryRepositoryFactory(module);
  }

  public static MainCategoryRepository proxyMainCategoryRepository(CategoryModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.mainCategoryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
