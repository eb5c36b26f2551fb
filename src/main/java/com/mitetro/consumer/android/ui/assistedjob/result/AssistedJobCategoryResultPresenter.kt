/*
 * Orders assisted-job category suggestions by descending ranking and decides how the contract
 * shows them: a header, the visible items, an optional view-more line and whether the service-list
 * footer appears. The sorted list is kept in myResult. processResult fills it, showAllResult shows
 * it in full, clearResult empties it, and trackCategorySelected reads it to find the rank of a
 * picked item. Each tracking helper sends a GET_QUOTES / SELECT_CATEGORY event tagged with the
 * assisted-category-selection platform context. The helpers read the search context from the
 * contract, which must be non-null by then or the call throws.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.CategoryContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.AssistedJobCategory
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel

class AssistedJobCategoryResultPresenter(
    contract: AssistedJobCategoryResultContract,
    val viewModel: AssistedJobCategoryViewModel
): HipPresenter<AssistedJobCategoryResultContract>(contract, viewModel) {

    companion object {
        /**
         * Equal to INITIAL_VISIBLE_RESULT, so the footer shows exactly when no view-more option is
         * offered.
         */
        private const val MAX_RESULT_T0_SHOW_SERVICE_LIST_OPTION_FOOTER = 3
        private const val INITIAL_VISIBLE_RESULT = 3
    }

    /**
     * Latest results sorted by ranking, highest first; positions in this list are the ranks
     * reported when a category is picked.
     */
    private var myResult = listOf<AssistedJobCategory>()


    fun processResult(result: List<AssistedJobCategory>) {
        // Sorting comes before truncation, so the visible entries are the highest-ranked ones.
        myResult = result.sortedByDescending { it.ranking }
        // Long results are cut to the first few entries plus a "view more" option
        if(myResult.size > INITIAL_VISIBLE_RESULT) {
            // With 5 results, the first 3 are shown and the view-more text is formatted with 5 - 3
            // = 2.
            contract.showItems(
                header = getString(R.string.assisted_job_category_result_header),
                items = myResult.take(INITIAL_VISIBLE_RESULT),
                viewMoreOption = String.format(getString(R.string.assisted_job_category_result_view_more), myResult.size - 3)
            )
        } else {
            contract.showItems(
                header = getString(R.string.assisted_job_category_result_header),
                items = myResult
            )
        }
        // For example, 3 results give true, while 4 results give false because the view-more line
        // is offered instead.
        contract.showServiceListOptionFooter(myResult.size <= MAX_RESULT_T0_SHOW_SERVICE_LIST_OPTION_FOOTER)
    }

    /**
     * Shows every stored result with the footer, then records a See More press; the list is empty
     * if nothing was processed.
     */
    fun showAllResult() {
        contract.showItems(
            header = getString(R.string.assisted_job_category_result_header),
            items = myResult
        )
        contract.showServiceListOptionFooter(true)
        trackSeeMoreResult()
    }


    fun onCategorySelected(category: AssistedJobCategory) {
        contract.onCategorySelected(category)
        trackCategorySelected(category)
    }

    /**
     * Resets both the stored list and the display, with a blank header and no footer.
     */
    fun clearResult() {
        myResult = emptyList()
        contract.showItems(
            header = "",
            items = myResult
        )
        contract.showServiceListOptionFooter(false)
    }

    fun onPressNoneOfTheseLookRightButton() {
        trackNoneOfTheseLookRightButton()
    }


    private fun trackCategorySelected(selectedCategory: AssistedJobCategory) {
        // Throws NullPointerException if the contract has no search context; the rank is written
        // into that context before the event is sent.
        val searchContext = contract.searchContext!!
        // 0 is the top-ranked entry; indexOf matches by equals and gives -1 if the category is not
        // in myResult.
        val actionedRank = myResult.indexOf(selectedCategory)
        searchContext.setActionedRank(actionedRank)
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val categoryContext = CategoryContext(selectedCategory.practiceId)
        val item = "Category Suggestion"
        trackPressItem(category, event, item,platform, categoryContext, searchContext)
    }

    private fun trackSeeMoreResult() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val searchContext = contract.searchContext!!
        val button = "See More"
        trackPressButton(category, event, button,platform, searchContext)
    }

    private fun trackNoneOfTheseLookRightButton() {
        val category = ConsumerEventCategory.GET_QUOTES
        val event = ConsumerEventAction.SELECT_CATEGORY
        val platform = PlatformFeatureContext().addValues(
            EventPlatformContext.GET_QUOTES.toString(),
            EventPlatformContext.ASSISTED_CATEGORY_SELECTION.toString()
        )
        val searchContext = contract.searchContext!!
        val button = "None of these Look Right"
        trackPressButton(category, event, button,platform, searchContext)
    }
}
