/*
 * Builds two category view-models and the repositories behind them. One pairs a Category
 * view-model with MainCategoryRepository; the other pairs a CategoryUnionSubCategory view-model
 * with MainUnionSubCategoryRepository. Both repositories are opened on the same named Datastore.
 */
package com.mitetro.consumer.android.injection.modules;

import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.ui.CategoryViewModel;
import com.mitetro.consumer.android.ui.buildquote.MainCategoryRepository;
import com.mitetro.consumer.android.ui.buildquote.MainUnionSubCategoryRepository;
import com.stonecraft.datastore.Datastore;

/**
 * This class creates the view-models and repositories for the module.
 */
public class CategoryModule {

    public CategoryModule() {
    }

    public CategoryViewModel<Category> categoryViewModel(MainCategoryRepository repository) {
        // The view-model's type argument follows the repository passed in, so the two view-model
        // methods differ only in which repository they accept.
        return new CategoryViewModel<>(repository);
    }

    public CategoryViewModel<CategoryUnionSubCategory> categoryUnionViewModel(MainUnionSubCategoryRepository repository) {
        return new CategoryViewModel<>(repository);
    }

    public MainCategoryRepository mainCategoryRepository() {
        // Each call creates a new MutableLiveData, so repositories built here never share a
        // LiveData holder even though they read the same datastore.
        return new MainCategoryRepository(
                Datastore.getDataStore("HIPCONSUMER"),
                new MutableLiveData<>()
        );
    }

    public MainUnionSubCategoryRepository categoryUnionRepository() {
        return new MainUnionSubCategoryRepository(
                Datastore.getDataStore("HIPCONSUMER"),
                new MutableLiveData<>()
        );
    }

}
