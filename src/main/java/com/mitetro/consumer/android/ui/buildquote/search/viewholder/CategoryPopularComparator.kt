/*
 * Orders categories by where their names sit in the list_category_name_popular string array, which
 * is read once from application resources when the comparator is built.
 */
package com.mitetro.consumer.android.ui.buildquote.search.viewholder

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.pojo.CategoryUnionSubCategory
import com.mitetro.consumer.android.R

import java.util.Comparator

/**
 * Sort the categories by popularity, i.e. the order given in our resources string-array.
 */
class CategoryPopularComparator constructor() : Comparator<CategoryUnionSubCategory> {

    private var myPopularJobs: Array<String> = HipApplication.getAppContext().resources.getStringArray(R.array.list_category_name_popular)

    @Override
    override fun compare(c1: CategoryUnionSubCategory, c2: CategoryUnionSubCategory): Int {
        // Names missing from the array give indexOf -1, so they sort ahead of every listed name;
        // with listed indices 2 for c1 and 0 for c2, the result is 2, so c2 comes first.
        return myPopularJobs.indexOf(c1.getName()) - myPopularJobs.indexOf(c2.getName())
    }
}
