/*
 * Provides a SearchSuburbsViewModel from SuburbModule.getSearchSuburbsViewModel, which wraps the
 * given SuburbRepository in a new view model. The repository provider is held until get() resolves
 * it. The result is passed with the module to the static proxy, which rejects a null result.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.buildquote.SearchSuburbsViewModel;
import com.mitetro.consumer.android.ui.buildquote.SuburbRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuburbModule_GetSearchSuburbsViewModelFactory implements Provider<SearchSuburbsViewModel> {
  private final SuburbModule module;

  /**
   * Resolved once per get(), and its value reaches the module as suburbRepository.
   */
  private final Provider<SuburbRepository> repositoryProvider;

  public SuburbModule_GetSearchSuburbsViewModelFactory(
      SuburbModule module, Provider<SuburbRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchSuburbsViewModel get() {
    return proxyGetSearchSuburbsViewModel(module, repositoryProvider.get());
  }

  public static SuburbModule_GetSearchSuburbsViewModelFactory create(
      SuburbModule module, Provider<SuburbRepository> repositoryProvider) {
    return new SuburbModule_GetSearchSuburbsViewModelFactory(module, repositoryProvider);
  }

  public static SearchSuburbsViewModel proxyGetSearchSuburbsViewModel(
      SuburbModule instance, SuburbRepository suburbRepository) {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getSearchSuburbsViewModel(suburbRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
