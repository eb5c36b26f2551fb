/*
 * Picks the fragment's source from the intent extras, checking an asset file first, then a literal
 * URL, and last a URL string resource id under URL_RES.
 */
package com.mitetro.consumer.android.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.mitetro.common.android.ui.WebviewActivity

class ConsumerWebviewActivity : WebviewActivity() {
    override fun getCustomWebViewFragment(extras: Bundle): Fragment? {
        if (extras.containsKey("ASSETS_FILE")) {
            val filePath = extras.getString("ASSETS_FILE")
            return ConsumerWebViewFragment.newInstanceFromAssets(filePath!!)

        } else if (extras.containsKey("URL")) {
            return ConsumerWebViewFragment.newInstance(extras.getString("URL")!!)

        } else {
            // With none of the three keys present, resource id 0 is passed to getString, so
            // callers are expected to supply one of them.
            val webviewUrlResId = extras.getInt("URL_RES", 0)
            val webviewUrl = getString(webviewUrlResId)
            return ConsumerWebViewFragment.newInstance(webviewUrl)
        }
    }


}
