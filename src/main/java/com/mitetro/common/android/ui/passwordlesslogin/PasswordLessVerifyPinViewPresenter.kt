/*
 * Presents the PIN-verification step of passwordless login. initialise subscribes to the view
 * model's two live-data streams under the presenter's lifecycle owner, and turns each result into
 * a success or fail call on the contract. callVerifyLoginWithPinCode and resendCodeClicked only
 * start view model requests. Their outcomes reach the contract solely through those observers, so
 * initialise has to run first.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract

class PasswordLessVerifyPinViewPresenter(
    contract: Contract,
    val viewModel: PasswordLessVerifyPinViewModel)
    : HipPresenter<PasswordLessVerifyPinViewPresenter.Contract>(contract, viewModel) {

    /**
     * Each request has a success and a fail callback, and both fail callbacks take a message
     * string rather than the exception.
     */
    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle
        fun verifyPinLoginSuccess(model: ModelBase<AuthenticatedUser>)
        fun verifyPinLoginFail(message: String)
        fun sendSMSAPISuccess(data: VerifyPinData)
        fun sendSMSAPIFail(message: String)
    }

    fun initialise() {
        viewModel.getLoginWithEmailAndPinCodeLiveData().observe(lifecycleOwner).subscribe(object : ApiProgressObserver<ModelBase<AuthenticatedUser>, Void>() {
            override fun onCallFailed(exception: Throwable) {
                // Falls back to toString() when the exception has no localized message, so the
                // callback never receives null.
                contract?.verifyPinLoginFail(exception.localizedMessage ?: exception.toString())
            }

            override fun onCallComplete(response: ModelBase<AuthenticatedUser>) {
                // A completed call still counts as a failure unless data and its kiwiFruit are
                // both non-null; in that case a fixed message is sent instead of anything from the
                // response.
                if (response.data != null && response.data!!.kiwiFruit != null)
                    contract?.verifyPinLoginSuccess(response)
                else {
                    contract?.verifyPinLoginFail("Authentication failed, please try again.")
                }
            }
        })
        viewModel.getSendSMSAPILiveData().observe(lifecycleOwner).subscribe(object : ApiProgressObserver<ModelBase<VerifyPinData>, Void>() {
            override fun onCallFailed(exception: Throwable) {
                contract?.sendSMSAPIFail(exception.localizedMessage ?: exception.toString())
            }

            override fun onCallComplete(response: ModelBase<VerifyPinData>) {
                // Here success follows wasSuccessful(), and on failure the response's own message
                // is forwarded.
                if (response.wasSuccessful())
                    contract?.sendSMSAPISuccess(response.data!!)
                else {
                    contract?.sendSMSAPIFail(response.message)
                }
            }

        })
    }

    fun callVerifyLoginWithPinCode(userId: String, pinCode: String) {
        viewModel.callVerifyPinLoginAPI(userId, pinCode)
    }

    fun resendCodeClicked(email: String) {
        viewModel.resendSMSCodeAPI(email)
    }
}
