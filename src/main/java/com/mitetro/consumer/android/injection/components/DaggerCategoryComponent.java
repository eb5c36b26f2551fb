/*
 * Provides two category view models, one over Category and one over CategoryUnionSubCategory, each
 * built by a CategoryModule from its own repository provider. initialize wires two independent
 * chains, one for main categories and one for union subcategories, where a repository provider
 * feeds a view model provider. Only the view model providers are wrapped in DoubleCheck, so each
 * accessor returns the same view model for the life of the component. A default CategoryModule is
 * created when the builder receives none.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.injection.modules.CategoryModule;
import com.mitetro.consumer.android.injection.modules.CategoryModule_CategoryUnionRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.CategoryModule_CategoryUnionViewModelFactory;
import com.mitetro.consumer.android.injection.modules.CategoryModule_CategoryViewModelFactory;
import com.mitetro.consumer.android.injection.modules.CategoryModule_MainCategoryRepositoryFactory;
import com.mitetro.consumer.android.ui.CategoryViewModel;
import com.mitetro.consumer.android.ui.buildquote.MainCategoryRepository;
import com.mitetro.consumer.android.ui.buildquote.MainUnionSubCategoryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryComponent implements CategoryComponent {
  private Provider<CategoryViewModel<Category>> categoryViewModelProvider;

  private Provider<MainCategoryRepository> mainCategoryRepositoryProvider;

  /**
   * Separate from categoryViewModelProvider; the two view models are built from different
   * repository providers and share no instance.
   */
  private Provider<CategoryViewModel<CategoryUnionSubCategory>> categoryUnionViewModelProvider;

  private Provider<MainUnionSubCategoryRepository> categoryUnionRepositoryProvider;

  private DaggerCategoryComponent(CategoryModule categoryModuleParam) {

    initialize(categoryModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static CategoryComponent create() {
    return new Builder().build();
  }

  private void initialize(final CategoryModule categoryModuleParam) {
    this.categoryViewModelProvider =
        DoubleCheck.provider(
            CategoryModule_CategoryViewModelFactory.create(
                categoryModuleParam,
                mainCategoryRepositoryProvider =
                    CategoryModule_MainCategoryRepositoryFactory.create(
                        categoryModuleParam)));
    // Built after the first chain but independent of it, so the order of these two assignments
    // does not matter.
    this.categoryUnionViewModelProvider =
        DoubleCheck.provider(
            CategoryModule_CategoryUnionViewModelFactory.create(
                categoryModuleParam,
                categoryUnionRepositoryProvider =
                    CategoryModule_CategoryUnionRepositoryFactory.create(
                        categoryModuleParam)));
  }

  @Override
  public CategoryViewModel<Category> categoryViewModel() {
    // DoubleCheck makes the first call run the module method; every later call returns that same
    // instance.
    return categoryViewModelProvider.get();
  }

  @Override
  public CategoryViewModel<CategoryUnionSubCategory> categoryUnionViewModel() {
    // Cached the same way as categoryViewModel, giving one union view model per component.
    return categoryUnionViewModelProvider.get();
  }

  public static final class Builder {
    private CategoryModule categoryModule;

    private Builder() {}

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public CategoryComponent build() {
      // Falls back to a new CategoryModule when none was given, so create() needs no setup.
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      return new DaggerCategoryComponent(categoryModule);
    }
  }
}
