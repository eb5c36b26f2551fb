/*
 * Shows the screen used when a category search finds nothing, with one button that asks the parent
 * fragment to open the service list. The parent is captured as a callback in onAttach and released
 * in onDetach, so the click handler only reaches it while the fragment is attached.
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

class AssistedJobCategoryNoResultFragment:Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_assisted_job_category_no_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The origin NO_RESULT lets the parent tell this entry point apart from the error screen,
        // which sends ERROR_RESULT.
        requireView().findViewById<Button>(R.id.assistedJobCategoryNoResult_btnShowServiceList).setOnClickListener {
            myParentListener?.onShowServiceList(ShowServiceListActionOrigin.NO_RESULT)
        }
    }

    interface OnParentFragmentCallback {
        fun onShowServiceList(origin:ShowServiceListActionOrigin)
    }

    private var myParentListener:OnParentFragmentCallback? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the hosting activity, so adding this fragment
        // straight to an activity throws here.
        if (parentFragment !is OnParentFragmentCallback)
            throw RuntimeException("$context must implement OnParentCallback")

        myParentListener = parentFragment as OnParentFragmentCallback
    }

    override fun onDetach() {
        super.onDetach()
        myParentListener = null
    }

    companion object {
        @JvmStatic
        fun newInstance():AssistedJobCategoryNoResultFragment = AssistedJobCategoryNoResultFragment()
    }
}
