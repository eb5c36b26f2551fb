/*
 * Supplies GetQuotesViewModel instances for injection, reading a CategoryRepository and a
 * MutableLiveData from their providers on each get. create wraps the two providers.
 * newGetQuotesViewModel builds a view model directly from values already resolved.
 */
package com.mitetro.consumer.android.ui.getquotes;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.consumer.android.ui.repository.CategoryRepository;

import javax.inject.Provider;

public final class GetQuotesViewModel_Factory  implements Provider<GetQuotesViewModel> {
    private final Provider<CategoryRepository> repositoryProvider;
    private final Provider<MutableLiveData<Category[]>> categoriesLiveDataProvider;

    public GetQuotesViewModel_Factory(Provider<CategoryRepository> repositoryProvider, Provider<MutableLiveData<Category[]>> categoriesLiveDataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.categoriesLiveDataProvider = categoriesLiveDataProvider;
    }

    @Override
    public GetQuotesViewModel get() {
        // Asks both providers again on every call, so whether the repository and LiveData are
        // shared depends on how those providers are scoped.
        return new GetQuotesViewModel(repositoryProvider.get(), categoriesLiveDataProvider.get());
    }

    public static GetQuotesViewModel_Factory create(Provider<CategoryRepository> repositoryProvider, Provider<MutableLiveData<Category[]>> categoriesLiveDataProvider) {
        return new GetQuotesViewModel_Factory(repositoryProvider, categoriesLiveDataProvider);
    }

    public static GetQuotesViewModel newGetQuotesViewModel(CategoryRepository repository, MutableLiveData<Category[]> categoriesLiveData) {
        return new GetQuotesViewModel(repository, categoriesLiveData);
    }
}
