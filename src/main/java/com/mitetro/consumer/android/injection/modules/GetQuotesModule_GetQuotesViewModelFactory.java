/*
 * Supplies the get-quotes view-model. get() obtains a CategoryRepository from its provider and
 * passes it through the static proxy to GetQuotesModule.getQuotesViewModel, which builds the
 * view-model with a new LiveData. The proxy throws if the result is null.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.getquotes.GetQuotesViewModel;
import com.mitetro.consumer.android.ui.repository.CategoryRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetQuotesModule_GetQuotesViewModelFactory implements Provider {
  private final GetQuotesModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  public GetQuotesModule_GetQuotesViewModelFactory(
      GetQuotesModule module, Provider<CategoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuotesViewModel get() {
    // The repository provider is queried on each call, so every view-model gets whatever
    // repository that provider returns at that time.
    return proxyGetQuotesViewModel(module, repositoryProvider.get());
  }

  public static GetQuotesModule_GetQuotesViewModelFactory create(
      GetQuotesModule module, Provider<CategoryRepository> repositoryProvider) {
    return new GetQuotesModule_GetQuotesViewModelFactory(module, repositoryProvider);
  }

  public static GetQuotesViewModel proxyGetQuotesViewModel(
      GetQuotesModule instance, CategoryRepository repository) {
    return Preconditions.checkNotNull(instance.getQuotesViewModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
