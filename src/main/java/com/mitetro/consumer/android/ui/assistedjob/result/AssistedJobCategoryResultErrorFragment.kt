/*
 * Shows the screen for a failed category search, with two buttons: one opens the service list and
 * one retries, and both are routed to the parent fragment. The parent is checked and stored as the
 * callback in onAttach and cleared in onDetach, so clicks after detach do nothing.
 */
package com.mitetro.consumer.android.ui.assistedjob.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.assistedjob.search.ShowServiceListActionOrigin

class AssistedJobCategoryResultErrorFragment:Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_assisted_job_category_result_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.assistedJobCategoryResultError_btnSelectFromServiceList).setOnClickListener {
            // ERROR_RESULT marks this origin so the parent can tell it from the no-result screen,
            // which sends NO_RESULT.
            myParentFragmentListener?.onShowServiceList(ShowServiceListActionOrigin.ERROR_RESULT)
        }
        requireView().findViewById<Button>(R.id.assistedJobCategoryResultError_btnTryAgain).setOnClickListener {
            myParentFragmentListener?.onRetrySearch()
        }
    }

    interface OnParentFragmentCallback {
        fun onRetrySearch()
        fun onShowServiceList(origin:ShowServiceListActionOrigin)
    }

    private var myParentFragmentListener:OnParentFragmentCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching under an activity, or under a parent that lacks the callback, throws at once
        // rather than failing silently on the first click.
        if (parentFragment !is OnParentFragmentCallback)
            throw RuntimeException("The parent fragment must implement OnParentFragmentCallback")

        myParentFragmentListener = parentFragment as OnParentFragmentCallback

    }

    override fun onDetach() {
        super.onDetach()

        // Dropping the reference stops the detached fragment from holding on to its parent.
        myParentFragmentListener = null
    }

    companion object {
        @JvmStatic
        fun newInstance():AssistedJobCategoryResultErrorFragment = AssistedJobCategoryResultErrorFragment()
    }
}
