/*
 * Extends Category with a display caption and an icon id resolved at construction, by turning the
 * category name into a drawable resource name.
 */
package com.mitetro.consumer.android.pojo

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.pojo.Category
import java.util.Locale

class HomeCategory(id: Int, name: String, private val title: String? = null, seoKey: String ) : Category(id, name, seoKey) {
    private val myPrefixResourceName = "ic_category_"
    val imageResourceId: Int

    init {
        val context = HipApplication.getAppContext()
        // Example: "Home Cleaning" becomes "home_cleaning", so the lookup is for
        // ic_category_home_cleaning; getIdentifier returns 0 if no such drawable exists.
        val name = name.replace(' ', '_').lowercase(Locale.getDefault())
        imageResourceId = context.resources.getIdentifier(myPrefixResourceName + name, "drawable", context.packageName)
    }

    val caption: String
        get() = title ?: super.getName()
}
