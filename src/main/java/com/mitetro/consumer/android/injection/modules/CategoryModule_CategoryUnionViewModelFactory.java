/*
 * Supplies the CategoryUnionSubCategory view-model. get() first obtains a
 * MainUnionSubCategoryRepository from its provider, then hands it through the static proxy to
 * CategoryModule.categoryUnionViewModel, which throws on a null result. The constructor and
 * create() only store the module and the provider.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.ui.CategoryViewModel;
import com.mitetro.consumer.android.ui.buildquote.MainUnionSubCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_CategoryUnionViewModelFactory implements Provider {
  private final CategoryModule module;

  private final Provider<MainUnionSubCategoryRepository> categoryRepositoryProvider;

  public CategoryModule_CategoryUnionViewModelFactory(
      CategoryModule module,
      Provider<MainUnionSubCategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryViewModel<CategoryUnionSubCategory> get() {
    // The repository is fetched on every call. If its provider is this module's repository
    // factory, which keeps no instance, each view-model ends up with a new repository.
    return proxyCategoryUnionViewModel(module, categoryRepositoryProvider.get());
  }

  public static CategoryModule_CategoryUnionViewModelFactory create(
      CategoryModule module,
      Provider<MainUnionSubCategoryRepository> categoryRepositoryProvider) {
    return new CategoryModule_CategoryUnionViewModelFactory(module, categoryRepositoryProvider);
  }

  public static CategoryViewModel<CategoryUnionSubCategory> proxyCategoryUnionViewModel(
      CategoryModule instance, MainUnionSubCategoryRepository repository) {
    return Preconditions.checkNotNull(instance.categoryUnionViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
