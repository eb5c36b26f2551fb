/*
 * Binds one category row by showing the category's name and keeping the bound category in a public
 * property.
 */
package com.mitetro.consumer.android.ui.buildquote.search.viewholder

import android.view.View
import android.widget.TextView

import com.mitetro.common.android.pojo.CategoryUnionSubCategory
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.consumer.android.R

class CategoryViewHolder(itemView: View) : RecyclerViewAdapter.ViewHolder(itemView) {

    var labelCategory:TextView = itemView.findViewById(R.id.itemContent_lblContent)

    /**
     * Reading this before the first update call throws UninitializedPropertyAccessException.
     */
    lateinit var category:CategoryUnionSubCategory

    fun update(category:CategoryUnionSubCategory ) {
        this.category = category

        labelCategory.text = category.getName()
    }
}
