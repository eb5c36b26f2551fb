/*
 * Builds MainUnionSubCategoryRepository instances for dependency injection. create stores
 * providers of the Datastore and of the LiveData for category-with-subcategory arrays. get()
 * resolves both and builds a new repository on every call.
 */
package com.mitetro.consumer.android.ui.buildquote;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class MainUnionSubCategoryRepository_Factory implements Provider<MainUnionSubCategoryRepository> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<MutableLiveData<CategoryUnionSubCategory[]>> liveDataProvider;

  public MainUnionSubCategoryRepository_Factory(Provider<Datastore> datastoreProvider,
      Provider<MutableLiveData<CategoryUnionSubCategory[]>> liveDataProvider) {
    this.datastoreProvider = datastoreProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public MainUnionSubCategoryRepository get() {
    // Resolves both providers at each call, so every get() builds a separate repository object.
    return newMainUnionSubCategoryRepository(datastoreProvider.get(), liveDataProvider.get());
  }

  public static MainUnionSubCategoryRepository_Factory create(
      Provider<Datastore> datastoreProvider,
      Provider<MutableLiveData<CategoryUnionSubCategory[]>> liveDataProvider) {
    return new MainUnionSubCategoryRepository_Factory(datastoreProvider, liveDataProvider);
  }

  /**
   * Static path for callers that already hold the Datastore and LiveData. get() uses it so that
   * both routes construct the repository the same way.
   */
  public static MainUnionSubCategoryRepository newMainUnionSubCategoryRepository(Datastore datastore,
      MutableLiveData<CategoryUnionSubCategory[]> liveData) {
    return new MainUnionSubCategoryRepository(datastore, liveData);
  }
}
