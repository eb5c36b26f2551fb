/*
 * Lists category suggestions for an assisted search and passes the user's choice up to the host.
 * The parent fragment feeds results in through showResult and clearResult, and both go straight to
 * the presenter. The presenter answers through the contract methods: showItems fills the adapter,
 * showServiceListOptionFooter toggles the button, and onCategorySelected hands a chosen category
 * to the host through OnCallback. The presenter works on a view model it shares with the parent
 * fragment. setActiveSearchContext must be called before anything reads searchContext.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitetro.common.android.track.context.SearchContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.AssistedJobCategory
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel

/**
 * The category suggestions of an assisted search, inside AssistedJobCategorySearchFragment. A tap on a
 * suggestion selects it, the "view more" row shows them all, and the service-list button opens the
 * full list of services. The host activity must implement OnCallback.
 */
class AssistedJobCategoryResultFragment : HipFragment<AssistedJobCategoryResultPresenter>(),
    AssistedJobCategoryResultContract {

    private val myAdapter = AssistedJobCategoryResultAdapter()
    private var myServiceListButton: Button? = null
    private var myListener: OnCallback? = null
    private var mySearchContext: SearchContext? = null

    /**
     * The contract wants a non-null value but the backing field is nullable, so reading this
     * before setActiveSearchContext throws NullPointerException.
     */
    override val searchContext: SearchContext
        get() = mySearchContext!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking at attach time makes a host without OnCallback fail at once, instead of on the
        // first tap.
        if (context is OnCallback) {
            myListener = context
        } else {
            throw RuntimeException("$context must implement AssistedJobCategoryResultFragment.OnCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search fragment that holds this one has already made the view model for its scope.
        val viewModel = ViewModelProviders.of(requireParentFragment()).get(AssistedJobCategoryViewModel::class.java)
        // Made in onCreate, which runs before onCreateView, so the click listeners set there find
        // a presenter.
        myPresenter = AssistedJobCategoryResultPresenter(this, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateWithProgressBar(R.layout.fragment_assisted_job_category_result, container)
        view.findViewById<RecyclerView>(R.id.assistedJobCategoryResult_recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
        }
        // Rows are told apart by holder type. A category row whose item is null is ignored, the
        // footer row asks for all results, and any other holder does nothing.
        myAdapter.setOnItemClickListener { _, holder ->
            when (holder) {
                is AssistedJobCategoryViewHolder -> holder.item?.let { myPresenter.onCategorySelected(it) }
                is AssistedJobCategoryFooterViewHolder -> myPresenter.showAllResult()
            }
        }
        myServiceListButton = view.findViewById<Button>(R.id.assistedJobCategoryResult_btnShowServiceList).apply {
            // The presenter is told first, then the host opens the service list. After onDetach
            // myListener is null, so a late click reaches only the presenter.
            setOnClickListener {
                myPresenter.onPressNoneOfTheseLookRightButton()
                myListener?.onShowServiceList()
            }
        }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host here keeps later presenter callbacks from reaching an activity the
        // fragment has left.
        myListener = null
    }

    fun setActiveSearchContext(searchContext: SearchContext) {
        mySearchContext = searchContext
    }

    fun showResult(result: List<AssistedJobCategory>) {
        myPresenter.processResult(result)
    }

    fun clearResult() {
        myPresenter.clearResult()
    }

    /**
     * Replaces what the adapter shows with the header text, the categories and the view-more
     * label.
     */
    override fun showItems(header: String, items: List<AssistedJobCategory>, viewMoreOption: String) {
        myAdapter.setCategories(header, items, viewMoreOption)
    }

    override fun showServiceListOptionFooter(show: Boolean) {
        // Before onCreateView the button is null and the call does nothing; GONE also frees the
        // button's space in the layout.
        myServiceListButton?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCategorySelected(category: AssistedJobCategory) {
        myListener?.onAssistedCategorySelected(category)
    }

    interface OnCallback {
        fun onAssistedCategorySelected(category: AssistedJobCategory)

        fun onShowServiceList()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AssistedJobCategoryResultFragment = AssistedJobCategoryResultFragment()
    }
}
