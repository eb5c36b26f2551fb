/*
 * Supplies the plain Category view-model. get() obtains a MainCategoryRepository from the stored
 * provider, then passes it through the static proxy to CategoryModule.categoryViewModel, which
 * throws if the module returns null. Construction only records the module and provider.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.consumer.android.ui.CategoryViewModel;
import com.mitetro.consumer.android.ui.buildquote.MainCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryModule_CategoryViewModelFactory implements Provider {
  private final CategoryModule module;

  private final Provider<MainCategoryRepository> categoryRepositoryProvider;

  public CategoryModule_CategoryViewModelFactory(
      CategoryModule module, Provider<MainCategoryRepository> categoryRepositoryProvider) {
    this.module = module;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryViewModel<Category> get() {
    // A repository is requested on each get(), so repeated calls may pair each view-model with a
    // different repository instance.
    return proxyCategoryViewModel(module, categoryRepositoryProvider.get());
  }

  public static CategoryModule_CategoryViewModelFactory create(
      CategoryModule module, Provider<MainCategoryRepository> categoryRepositoryProvider) {
    return new CategoryModule_CategoryViewModelFactory(module, categoryRepositoryProvider);
  }

  public static CategoryViewModel<Category> proxyCategoryViewModel(
      CategoryModule instance, MainCategoryRepository repository) {
    return Preconditions.checkNotNull(instance.categoryViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
