/*
 * Links the community screen to a Facebook account. authenticateWithFB starts the Facebook login,
 * and on success it passes the access token to the view model, which runs the connect request. The
 * result comes back through the view model's facebookConnectLiveData, which is subscribed once at
 * construction. A connected user refreshes the page, and any other outcome shows the connect-error
 * dialog; a login failure shows its own dialog with a separate tag.
 */
package com.mitetro.consumer.android.ui.community

import androidx.lifecycle.Lifecycle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.LoginFragment

class CommunityInnerPresenter(contract: Contract, val communityInnerViewModel: CommunityInnerViewModel) :
    HipPresenter<CommunityInnerPresenter.Contract>(contract, communityInnerViewModel) {

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle?
        fun refreshPage()
        fun showDialog(titleResId: Int, message: String, positiveBtnResId: Int, cancelBtnResId: Int, tag: String)
    }

    companion object {
        /**
         * Dialog tags passed to showDialog so the view can tell a Facebook login failure apart
         * from a failed account connect.
         */
        val DIALOG_FB_LOGIN_ERROR = "DIALOG_FB_LOGIN_ERROR"
        val DIALOG_FB_CONNECT_ERROR = "DIALOG_FB_CONNECT_ERROR"
    }

    /**
     * Reset to false by each of the three Facebook login callbacks, whatever the outcome.
     */
    var isFacebookOAuthLaunched = false

    init {
        // Subscribing in init means connect results are observed before authenticateWithFB can
        // trigger a request.
        registerObservables()
    }

    fun registerObservables() {
        communityInnerViewModel.facebookConnectLiveData
            .observe(contract)
            .subscribe(object : ApiProgressObserver<ModelBase<AuthenticatedUser>, String>() {
                override fun onCallStart() {
                }

                override fun onCallComplete(response: ModelBase<AuthenticatedUser>) {
                    // A response counts as connected only when it reports success and carries a
                    // user, so a successful response with a null user still shows the
                    // connect-error dialog.
                    if (response.wasSuccessful() && response.data.user != null) {
                        contract.refreshPage()
                    } else {
                        contract.showDialog(
                            R.string.facebook_connect_error_title, getString(R.string.facebook_connect_error_desc),
                            android.R.string.ok, android.R.string.cancel, DIALOG_FB_CONNECT_ERROR
                        )
                    }
                }

                // Failed calls show the same dialog and tag as an unsuccessful response.
                override fun onCallFailed(throwable: Throwable) {
                    contract.showDialog(
                        R.string.facebook_connect_error_title, getString(R.string.facebook_connect_error_desc),
                        android.R.string.ok, android.R.string.cancel, DIALOG_FB_CONNECT_ERROR
                    )
                }
            })
    }

    /**
     * The contract is cast to CommunityInnerFragment, so any other contract type throws
     * ClassCastException here.
     */
    fun authenticateWithFB(callbackManager: CallbackManager) {
        // The Facebook login flow is launched from the hosting fragment
        LoginManager.getInstance()
            .logInWithReadPermissions((contract as CommunityInnerFragment), LoginFragment.FB_PERMISSIONS)
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    isFacebookOAuthLaunched = false
                    // Only the token string is passed on, and the connect result arrives through
                    // facebookConnectLiveData, not through this callback.
                    communityInnerViewModel.connectFacebookWithAccount(loginResult.accessToken.token)
                }

                override fun onCancel() {
                    isFacebookOAuthLaunched = false
                }

                override fun onError(error: FacebookException) {
                    isFacebookOAuthLaunched = false
                    contract.showDialog(
                        R.string.facebook_login_error_title, getString(R.string.facebook_login_error_desc),
                        android.R.string.ok, android.R.string.cancel, DIALOG_FB_LOGIN_ERROR
                    )
                }
            })
    }
}
