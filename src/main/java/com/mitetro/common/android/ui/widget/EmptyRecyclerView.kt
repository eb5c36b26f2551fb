/*
 * RecyclerView that shows either itself or a separate empty-state view, depending on whether its
 * adapter has items. The empty view comes from setEmptyView, or from a lookup in the parent using
 * the emptyPlaceHolderViewId attribute once the list is attached. One AdapterDataObserver moves to
 * each new adapter, so inserts, removals and full changes re-run the visibility check.
 */
package com.mitetro.common.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.mitetro.common.android.R

/**
 * UI component to show recycler view and dedicated view on empty state. Set the attribute
 * emptyPlaceHolderViewId if you want to bind the empty state with a dedicated view from the parent.
 */
class EmptyRecyclerView : androidx.recyclerview.widget.RecyclerView {

    /**
     * Visibility is only managed once this is non-null; until then the list keeps whatever
     * visibility it already has.
     */
    private var myEmptyView: View? = null
    private var myEmptyViewId: Int? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs);
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        init(context, attrs);
    }

    override fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        // The old adapter is captured before super replaces it, so the observer can be taken off
        // it instead of firing for an adapter no longer shown.
        val old_adapter = getAdapter()
        super.setAdapter(adapter)
        old_adapter?.unregisterAdapterDataObserver(observer)
        getAdapter()?.registerAdapterDataObserver(observer)
        validateEmptyViewState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An id of 0 means the attribute was absent; a view already given through setEmptyView
        // takes priority over the id.
        if (myEmptyViewId != null && myEmptyViewId!! > 0 && myEmptyView == null) {
            myEmptyView = (getParent() as View).findViewById(myEmptyViewId!!)
        }
        validateEmptyViewState()
    }


    fun setEmptyView(view: View) {
        myEmptyView = view
        validateEmptyViewState()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArr = context.obtainStyledAttributes(attrs, R.styleable.EmptyRecyclerView)
            myEmptyViewId = typedArr.getResourceId(R.styleable.EmptyRecyclerView_emptyPlaceHolderViewId, 0)
            typedArr.recycle()
        }
    }

    private fun validateEmptyViewState() {
        if (myEmptyView != null) {
            myEmptyView!!.visibility = if (adapter != null && adapter!!.itemCount != 0) View.GONE else View.VISIBLE
            // Example: three items hide the empty view and show the list, while a null adapter or
            // zero items do the reverse.
            setVisibility(if (adapter != null && adapter!!.itemCount != 0) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Item range changes and moves are not overridden, so only these three events trigger a
     * visibility check.
     */
    internal val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            validateEmptyViewState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            validateEmptyViewState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            validateEmptyViewState()
        }
    }
}
