package com.mitetro.common.android.utils

import android.view.View
import butterknife.ButterKnife
import com.mitetro.common.android.widgets.RecyclerViewAdapter

/**
 * A view holder of a RecyclerViewAdapter that shows the item given to update; binds its subclass's views.
 */
abstract class UpdateableViewHolder<T>(itemView: View) : RecyclerViewAdapter.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
    }

    abstract fun update(item: T)

    fun getMainView(): View = itemView
}
