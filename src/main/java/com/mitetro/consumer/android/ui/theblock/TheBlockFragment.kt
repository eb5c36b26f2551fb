package com.mitetro.consumer.android.ui.theblock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.mitetro.common.android.ui.WebViewFragment
import com.mitetro.consumer.android.R

class TheBlockFragment : Fragment() {
    private var myWebViewUrl  : String = ""

    private var myToolbar: Toolbar? = null
    private var myWebView: WebViewFragment? = null

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The URL is read in onCreate so it is already set when onViewCreated builds the web view
        // fragment.
        myWebViewUrl = getString(R.string.webview_the_block)
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_the_block, container, false)

        myToolbar = fragmentView.findViewById(R.id.theBlock_toolbar)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Add the webview fragment to the transaction
        myWebView = WebViewFragment.newInstance(myWebViewUrl)
        myWebView?.let{
            // Uses replace rather than add, so a recreated view swaps out the previous web view
            // fragment instead of stacking a second one in the container.
            childFragmentManager.beginTransaction().replace(R.id.theBlock_webviewContainer, it).commit()
        }

        // Set the support action bar
        val activity = activity
        // The toolbar only becomes the action bar, and only gets its back listener, when the host
        // is an AppCompatActivity. Under any other host the navigation icon does nothing.
        if (activity is AppCompatActivity) {
            val appCompatActivity = activity

            appCompatActivity.setSupportActionBar(myToolbar)

            // We'll handle back navigation through the webview
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Display the home icon
            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

            // Navigate back within the webview when the navigation icon is clicked
            myToolbar?.setNavigationOnClickListener {
                myWebView?.let {
                    it.onBackPressed()
                }
            }
        }
    }

    /**
     * Reloads the current URL in the webview
     */
    fun reload() {
        // Does nothing if called before onViewCreated has created the web view fragment.
        myWebView?.let {
            it.refreshPage()
        }
    }
}
