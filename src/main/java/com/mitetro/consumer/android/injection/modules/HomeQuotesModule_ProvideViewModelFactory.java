/*
 * Supplies the home quotes view-model. get() first obtains a HomeCategoryRepository from the
 * stored provider, then passes it through the static proxy to HomeQuotesModule.provideViewModel.
 * The proxy rejects a null result. create() and the constructor only store the module and
 * provider.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.homequotes.HomeQuotesViewModel;
import com.mitetro.consumer.android.ui.repository.HomeCategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeQuotesModule_ProvideViewModelFactory implements Provider {
  private final HomeQuotesModule module;

  private final Provider<HomeCategoryRepository> repositoryProvider;

  public HomeQuotesModule_ProvideViewModelFactory(
      HomeQuotesModule module, Provider<HomeCategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeQuotesViewModel get() {
    // The repository is requested anew on each call rather than kept, so repeated get() calls may
    // see different repositories.
    return proxyProvideViewModel(module, repositoryProvider.get());
  }

  public static HomeQuotesModule_ProvideViewModelFactory create(
      HomeQuotesModule module, Provider<HomeCategoryRepository> repositoryProvider) {
    return new HomeQuotesModule_ProvideViewModelFactory(module, repositoryProvider);
  }

  public static HomeQuotesViewModel proxyProvideViewModel(
      HomeQuotesModule instance, HomeCategoryRepository repository) {
    return Preconditions.checkNotNull(instance.provideViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
