/*
 * Supplies MainUnionSubCategoryRepository instances. get() goes through the static proxy to
 * CategoryModule.categoryUnionRepository and throws if that returns null. The factory keeps no
 * instance, so each get() builds a new repository with its own LiveData.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.buildquote.MainUnionSubCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_CategoryUnionRepositoryFactory implements Provider {
  private final CategoryModule module;

  public CategoryModule_CategoryUnionRepositoryFactory(CategoryModule module) {
    this.module = module;
  }

  @Override
  public MainUnionSubCategoryRepository get() {
    return proxyCategoryUnionRepository(module);
  }

  public static CategoryModule_CategoryUnionRepositoryFactory create(CategoryModule module) {
    return new CategoryModule_CategoryUnionRepositoryFactory(module);
  }

  public static MainUnionSubCategoryRepository proxyCategoryUnionRepository(CategoryModule instance) {
    // checkNotNull throws a NullPointerException with this message on a null result.
    return Preconditions.checkNotNull(instance.categoryUnionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
