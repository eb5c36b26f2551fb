/*
 * Declares an abstract contract for passwordless and email login requests: five ApiLiveData2
 * holders are passed in at construction, and subclasses implement the five request methods.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.EmailVerification
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiLiveData2

/**
 * Every holder is a public var, so it can be replaced after construction; each pairs a
 * ModelBase-wrapped response type with Void.
 */
abstract class PasswordLessRequestMgr(
    var sendSMSAPILiveData: ApiLiveData2<ModelBase<VerifyPinData>, Void>,
    var loginWithEmailAndPasswordLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
    var loginWithEmailAndPinCodeLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
    var loginWithEmailWithFacebookLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
    var emailVerificationAPILiveData: ApiLiveData2<ModelBase<EmailVerification>, Void>
) {
    /**
     * Any phone number formatting or validation is left to subclasses.
     */
    abstract fun sendSMSAPI(phoneNumber: String)
    abstract fun loginWithEmailAndPassword(email: String, password: String)
    abstract fun loginWithEmailAndPinCode(email: String, pinCode: String)
    abstract fun loginWithEmailWithFacebook(email: String, newUser: Boolean)
    abstract fun callEmailVerificationAPI(email: String)

}
