/*
 * Connects the login fragment to the request manager's results. initialise subscribes to the
 * send-code and Facebook login live data, and the two call methods only start requests, so every
 * outcome reaches the fragment through those observers. The fragment calls initialise in onCreate,
 * before any click can start a request. Each observer turns a response into one contract call:
 * success, failure or, for Facebook only, a create-account prompt.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract

class PasswordLessLoginViewPresenter(contract: Contract, val viewModel: PasswordLessLoginViewModel) :
    HipPresenter<PasswordLessLoginViewPresenter.Contract>(contract, viewModel)
{
    interface Contract : PresenterContract
    {
        override fun getLifecycle(): Lifecycle

        fun sendSMSAPISuccess(data: VerifyPinData)
        fun sendSMSAPIFail(error: String)

        fun loginWithFacebookSuccess(response: ModelBase<AuthenticatedUser>)
        fun loginWithFacebookFail(error: String)
        fun showCreateAccountDialog(msg: String)
    }

    fun initialise()
    {
        viewModel.getSendSMSAPILiveData().observe(lifecycleOwner).subscribe(
            object : ApiProgressObserver<ModelBase<VerifyPinData>, Void>()
            {
                override fun onCallFailed(throwable: Throwable)
                {
                    // A null localized message falls back to toString, so the failure text is
                    // never null.
                    contract?.sendSMSAPIFail(throwable.localizedMessage ?: throwable.toString())
                }

                override fun onCallComplete(modelBase: ModelBase<VerifyPinData>)
                {
                    // Successful replies pass only the data on; the rest pass their message to the
                    // failure path.
                    if (modelBase.wasSuccessful())
                    {
                        contract?.sendSMSAPISuccess(modelBase.data)
                    }
                    else
                    {
                        contract?.sendSMSAPIFail(modelBase.message)
                    }
                }
            })

        viewModel.getLoginWithFacebookLiveData().observe(lifecycleOwner).subscribe(object :
                ApiProgressObserver<ModelBase<AuthenticatedUser>, Void>()
        {
            override fun onCallFailed(throwable: Throwable)
            {
                contract?.loginWithFacebookFail(throwable.localizedMessage ?: throwable.toString())
            }

            override fun onCallComplete(modelBase: ModelBase<AuthenticatedUser>)
            {
                // Checked in order: success first, then code 400 shows the create-account prompt,
                // and any other unsuccessful code is a failure. For example, code 500 goes to
                // loginWithFacebookFail.
                if (modelBase.wasSuccessful())
                {
                    // contract is called with ?., so a result that arrives while there is no
                    // contract is dropped.
                    contract?.loginWithFacebookSuccess(modelBase)
                }
                else if (modelBase.code == CODE_NO_ACCOUNT_FOUND)
                {
                    contract?.showCreateAccountDialog(modelBase.message)
                }
                else
                {
                    contract?.loginWithFacebookFail(modelBase.message)
                }
            }
        })
    }

    fun onPasswordLessLoginClicked(email: String)
    {
        // The reply is delivered later through the send-code observer set up in initialise.
        viewModel.callSendVerifyPinAPI(email)
    }

    fun loginWithFacebook(fbToken: String, isEmail : Boolean)
    {
        viewModel.loginWithFacebook(fbToken, isEmail)
    }

    companion object
    {
        // Compared only in the Facebook observer; send-code replies do not check it.
        val CODE_NO_ACCOUNT_FOUND = 400
    }
}
