/*
 * Supplies SearchSuburbsViewModel instances for dependency injection, building each one with a
 * repository taken from the given provider. get creates a new view model on every call, and the
 * static methods create either the factory or a view model directly.
 */
package com.mitetro.consumer.android.ui.buildquote;

import javax.inject.Provider;

public final class SearchSuburbsViewModel_Factory implements Provider<SearchSuburbsViewModel> {
  private final Provider<SuburbRepository> suburbRepositoryProvider;

  public SearchSuburbsViewModel_Factory(Provider<SuburbRepository> suburbRepositoryProvider) {
    this.suburbRepositoryProvider = suburbRepositoryProvider;
  }

  @Override
  public SearchSuburbsViewModel get() {
    return new SearchSuburbsViewModel(suburbRepositoryProvider.get());
  }

  public static SearchSuburbsViewModel_Factory create(
      Provider<SuburbRepository> suburbRepositoryProvider) {
    return new SearchSuburbsViewModel_Factory(suburbRepositoryProvider);
  }

  public static SearchSuburbsViewModel newSearchSuburbsViewModel(SuburbRepository suburbRepository) {
    return new SearchSuburbsViewModel(suburbRepository);
  }
}
