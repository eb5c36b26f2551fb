package com.mitetro.common.android.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that shows the item given to update.
 */
abstract class UpdateableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun update(item: T)
}
