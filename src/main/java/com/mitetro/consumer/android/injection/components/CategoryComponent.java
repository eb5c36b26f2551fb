/*
 * Declares accessors for two CategoryViewModel instances, one typed on Category and one on
 * CategoryUnionSubCategory.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.pojo.Category;
import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.ui.CategoryViewModel;

public interface CategoryComponent {
  CategoryViewModel<Category> categoryViewModel();

  CategoryViewModel<CategoryUnionSubCategory> categoryUnionViewModel();
}
