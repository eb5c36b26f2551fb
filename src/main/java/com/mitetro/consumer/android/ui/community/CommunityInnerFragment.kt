/*
 * Shows the community page in an authenticated web view and inspects URLs either to open the
 * quote-building screen or to start a Facebook login. onCreate builds the presenter with a
 * ViewModel made by a Dagger component. The fragment owns the CallbackManager. It hands the
 * manager to the presenter when Facebook auth starts and forwards activity results to it so the
 * login can complete. The presenter's isFacebookOAuthLaunched flag blocks repeat launches until
 * onResume clears it. showDialog displays the dialogs the presenter asks for.
 */
package com.mitetro.consumer.android.ui.community

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.mitetro.common.android.ui.AuthenticatedWebViewFragment
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerCommunityComponent
import com.mitetro.consumer.android.ui.buildquote.BuildQuoteDetailsActivity

class CommunityInnerFragment : AuthenticatedWebViewFragment<CommunityInnerPresenter>(), CommunityInnerPresenter.Contract, DialogInteraction {

    /**
     * The same instance must go to authenticateWithFB and receive onActivityResult, or login
     * results never reach the registered callback.
     */
    val callbackmanager = CallbackManager.Factory.create()
    lateinit var myCommunityInnerPresenter: CommunityInnerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always returns the Dagger-built
        // CommunityInnerViewModel. The unchecked cast holds only because get is called with that
        // class. The factory runs only when the store has no such ViewModel yet.
        myCommunityInnerPresenter = CommunityInnerPresenter(this, ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DaggerCommunityComponent.create().communityInnerViewModel as T
            }
        }).get(CommunityInnerViewModel::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the Facebook SDK can finish the login it started.
        callbackmanager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the Facebook login screen resumes the fragment, so the next OAuth URL can
        // start login again.
        myCommunityInnerPresenter.isFacebookOAuthLaunched = false
    }

    override fun handleDeepLinkURLIfAny(url: String?) {
        // getString and startActivity need the fragment attached, so URLs arriving while detached
        // are ignored.
        if (isAdded) {
            // url!! throws if the web view passes null.
            if (url!!.contains(getString(R.string.deeplink_pattern_get_quotes))) {
                val intent = Intent(context, BuildQuoteDetailsActivity::class.java)
                startActivity(intent)
            } else {
                // A Facebook OAuth dialog URL contains every one of these words
                var shouldUrlBeOpenedInternally = false
                // The loop stops at the first missing word, so the flag ends true only if all
                // three are present. A URL with "facebook.com" and "oauth" but not "dialog" stops
                // at "dialog" and stays false.
                for (word in arrayListOf("facebook.com", "dialog", "oauth")) {
                    shouldUrlBeOpenedInternally = url.contains(word)
                    if (!shouldUrlBeOpenedInternally) {
                        break
                    }
                }
                // Setting the flag right after launch stops repeated loads of the same OAuth URL
                // from starting more logins before onResume.
                if (shouldUrlBeOpenedInternally && !myCommunityInnerPresenter.isFacebookOAuthLaunched) {
                    myCommunityInnerPresenter.authenticateWithFB(callbackmanager)
                    myCommunityInnerPresenter.isFacebookOAuthLaunched = true
                }
            }
        }
    }

    override fun showDialog(title: Int, message: String, positiveBtnText: Int, negativeBtnText: Int, tag: String) {
        try {
            val builder = HipagesDialog.Builder().setTitle(title).setDesc(message).setPositiveBtnText(positiveBtnText)
            // A value of zero or less gives a dialog with only the positive button.
            if (negativeBtnText > 0) {
                builder.setNegativeBtnText(negativeBtnText)
            }
            builder.show(this, tag)
        } catch (e: IllegalStateException) {
            Log.e(CommunityInnerFragment::class.java.simpleName, "Unable to display failed login dialog")
        }
    }

    override fun onPositiveClick(dialogTag: String, id: Parcelable?) {
        // Both known error tags, and any other tag, take no action on click.
        when (dialogTag) {
            CommunityInnerPresenter.DIALOG_FB_CONNECT_ERROR -> {}
            CommunityInnerPresenter.DIALOG_FB_LOGIN_ERROR -> {}
        }
    }

    override fun onNegativeClick(dialogTag: String, id: Parcelable?) {
        when (dialogTag) {
            CommunityInnerPresenter.DIALOG_FB_CONNECT_ERROR -> {}
            CommunityInnerPresenter.DIALOG_FB_LOGIN_ERROR -> {}
        }
    }

    companion object {
        /**
         * CommunityFragment supplies webviewUrl, falling back to a string resource when no URL was
         * passed to it.
         */
        fun newInstance(userId: Int, webviewUrl: String): CommunityInnerFragment {
            return CommunityInnerFragment().apply {
                arguments = Bundle().apply {
                    putInt("USER_ID", userId)
                    putString("ARG_WEBVIEW_URL", webviewUrl)
                }
            }
        }
    }
}
