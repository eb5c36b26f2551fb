/*
 * Provider that builds a CategoryViewModel from whatever CategoryRepository the injected provider
 * returns.
 */
package com.mitetro.consumer.android.ui;

import javax.inject.Provider;

public final class CategoryViewModel_Factory<T> implements Provider<CategoryViewModel<T>> {
  private final Provider<CategoryRepository<T>> categoryRepositoryProvider;

  public CategoryViewModel_Factory(Provider<CategoryRepository<T>> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CategoryViewModel<T> get() {
    // Asks the repository provider on every call, so each get() yields a new view model; whether
    // the repository is shared depends on that provider.
    return newCategoryViewModel(categoryRepositoryProvider.get());
  }

  public static <T> CategoryViewModel_Factory<T> create(
      Provider<CategoryRepository<T>> categoryRepositoryProvider) {
    return new CategoryViewModel_Factory<T>(categoryRepositoryProvider);
  }

  public static <T> CategoryViewModel<T> newCategoryViewModel(
      CategoryRepository<T> categoryRepository) {
    return new CategoryViewModel<T>(categoryRepository);
  }
}
