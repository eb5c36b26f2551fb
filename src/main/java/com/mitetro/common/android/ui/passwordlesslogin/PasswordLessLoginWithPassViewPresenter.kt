/*
 * Connects the view model's two request streams to the Contract view. initialise must run before
 * any request, because it stores the email and subscribes to both live data objects; without it no
 * result is delivered and userEmail stays unset. Each stream's outcome splits three ways: a thrown
 * failure, a response marked unsuccessful, or a success. The first two both end in the matching
 * fail callback.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.EmailVerification
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract

class PasswordLessLoginWithPassViewPresenter
constructor(
    contract: PasswordLessLoginWithPassViewPresenter.Contract,
    val viewModel: PasswordLessLoginWithPassViewModel
) : HipPresenter<PasswordLessLoginWithPassViewPresenter.Contract>(contract, viewModel) {

    lateinit var userEmail: String

    fun initialise(email: String) {
        userEmail = email
        viewModel.getLoginWithEmailAndPassAPILiveData().observe(lifecycleOwner)
            .subscribe(object : ApiProgressObserver<ModelBase<AuthenticatedUser>, Void>() {
                override fun onCallFailed(throwable: Throwable) {
                    // The localized message can be null, so the exception's toString is the
                    // fallback text.
                    contract?.loginWithEmailPassFail(throwable.localizedMessage ?: throwable.toString())
                }

                override fun onCallComplete(modelBase: ModelBase<AuthenticatedUser>) {
                    // A completed call can still be a server-side failure, and its message then
                    // takes the same fail path as a thrown error.
                    if (modelBase.wasSuccessful()) {
                        contract?.loginWithEmailPassSuccess(modelBase)
                    } else {
                        contract?.loginWithEmailPassFail(modelBase.message)
                    }
                }

            })

        viewModel.emailVerificationAPILiveData.observe(lifecycleOwner).subscribe(object :
            ApiProgressObserver<ModelBase<EmailVerification>, Void>() {
            override fun onCallFailed(throwable: Throwable) {
                contract?.emailVerificationAPIFail(throwable.localizedMessage ?: throwable.toString())
            }

            override fun onCallComplete(modelBase: ModelBase<EmailVerification>) {
                if (modelBase.wasSuccessful()) {
                    // Records the email and the returned data as awaiting verification before the
                    // view is told. It uses the email stored by initialise, not the one the
                    // request was sent with.
                    UserAccountMgr.getInstance().setEmailAwaitingVerification(userEmail, modelBase.data)
                    contract?.emailVerificationAPISuccess(modelBase)
                } else {
                    contract?.emailVerificationAPIFail(modelBase.message)
                }
            }
        })
    }

    // The result comes back later through the login observer set up in initialise, not as a return
    // value.
    fun callLoginWithEmailAndPassword(email: String, password: String) {
        viewModel.callLoginWithEmailAndPassAPI(email, password)
    }

    fun sendEmailLinkPressed(email: String) {
        viewModel.callSendEmailVerificationLinkAPI(email)
    }

    interface Contract : PresenterContract {
        fun loginWithEmailPassSuccess(result: ModelBase<AuthenticatedUser>)

        fun loginWithEmailPassFail(message: String)

        fun emailVerificationAPISuccess(result: ModelBase<EmailVerification>)

        fun emailVerificationAPIFail(message: String)
    }
}
