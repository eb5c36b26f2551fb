/*
 * Web view fragment for consumer pages that is built either from a URL or from an asset file name,
 * both stored in its arguments. When the page loads a URL that contains "get_quotes_simple", it
 * intercepts it and opens BuildQuoteDetailsActivity instead. The category and suburb for that
 * screen are read from the URL path and from its "w" query parameter.
 */
package com.mitetro.consumer.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.mitetro.common.android.pojo.Suburb
import com.mitetro.common.android.ui.WebViewFragment
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity

class ConsumerWebViewFragment: WebViewFragment() {
    companion object {
        fun newInstance(webviewUrl: String): ConsumerWebViewFragment {
            val fragment = ConsumerWebViewFragment()
            val args = Bundle()
            args.putString("ARG_WEBVIEW_URL", webviewUrl)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceFromAssets(fileName: String): ConsumerWebViewFragment {
            val fragment = ConsumerWebViewFragment()
            val args = Bundle()
            args.putString("ARG_WEBVIEW_ASSETS", fileName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Matched against the whole URL string, so it can appear in the path, the query or the host.
     */
    private val GET_QUOTES_IN_URL: String = "get_quotes_simple"


    /**
     * Returns true after launching the quote screen and false for a null URL or any URL without
     * the marker; it never returns null.
     */
    override fun handleDeepLinkURLIfAny(url: String?): Boolean? {
        url?.run {
            if (contains(GET_QUOTES_IN_URL)) {
                val uri = Uri.parse(this)
                val paths = uri.pathSegments
                val paramKeySet = uri.queryParameterNames
                val indexCategory = paths.indexOf("find")
                // Obtain category if there is any.

                val intent = Intent(context, BuildQuoteDetailsActivity::class.java)
                // Example: for the path /find/plumbers/get_quotes_simple the segments are [find,
                // plumbers, get_quotes_simple], "find" is at index 0, and "plumbers" becomes the
                // category; the deep link flag is set only when a category is found.
                if (indexCategory >= 0 && indexCategory + 1 < paths.size) {
                    intent.putExtra(
                        "INTENT_EXTRA_CATEGORY_NAME",
                        paths[indexCategory + 1]
                    )
                    intent.putExtra("is_deep_link_flag", true)
                }

                // Try to obtain suburb info from "w".
                // Suburb parameter looks like: w=3163-Clayton%20South.
                if (paramKeySet.contains("w")) {

                    uri.getQueryParameter("w")?.let{
                        // getQueryParameter decodes the value, so "3163-Clayton%20South" becomes
                        // "3163-Clayton South" and splits into ["3163", "Clayton South"]; with a
                        // hyphen in the suburb name, only the part before that hyphen is kept.
                        val locationList = it.split("-")
                            .map { it.trim() }

                        if (locationList.size >= 2) {
                            val suburb = Suburb()
                            // A postcode that is not numeric leaves the suburb extra off, and the
                            // screen still opens with whatever else was found.
                            locationList[0].toIntOrNull()?.let {
                                suburb.postCode = it
                                suburb.setSuburb(locationList[1])
                                intent.putExtra(
                                    "INTENT_EXTRA_SUBURB",
                                    suburb
                                )
                            }
                        }
                    }
                }

                startActivity(intent)
                return true
            }
        }

        return false
    }

}
