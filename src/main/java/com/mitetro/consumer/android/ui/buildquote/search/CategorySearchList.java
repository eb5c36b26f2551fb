/*
 * Turns a flat category list into display rows for the search adapter: popular categories go first
 * under one popular header, sorted by CategoryPopularComparator, and the rest follow with a letter
 * header each time the uppercase first letter changes, so only consecutive names sharing a letter
 * share a header.
 */
package com.mitetro.consumer.android.ui.buildquote.search;

import com.mitetro.common.android.pojo.CategoryUnionSubCategory;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.ui.buildquote.search.viewholder.CategoryPopularComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CategorySearchList {

    public static ArrayList<Object> getGroupedList(ArrayList<CategoryUnionSubCategory> categories){
        HashMap<String, CategoryUnionSubCategory> popularCategories = new HashMap<>();
        ArrayList<Object> list = new ArrayList<>();

        for(int i = 0; i < categories.size(); i++){
            CategoryUnionSubCategory category = categories.get(i);
            if(category.isPopular()){
                // Keyed by name, so of two popular entries with the same name only the later one
                // is kept.
                popularCategories.put(category.getName(), category);
            } else {
                // Compare with the last grouped (non-popular) category, which is always the list's last element
                if (list.size() == 0 || !isSameGroup(category, (CategoryUnionSubCategory) list.get(list.size() - 1))) {
                    // Example: names Arch, Bath, Bed give rows A, Arch, B, Bath, Bed; unsorted
                    // input such as Arch, Bath, Art repeats the A header.
                    list.add(new CategoryHeaderItem(getFirstLetter(category)));
                }
                list.add(category);
            }
        }

        if(popularCategories.size() > 0){
            // Inserted after the loop so the popular block sits ahead of all letter groups: header
            // at index 0, sorted popular rows from index 1.
            list.add(0, new CategoryHeaderItem(
                    R.string.build_quote_popular_category,
                    R.drawable.ic_jobs_icon_12dp));

            ArrayList<CategoryUnionSubCategory> sortedList = new ArrayList<>(popularCategories.values());
            Collections.sort(sortedList, new CategoryPopularComparator());
            list.addAll(1, sortedList);
        }

        return list;
    }

    private static boolean isSameGroup(CategoryUnionSubCategory categoryA, CategoryUnionSubCategory categoryB){
        return getFirstLetter(categoryA).equals(getFirstLetter(categoryB));
    }

    private static String getFirstLetter(CategoryUnionSubCategory category){
        return category.getName().substring(0, 1).toUpperCase();
    }
}
