/*
 * Downloads and shows a PDF through RemotePDFViewPager and reports the outcome to the host through
 * OnCallback. In onCreate the argument, a String URL or a File, is turned into the URL string
 * myPDFUrl. onViewCreated starts the load, which creates the pager with this fragment as its
 * DownloadFile.Listener and shows the progress bar. onSuccess builds an adapter for the downloaded
 * file and puts the pager into the holder, while onFailure hides the progress bar and forwards the
 * error. The adapter is closed whenever it is replaced and again in onDestroy.
 */
package com.mitetro.common.android.ui.attachmentviewer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.mitetro.common.android.R
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil

import java.io.File

@Suppress("HardCodedStringLiteral")
class PDFViewerFragment : HipFragment<HipPresenter<PresenterContract>>(), DownloadFile.Listener {
    //region fields
    private var myPDFUrl: String? = null
    /**
     * Opened on the downloaded file in onSuccess, and closed before a replacement and in
     * onDestroy.
     */
    private var myPDFPagerAdapter: PDFPagerAdapter? = null
    /**
     * Created in loadUrl, but only added to the layout once the download succeeds.
     */
    private var myPDFViewPager: RemotePDFViewPager? = null
    private var myListener: OnCallback? = null
    //endregion

    //region constructor
    companion object {
        @JvmStatic
        fun newInstance(pdfUrl: String): PDFViewerFragment {
            return PDFViewerFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_PDF, pdfUrl)
                arguments = bundle
            }
        }

        @JvmStatic
        fun newInstance(pdfFile: File): PDFViewerFragment {
            return PDFViewerFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_PDF, pdfFile)
                arguments = bundle
            }
        }
    }

    //endregion

    //region overriden methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //region read args
        arguments?.get(ARG_PDF)?.let { argument ->
            when (argument) {
                is String -> myPDFUrl = argument
                is File   -> myPDFUrl = argument.toURI().toString()
            }
        }
        //endregion
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateWithProgressBar(R.layout.fragment_pdfviewer, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no usable argument, nothing loads and the progress bar is never shown.
        myPDFUrl?.let { loadUrl(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnCallback) throw RuntimeException("$context must implement OnCallback")
        myListener = context
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        myPDFPagerAdapter?.close()
    }

    override fun onProgressUpdate(progress: Int, total: Int) {}

    override fun onSuccess(url: String, destinationPath: String) {
        // A download can finish after the view is gone. Returning early keeps the requireView
        // calls below from throwing.
        if (view == null) return
        hideProgressBar()
        myPDFPagerAdapter?.close()
        // The adapter is given the file name extracted from the URL, not destinationPath.
        myPDFPagerAdapter = PDFPagerAdapter(context, FileUtil.extractFileNameFromURL(url))
        myPDFViewPager?.adapter = myPDFPagerAdapter
        // Clearing the holder first means a repeated success never adds the pager twice.
        requireView().findViewById<ConstraintLayout>(R.id.pdfViewer_holder).removeAllViews()
        // -1 appends the pager as the last child
        requireView().findViewById<ConstraintLayout>(R.id.pdfViewer_holder).addView(myPDFViewPager, -1)
        myListener?.onLoadSuccess()
    }

    /**
     * Unlike onSuccess, this does not check for a view. After detach the listener is null, so the
     * error report is dropped.
     */
    override fun onFailure(e: Exception) {
        hideProgressBar()
        myListener?.onLoadFailure(e)
    }
    //endregion

    //region private methods
    private fun loadUrl(url: String) {
        myPDFViewPager = RemotePDFViewPager(context, url, this).apply {
            // A fixed ID for a pager view that is created in code rather than inflated.
            id = PDF_VIEWER_ID
        }
        showProgressBar()
    }
    //endregion

    //region interface
    interface OnCallback {
        fun onLoadSuccess()
        fun onLoadFailure(e: Exception)
    }
    //endregion
}

private const val PDF_VIEWER_ID = 50
private const val ARG_PDF = "ARG_PDF"
