/*
 * Binds a category header row: it always sets the title, and shows the icon only when the item
 * carries an icon resource id.
 */
package com.mitetro.consumer.android.ui.buildquote.search.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.buildquote.search.CategoryHeaderItem

class CategoryHeaderViewHolder(itemView: View) : RecyclerViewAdapter.ViewHolder(itemView) {

    var imageViewIcon: ImageView = itemView.findViewById(R.id.itemHeader_icon)
    var lblTitle: TextView = itemView.findViewById(R.id.itemHeader_title)
    private var headerItem:CategoryHeaderItem? = null

    /**
     * Set up the display with the given details
     *
     * @param headerItem the item to display
     */
    fun update(headerItem: CategoryHeaderItem) {
        this.headerItem = headerItem
        lblTitle.text = headerItem.title
        // Hiding the icon first matters because holders are recycled: a row reused from an item
        // with an icon would keep showing it when the new item's iconId is null.
        imageViewIcon.visibility = View.GONE
        if( headerItem.iconId != null ) {
            imageViewIcon.setImageResource(headerItem.iconId!!)
            imageViewIcon.visibility = View.VISIBLE
        }
    }
}
