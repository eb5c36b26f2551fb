/*
 * Sorts CategoryUnionSubCategory items by the natural ordering of the values that getName()
 * returns for each.
 */
package com.mitetro.consumer.android.ui.buildquote

import com.mitetro.common.android.pojo.CategoryUnionSubCategory

import java.util.Comparator

class CategoryComparator : Comparator<CategoryUnionSubCategory> {
    override fun compare(c1: CategoryUnionSubCategory, c2: CategoryUnionSubCategory): Int =
        c1.getName().compareTo(c2.getName())
}
