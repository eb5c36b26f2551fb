/*
 * Binds one assisted-job category to a list row, showing its practice name as the title and its
 * parent name as the subtitle. It keeps the bound category so callers can read it back from the
 * holder.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mitetro.common.android.utils.UpdateableViewHolder
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.AssistedJobCategory

class AssistedJobCategoryViewHolder(val view: View): UpdateableViewHolder<AssistedJobCategory>(view) {
    companion object {
        fun newInstance(parent: ViewGroup): AssistedJobCategoryViewHolder {
            // Inflated without attaching to the parent, leaving that to the container that owns
            // the holder.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lsv_item_assisted_job_category, parent, false) as ViewGroup
            return AssistedJobCategoryViewHolder(view)
        }
    }

    /**
     * Null until update has run; after that it is the category last bound to this row.
     */
    val item: AssistedJobCategory?
        get() {
            return myItem
        }

    private var myItem: AssistedJobCategory? = null
    private val myTitle: TextView = view.findViewById(R.id.assistedJobCategory_title)
    private val mySubtitle: TextView = view.findViewById(R.id.assistedJobCategory_subTitle)


    override fun update(item: AssistedJobCategory) {
        myItem = item
        myTitle.text = item.practiceName
        mySubtitle.text = item.parentName
    }
}
