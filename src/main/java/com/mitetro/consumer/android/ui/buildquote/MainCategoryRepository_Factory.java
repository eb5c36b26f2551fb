/*
 * Builds MainCategoryRepository instances for dependency injection from providers of the Datastore
 * and of the LiveData that receives category arrays. get() resolves both providers and builds a
 * new repository on every call.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Category;
import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class MainCategoryRepository_Factory implements Provider<MainCategoryRepository> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<MutableLiveData<Category[]>> liveDataProvider;

  public MainCategoryRepository_Factory(Provider<Datastore> datastoreProvider,
      Provider<MutableLiveData<Category[]>> liveDataProvider) {
    this.datastoreProvider = datastoreProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public MainCategoryRepository get() {
    // Both providers are resolved at each call. Whether repositories share one LiveData therefore
    // depends on how that provider is bound.
    return newMainCategoryRepository(datastoreProvider.get(), liveDataProvider.get());
  }

  public static MainCategoryRepository_Factory create(Provider<Datastore> datastoreProvider,
      Provider<MutableLiveData<Category[]>> liveDataProvider) {
    return new MainCategoryRepository_Factory(datastoreProvider, liveDataProvider);
  }

  public static MainCategoryRepository newMainCategoryRepository(Datastore datastore,
      MutableLiveData<Category[]> liveData) {
    return new MainCategoryRepository(datastore, liveData);
  }
}
