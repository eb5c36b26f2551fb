/*
 * Defines what the category result view must give its presenter: a lifecycle and the search
 * context, plus methods to show the items, toggle the service list footer and report a selected
 * category.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import androidx.lifecycle.Lifecycle

import com.mitetro.common.android.track.context.SearchContext
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.pojo.AssistedJobCategory

interface AssistedJobCategoryResultContract: PresenterContract {
    override fun getLifecycle(): Lifecycle
    val searchContext:SearchContext

    fun showItems(header:String, items:List<AssistedJobCategory>, viewMoreOption:String = "")
    fun showServiceListOptionFooter(show:Boolean)
    fun onCategorySelected(category:AssistedJobCategory)
}
