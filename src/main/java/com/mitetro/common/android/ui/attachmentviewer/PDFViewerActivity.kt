/*
 * Hosts the PDF viewer for a URL string or a File passed as an Intent extra, swapping fragments in
 * the pdfViewer_main container. A failure reported by PDFViewerFragment replaces the viewer with
 * FileViewerErrorFragment. A retry from that fragment rebuilds the viewer from the stored
 * myPDFUrl. onRetryClicked dereferences myPDFUrl with !!, so it relies on onCreate having set it
 * from a String or File extra.
 */
package com.mitetro.common.android.ui.attachmentviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.ToolbarActivity
import com.mitetro.common.android.utils.FragmentUtils

import java.io.File

@Suppress("HardCodedStringLiteral")
class PDFViewerActivity : ToolbarActivity(), PDFViewerFragment.OnCallback, FileViewerErrorFragment.OnCallback {
    //region fields
    private var myPDFUrl: String? = null
    //endregion

    //region companion
    companion object {
        /**
         * The String is read back in onCreate as the URL to load.
         */
        fun newInstance(context: Context, url: String): Intent {
            val intent = Intent(context, PDFViewerActivity::class.java)
            intent.putExtra(ARG_PDF, url)
            return intent
        }

        /**
         * File is Serializable, so putExtra stores it and onCreate gets a File back from the
         * extras.
         */
        fun newInstance(context: Context, file: File): Intent {
            val intent = Intent(context, PDFViewerActivity::class.java)
            intent.putExtra(ARG_PDF, file)
            return intent
        }
    }
    //endregion

    //region overriden methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentBase(R.layout.activity_base_toolbar)
        setContentView(R.layout.activity_pdfviewer)

        // An extra of any other type matches neither branch, leaving the container empty and
        // myPDFUrl null.
        intent?.extras?.get(ARG_PDF)?.let {
            when (it) {
                is String -> {
                    myPDFUrl = it
                    FragmentUtils.replace(supportFragmentManager, R.id.pdfViewer_main, PDFViewerFragment.newInstance(it))
                }
                is File   -> {
                    // Kept as a file URL so a retry recreates the viewer through the String
                    // overload.
                    myPDFUrl = it.toURI().toString()
                    FragmentUtils.replace(supportFragmentManager, R.id.pdfViewer_main, PDFViewerFragment.newInstance(it))
                }
            }
        }
    }

    /**
     * Nothing to do on success, because the fragment has already placed the pager in its own
     * layout.
     */
    override fun onLoadSuccess() {}

    override fun onLoadFailure(e: Exception) {
        FragmentUtils.replace(supportFragmentManager, R.id.pdfViewer_main, FileViewerErrorFragment.newInstance())
    }

    override fun onRetryClicked() {
        FragmentUtils.replace(supportFragmentManager, R.id.pdfViewer_main, PDFViewerFragment.newInstance(myPDFUrl!!))
    }
    //endregion
}

/**
 * Holds the same text as the key in PDFViewerFragment, but each file keeps its own private copy.
 */
private const val ARG_PDF = "ARG_PDF"
