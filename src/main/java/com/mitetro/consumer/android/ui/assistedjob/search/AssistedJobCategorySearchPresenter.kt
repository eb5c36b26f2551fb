/*
 * Connects the assisted-job category search screen to its view model. Search requests go to the
 * view model, and three LiveData streams observed from construction drive the contract's loader,
 * result, no-result and error callbacks. Because the observers use the contract as lifecycle
 * owner, updates arrive only while the view is active and stop when it is destroyed. The rest of
 * the presenter records analytics under GET_QUOTES with the assisted-category-selection platform
 * context. It uses DESCRIBE_JOB for input-field and navigation actions, and SELECT_CATEGORY for
 * service-list and retry buttons, which need a caller-supplied SearchContext.
 */
package com.mitetro.consumer.android.ui.assistedjob.search

import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.track.context.SearchContext
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel

class AssistedJobCategorySearchPresenter(
    contract: AssistedJobCategorySearchContract,
    val viewModel: AssistedJobCategoryViewModel
): HipPresenter<AssistedJobCategorySearchContract>(contract, viewModel) {

    init {
        // Registered at construction, so each stream's latest value is delivered to the contract
        // once its lifecycle becomes active.
        registerObservables()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs the autofocus event again.
        trackAutoFocusEvent()
    }

    fun search(searchTerm: String) {
        viewModel.search(searchTerm)
    }

    /**
     * Performs the same view-model search as search; no retry event is sent here, since
     * trackRetrySearch is a separate call.
     */
    fun onRetrySearch(searchTerm: String) {
        viewModel.search(searchTerm)
    }

    fun onStopSearch() {
        viewModel.cancelRunningSearch()
    }

    fun onPressSearchField() {
        trackPressSearchField()
    }

    fun onPressBackButton() {
        trackPressBackButton()
    }

    fun onPressClearSearchField() {
        trackPressClearSearchField()
    }

    fun onShowServiceList() {

    }


    /**
     * These public trackers take the SearchContext from the caller rather than reading it from the
     * contract.
     */
    fun trackNoResultShowServiceList(searchContext: SearchContext) {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val button = "Select from Service List"
        trackPressButton(category, event, button,platform, searchContext)
    }

    fun trackErrorResultShowServiceList(searchContext: SearchContext) {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val button = "Or select from service list"
        trackPressButton(category, event, button,platform, searchContext)
    }

    fun trackRetrySearch(searchContext: SearchContext) {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val button = "Try Again"
        trackPressButton(category, event, button,platform, searchContext)
    }


    private fun registerObservables() {
        viewModel.searchResultLiveData().observe(contract) { searchResut ->
            if (searchResut.isEmpty()) {
                contract.onShowSearchNoResult()
            } else {
                contract.onShowSearchResult(searchResut)
            }
        }

        viewModel.loadingIndicatorVisibilityLiveData().observe(contract) { showLoading ->
            if (showLoading) {
                contract.onShowLoader()
            } else {
                contract.onHideLoader()
            }
        }

        viewModel.errorMessageLiveData().observe(contract) { errorMessage ->
            contract.onShowSearchError(errorMessage)
        }
    }


    private fun trackAutoFocusEvent() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.DESCRIBE_JOB
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val item = "Autofocus Input Field - Tell us what you need"
        trackItem(category, event, item, platform)
    }

    private fun trackPressSearchField() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.DESCRIBE_JOB
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val item = "Press Input Field - Tell us what you need"
        trackItem(category, event, item, platform)
    }

    private fun trackPressBackButton() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.DESCRIBE_JOB
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val item = "Back"
        // Back and Clear presses are sent without a search context, unlike the SELECT_CATEGORY
        // button events.
        trackPressButton(category, event, item, platform)
    }

    private fun trackPressClearSearchField() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.DESCRIBE_JOB
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val button = "Clear"
        trackPressButton(category, event, button, platform)
    }
}
