/*
 * Callbacks a view implements so the search presenter can show loading, results, empty results and
 * errors; its Lifecycle scopes the presenter's LiveData observers.
 */
package com.mitetro.consumer.android.ui.assistedjob.search

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.pojo.AssistedJobCategory

interface AssistedJobCategorySearchContract: PresenterContract {
    override fun getLifecycle(): Lifecycle
    fun onShowLoader()
    fun onHideLoader()
    fun onShowSearchResult(searchResult: List<AssistedJobCategory>)
    fun onShowSearchNoResult()
    fun onShowSearchError(errorMessage: String)
}
