/*
 * A thin view model that forwards login and email-link requests to the request manager it is given
 * and exposes that manager's result streams. The call methods return nothing, so outcomes arrive
 * only through the two live data objects. Those objects belong to the manager, not to this class.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.EmailVerification
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel

class PasswordLessLoginWithPassViewModel(val passwordLessRequestMgr: PasswordLessRequestMgr) : HipViewModel() {
    fun callLoginWithEmailAndPassAPI(email: String, password: String) {
        passwordLessRequestMgr.loginWithEmailAndPassword(email, password)
    }

    fun getLoginWithEmailAndPassAPILiveData(): ApiLiveData2<ModelBase<AuthenticatedUser>, Void> {
        return passwordLessRequestMgr.loginWithEmailAndPasswordLiveData
    }

    fun callSendEmailVerificationLinkAPI(email: String) {
        passwordLessRequestMgr.callEmailVerificationAPI(email)
    }

    val emailVerificationAPILiveData: ApiLiveData2<ModelBase<EmailVerification>, Void>
        get() = passwordLessRequestMgr.emailVerificationAPILiveData

}
