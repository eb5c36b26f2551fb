/*
 * Shows one string as the title of a footer row in the category result list; the adapter creates
 * it through newInstance and passes the footer title to update on each bind.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mitetro.common.android.utils.UpdateableViewHolder
import com.mitetro.consumer.android.R

class AssistedJobCategoryFooterViewHolder(val view:View):UpdateableViewHolder<String>(view) {
    private val myTitle:TextView = view.findViewById(R.id.assistedJobCategoryFooter_title)

    override fun update(item: String) {
        myTitle.text = item
    }

    companion object {
        fun newInstance(parent:ViewGroup):AssistedJobCategoryFooterViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lsv_item_assisted_job_category_footer, parent, false)
            return AssistedJobCategoryFooterViewHolder(view as ViewGroup)
        }
    }
}
