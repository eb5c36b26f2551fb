/*
 * Assembles the consumer implementation of the password-less login request manager from five
 * live-data holders and five API services, and returns it as the common PasswordLessRequestMgr
 * type. The live data and services pair up by flow: SMS pin request, email-and-pin login,
 * email-and-password login, Facebook login and email verification. The three login services share
 * the AuthenticateUserCall/AuthenticateUserResponse type, so only their parameter position tells
 * them apart.
 */
package com.mitetro.consumer.android.injection.modules

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.EmailVerification
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse
import com.mitetro.consumer.android.services.networking.EmailVerificationAPICall
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessRequestMgr
import com.mitetro.consumer.android.ui.passwordlesslogin.GetVerifyPinAPICall

class PasswordLessLoginModule {
    /**
     * The three login services and the three login live-data holders each have identical types, so
     * swapping two of them would still compile but would wire one login flow to another's service
     * or result holder.
     */
    fun getConsumerPasswordLessRequestMgr(
        mySendSMSAPILiveData: ApiLiveData2<ModelBase<VerifyPinData>, Void>,
        loginWithEmailAndPinCodeLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
        loginWithEmailAndPasswordLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
        loginWithEmailWithFacebookLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>,
        emailVerificationAPILiveData: ApiLiveData2<ModelBase<EmailVerification>, Void>,
        sendSMSAPIService: ApiService<GetVerifyPinAPICall, VoidResponse>,
        loginApiWithCodeService: ApiService<AuthenticateUserCall, AuthenticateUserResponse>,
        loginWithEmailAndPasswordService: ApiService<AuthenticateUserCall, AuthenticateUserResponse>,
        loginWithEmailWithFacebook: ApiService<AuthenticateUserCall, AuthenticateUserResponse>,
        emailVerificationAPIService: ApiService<EmailVerificationAPICall, VoidResponse>
    ): PasswordLessRequestMgr {
        // Arguments are forwarded positionally in declaration order; keep this order matched to
        // ConsumerPasswordLessRequestMgr's constructor parameters.
        return ConsumerPasswordLessRequestMgr(
            mySendSMSAPILiveData,
            loginWithEmailAndPinCodeLiveData,
            loginWithEmailAndPasswordLiveData,
            loginWithEmailWithFacebookLiveData,
            emailVerificationAPILiveData,
            sendSMSAPIService,
            loginApiWithCodeService,
            loginWithEmailAndPasswordService,
            loginWithEmailWithFacebook,
            emailVerificationAPIService
        )
    }
}
