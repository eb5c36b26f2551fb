/*
 * Connects the presenter to the passwordless request manager for two requests: PIN login and
 * resending the SMS code. The call methods return nothing and only start a request on the manager.
 * The matching getters hand out the manager's live data objects for those same requests, so
 * results are read from there.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel

/**
 * The request manager is supplied by the fragment's factory and held for the life of this view
 * model.
 */
class PasswordLessVerifyPinViewModel constructor(val passwordLessRequestMgr: PasswordLessRequestMgr) : HipViewModel() {

    fun callVerifyPinLoginAPI(userId: String, verifyPinCode: String) {
        passwordLessRequestMgr.loginWithEmailAndPinCode(userId, verifyPinCode)
    }

    fun getLoginWithEmailAndPinCodeLiveData(): ApiLiveData2<ModelBase<AuthenticatedUser>, Void> {
        return passwordLessRequestMgr.loginWithEmailAndPinCodeLiveData
    }

    fun resendSMSCodeAPI(email: String) {
        passwordLessRequestMgr.sendSMSAPI(email)
    }

    fun getSendSMSAPILiveData(): ApiLiveData2<ModelBase<VerifyPinData>, Void> {
        return passwordLessRequestMgr.sendSMSAPILiveData
    }
}
