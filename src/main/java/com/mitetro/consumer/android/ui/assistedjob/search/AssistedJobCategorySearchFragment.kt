/*
 * A search screen that turns text typed into a search field into presenter searches and shows one
 * of three child fragments (results, no results, error) in a bottom holder. A TextWatcher,
 * attached only while resumed, starts a search once the text reaches the minimum length, and
 * otherwise stops searching and resets to the empty result list. Presenter callbacks from the
 * contract switch the visible child through showBottomFragment, which hides the previously active
 * one. They also send loader state to whichever child is active. The activity's soft input mode is
 * saved when the search bar is set up and restored when the view is destroyed, and the host
 * activity must implement OnCallback.
 */
package com.mitetro.consumer.android.ui.assistedjob.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputLayout
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.utils.ViewUtils
import com.mitetro.common.android.track.context.SearchContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.OnBackPressedListener
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerAssistedJobCategorySearchComponent
import com.mitetro.consumer.android.pojo.AssistedJobCategory
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel
import com.mitetro.consumer.android.ui.assistedjob.result.AssistedJobCategoryNoResultFragment
import com.mitetro.consumer.android.ui.assistedjob.result.AssistedJobCategoryResultErrorFragment
import com.mitetro.consumer.android.ui.assistedjob.result.AssistedJobCategoryResultFragment

