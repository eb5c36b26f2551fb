/*
 * Shows an error screen whose retry button reports clicks to the hosting Activity. The host is
 * captured as OnCallback in onAttach and cleared in onDetach. The button listener is wired in
 * onViewCreated, after the layout has been inflated. It calls through the nullable listener, so a
 * click that arrives after detach does nothing.
 */
package com.mitetro.common.android.ui.attachmentviewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mitetro.common.android.R
import com.mitetro.common.android.widgets.FontableButton

class FileViewerErrorFragment : Fragment() {
    //region fields
    private var myListener: OnCallback? = null
    //endregion

    //region constructor
    companion object {
        @JvmStatic
        fun newInstance(): FileViewerErrorFragment = FileViewerErrorFragment()
    }
    //endregion

    //region overriden methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_file_viewer_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnCallback fails as soon as it attaches, instead of
        // silently dropping retry clicks.
        if (context !is OnCallback) throw RuntimeException("$context must implement OnCallback")
        myListener = context
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }
    //endregion

    //region private methods
    private fun registerListeners() {
        // requireView cannot throw here because this runs only from onViewCreated.
        requireView().findViewById<FontableButton>(R.id.fileViewerError_Retry).setOnClickListener { myListener?.onRetryClicked() }
    }
    //endregion

    interface OnCallback {
        fun onRetryClicked()
    }
}
