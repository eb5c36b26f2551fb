/*
 * Passes the login presenter's requests to the request manager it is built with and exposes that
 * manager's live data. Results arrive through the observers, not as return values. Send-code and
 * Facebook login each have a call method and a matching live-data getter, and both getters return
 * the manager's own live-data objects.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel

class PasswordLessLoginViewModel(val passwordLessRequestMgr: PasswordLessRequestMgr) : HipViewModel()
{
    fun callSendVerifyPinAPI(email: String)
    {
        passwordLessRequestMgr.sendSMSAPI(email)
    }

    fun getSendSMSAPILiveData() : ApiLiveData2<ModelBase<VerifyPinData>, Void>
    {
        return passwordLessRequestMgr.sendSMSAPILiveData
    }

    fun loginWithFacebook(fbToken: String, isEmail: Boolean)
    {
        passwordLessRequestMgr.loginWithEmailWithFacebook(fbToken, isEmail)
    }

    fun getLoginWithFacebookLiveData() : ApiLiveData2<ModelBase<AuthenticatedUser>, Void>
    {
        return passwordLessRequestMgr.loginWithEmailWithFacebookLiveData
    }
}