class AssistedJobCategorySearchFragment : HipFragment<AssistedJobCategorySearchPresenter>(),
    AssistedJobCategorySearchContract,
    AssistedJobCategoryResultErrorFragment.OnParentFragmentCallback,
    AssistedJobCategoryNoResultFragment.OnParentFragmentCallback, OnBackPressedListener {

    /**
     * Looks the child up by its class-name tag first, so after recreation the instance restored by
     * the fragment manager is reused instead of adding a second copy; the tag matches the one
     * showBottomFragment uses when adding.
     */
    private val mySearchResultFragment: AssistedJobCategoryResultFragment by lazy {
        childFragmentManager.findFragmentByTag(AssistedJobCategoryResultFragment::class.java.name) as? AssistedJobCategoryResultFragment
            ?: AssistedJobCategoryResultFragment.newInstance()
    }
    /**
     * Same tag lookup as the result child, so a restored error child is reused.
     */
    private val mySearchResultErrorFragment: AssistedJobCategoryResultErrorFragment by lazy {
        childFragmentManager.findFragmentByTag(AssistedJobCategoryResultErrorFragment::class.java.name) as? AssistedJobCategoryResultErrorFragment
            ?: AssistedJobCategoryResultErrorFragment.newInstance()
    }
    private val mySearchNoResultFragment: AssistedJobCategoryNoResultFragment by lazy {
        childFragmentManager.findFragmentByTag(AssistedJobCategoryNoResultFragment::class.java.name) as? AssistedJobCategoryNoResultFragment
            ?: AssistedJobCategoryNoResultFragment.newInstance()
    }
    /**
     * The child last passed to showBottomFragment, which is the one updateLoader drives and the
     * watcher checks; null until the first show or restoration.
     */
    private var myActiveBottomFragment: Fragment? = null
    /**
     * The activity's soft input mode from before this fragment forced the keyboard visible; null
     * means no mode is saved yet.
     */
    private var myPreviousSoftInputMode: Int? = null
    private var myListener: OnCallback? = null
    private var myAssistedJobSearchWatcher: TextWatcher? = null

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders keeps one instance per fragment, so this factory builds the view
        // model from the Dagger component only when none exists yet, not after a configuration
        // change.
        val assistedJobCategoryViewModel = ViewModelProviders.of(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val component = DaggerAssistedJobCategorySearchComponent.builder()
                    .build()
                return component.assistedJobCategoryViewModel as T
            }
        }).get(AssistedJobCategoryViewModel::class.java)
        val searchDelay = SEARCH_DELAY_MS
        assistedJobCategoryViewModel.configure(searchDelay)

        myPresenter = AssistedJobCategorySearchPresenter(
            this,
            assistedJobCategoryViewModel
        )

        // Restored children keep their hidden state, so the one still visible becomes active; the
        // next showBottomFragment then hides it instead of leaving two children visible.
        if (savedInstanceState != null) {
            myActiveBottomFragment = childFragmentManager.fragments.firstOrNull { !it.isHidden }
        }
        // On first creation this adds the result child with its tag; after restoration the lazy
        // lookup finds it and it is only shown.
        showBottomFragment(mySearchResultFragment)

        myAssistedJobSearchWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    when {
                        // For example, "ab" (two characters) stops the search and clears the list,
                        // while "abc" starts a search.
                        it.length < SEARCH_MINIMUM_CHARACTERS -> {
                            presenter.onStopSearch()
                            resetBottomFragment()
                        }
                        else -> {
                            // When the no-result or error child is showing, the cleared result
                            // list comes back before the new search. When the result list is
                            // already visible, it is not cleared on each keystroke.
                            if (myActiveBottomFragment !is AssistedJobCategoryResultFragment) {
                                resetBottomFragment()
                            }
                            presenter.search(it.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_assisted_job_category_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchBar()
    }

    override fun onDestroyView() {
        // A mode the host has set meanwhile (onShowServiceList) stays.
        ViewUtils.restoreSoftInputMode(requireActivity().window, myPreviousSoftInputMode)
        // Clearing the saved value lets setupSearchBar capture the mode again when the view is
        // recreated.
        myPreviousSoftInputMode = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Because the watcher is attached only while resumed, text set while paused, such as
        // restored view state, does not start a search.
        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch)
            .addTextChangedListener(myAssistedJobSearchWatcher)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch)
            .removeTextChangedListener(myAssistedJobSearchWatcher)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnCallback makes attaching fail with a RuntimeException.
        if (context is OnCallback) { myListener = context }
        else {
            throw RuntimeException("$context must implement AssistedJobCategorySearchFragment.OnCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    // endregion


    // region AssistedJobCategorySearchContract

    override fun onShowSearchResult(result: List<AssistedJobCategory>) {
        // The result child is made visible before it receives the new list.
        showBottomFragment(mySearchResultFragment)

        mySearchResultFragment.apply {
            // The tracking context carries the current query, the result count and the 1000 ms
            // delay; with three results, the number of results is 3.
            setActiveSearchContext(
                SearchContext(
                    this@AssistedJobCategorySearchFragment.requireView()
                        .findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).text.toString()
                )
                    .setNumberOfResults(result.size)
                    .setQueryDelay(SEARCH_DELAY_MS)
            )
            showResult(result)
        }
    }

    override fun onShowSearchNoResult() {
        showBottomFragment(mySearchNoResultFragment)
    }

    override fun onShowSearchError(message: String) {
        showBottomFragment(mySearchResultErrorFragment)
    }

    /**
     * The loader goes to whichever child is active at this moment, so it must follow any
     * showBottomFragment call that switches children.
     */
    override fun onShowLoader() {
        updateLoader(true)
    }

    override fun onHideLoader() {
        updateLoader(false)
    }

    // endregion


    // region AssistedJobCategoryResultErrorFragment - OnParentFragmentCallback
    override fun onRetrySearch() {
        // The reset shows the empty result list with the loader off, then the same current text is
        // searched again and the retry is tracked.
        resetBottomFragment()

        presenter.onRetrySearch(
            requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).text.toString()
        )

        presenter.trackRetrySearch(
            SearchContext(
                requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).text.toString()
            ).setQueryDelay(SEARCH_DELAY_MS)
        )
    }
    // endregion


    // region AssistedJobCategoryNoResultFragment - OnParentFragmentCallback
    override fun onShowServiceList(origin: ShowServiceListActionOrigin) {
        // The host is told first, then the presenter, and only the NO_RESULT and ERROR_RESULT
        // origins record a tracking event.
        myListener?.onShowServiceList()

        presenter.onShowServiceList()

        when(origin) {
            ShowServiceListActionOrigin.NO_RESULT -> {
                presenter.trackNoResultShowServiceList(
                    SearchContext(
                        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).text.toString()
                    ).setQueryDelay(SEARCH_DELAY_MS)
                )
            }
            ShowServiceListActionOrigin.ERROR_RESULT -> {
                presenter.trackErrorResultShowServiceList(
                    SearchContext(
                        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).text.toString()
                    ).setQueryDelay(SEARCH_DELAY_MS)
                )
            }
            else -> { }
        }
    }
    // endregion


    // region EventScreenContext

    override fun getScreenViewName(): String = EventScreenNames.ASSISTED_JOB.toString()

    /**
     * Reports one platform-feature context carrying the GET_QUOTES value.
     */
    override fun getScreenContexts(): Array<EventContext> {
        val platformContext = PlatformFeatureContext().addValue(
            1,
            EventPlatformContext.GET_QUOTES.toString()
        )

        return arrayOf<EventContext>(platformContext)
    }

    // endregion

    // region android activity

    override fun onBackPressed(): Boolean {
        presenter.onPressBackButton()
        // The presenter is told about the back press, but returning false lets the parent still
        // handle it.
        return false // Allow to reach parent
    }

    // endregion

    // region Private

    private fun setupSearchBar() {
        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).setOnClickListener {
            presenter.onPressSearchField()
        }

        requireView().findViewById<TextInputLayout>(R.id.assistedJobCategorySearch_searchInputLayout)
            .setEndIconOnClickListener {
                // While the watcher is attached, clearing the text drops it below the minimum
                // length, so the watcher also stops the search and resets the children.
                requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).let {
                    it.text.clear()
                    presenter.onPressClearSearchField()
                }
            }

        // Only the first capture is kept, so a later call cannot overwrite the host's mode with
        // the always-visible mode set below.
        if (myPreviousSoftInputMode == null) {
            myPreviousSoftInputMode = requireActivity().window.attributes.softInputMode
        }
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        requireView().findViewById<EditText>(R.id.assistedJobCategorySearch_txbSearch).let {
            showSoftKeyboard(it)

            // Losing focus hides the keyboard even though the window asks for it always visible.
            it.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    hideSoftKeyboard()
                }
            }
        }
    }

    /**
     * A fragment not yet added is added under its class-name tag, matching the lazy lookups; an
     * added one is shown. The old active child is hidden only if it differs and is added. commit
     * is asynchronous, so the change applies on a later pass of the main thread.
     */
    private fun showBottomFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.assistedJobCategorySearch_bottomHolder, fragment, fragment.javaClass.name)
        }

        myActiveBottomFragment?.let {
            if (it != fragment && it.isAdded) {
                transaction.hide(it)
            }
        }

        myActiveBottomFragment = fragment

        transaction.commit()
    }

    /**
     * Only HipFragment children have a progress bar; a null or other active child is ignored.
     */
    private fun updateLoader(show: Boolean) {
        myActiveBottomFragment?.let {
            if (it is HipFragment<*>) {
                if (show) it.showProgressBar()
                else it.hideProgressBar()
            }
        }
    }

    /**
     * Used when the query is too short, before a retry, and before a new search from the error or
     * no-result state.
     */
    private fun resetBottomFragment() {
        this.showBottomFragment(mySearchResultFragment)
        updateLoader(false)
        mySearchResultFragment.clearResult()
    }

    // endregion

    // region Inner classes

    interface OnCallback {
        fun onShowServiceList()
    }

    // endregion

    // region Static

    companion object {
        /**
         * Passed to the view model and reported as the query delay in every tracking context built
         * here.
         */
        private const val SEARCH_DELAY_MS: Long = 1000
        /**
         * Queries shorter than this stop the search instead of starting one.
         */
        private const val SEARCH_MINIMUM_CHARACTERS = 3

        @JvmStatic
        fun newInstance() : AssistedJobCategorySearchFragment {
            return AssistedJobCategorySearchFragment()
        }
    }

    // endregion
}
