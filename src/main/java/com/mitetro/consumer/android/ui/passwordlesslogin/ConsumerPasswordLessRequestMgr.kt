/*
 * Consumer implementation of PasswordLessRequestMgr that fills injected API call objects with
 * request fields and runs them through matching live data. Each of the five operations pairs one
 * ApiService with one ApiLiveData2 from the constructor; the live data objects go to the base
 * class, where observers read the results. Every method changes the service's apiCall in place
 * before executing it, so repeated calls reuse and overwrite the same request object. The base
 * constructor receives the password live data before the pin-code one, the reverse of this
 * constructor's parameter order.
 */
package com.mitetro.consumer.android.ui.passwordlesslogin

import com.mitetro.common.android.accounts.UserAccountMgr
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

class ConsumerPasswordLessRequestMgr
(mySendSMSAPILiveData: ApiLiveData2<ModelBase<VerifyPinData>, Void>
 , loginWithEmailAndPinCodeLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>
 , loginWithEmailAndPasswordLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>
 , loginWithEmailWithFacebookLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, Void>
 , emailVerificationAPILiveData: ApiLiveData2<ModelBase<EmailVerification>, Void>
 , var sendSMSAPIService: ApiService<GetVerifyPinAPICall, VoidResponse>
 , var loginApiWithCodeService: ApiService<AuthenticateUserCall, AuthenticateUserResponse>
 , var loginWithEmailAndPasswordService: ApiService<AuthenticateUserCall, AuthenticateUserResponse>
 , var loginWithEmailWithFacebook: ApiService<AuthenticateUserCall, AuthenticateUserResponse>
 , var emailVerificationAPIService: ApiService<EmailVerificationAPICall, VoidResponse>) :
        PasswordLessRequestMgr(mySendSMSAPILiveData, loginWithEmailAndPasswordLiveData, loginWithEmailAndPinCodeLiveData,
                loginWithEmailWithFacebookLiveData, emailVerificationAPILiveData) {

	override fun sendSMSAPI(email: String) {
		// A null GCM token is sent as an empty string, so the request always carries a device
		// token field.
		sendSMSAPIService.apiCall.setEmail(email)
				.setDeviceToken(UserAccountMgr.getInstance().gcmToken
						?: "")
		sendSMSAPILiveData.executeApiCall(sendSMSAPIService)
	}

	override fun loginWithEmailAndPassword(email: String, password: String) {
		// Each login marks its call as not authenticated, sets the credentials and then the login
		// type before executing; values left on the shared call from a previous run are
		// overwritten.
		loginWithEmailAndPasswordService.apiCall.setAuthenticatedCall(false)
		loginWithEmailAndPasswordService.apiCall.setEmailPassword(email, password)
		loginWithEmailAndPasswordService.apiCall.setLoginType(AuthenticateUserCall.LoginType.USERNAME_PASSWORD)
		loginWithEmailAndPasswordLiveData.executeApiCall(loginWithEmailAndPasswordService)
	}

	override fun loginWithEmailAndPinCode(userId: String, pinCode: String) {
		loginApiWithCodeService.apiCall.setAuthenticatedCall(false)
		// The setters chain by returning the call, so the PIN, device token, user id and AUTHCODE
		// type are all set on one object.
		loginApiWithCodeService.apiCall.setPIN(pinCode)
				.setDeviceToken(UserAccountMgr.getInstance().gcmToken
						?: "")
				.setUserId(userId)
				.setLoginType(AuthenticateUserCall.LoginType.AUTHCODE)
		loginWithEmailAndPinCodeLiveData.executeApiCall(loginApiWithCodeService)
	}

	override fun loginWithEmailWithFacebook(fbToken: String, createLogin:Boolean) {
		loginWithEmailWithFacebook.apiCall.setAuthenticatedCall(false)
		// The createLogin flag travels with the token in the same request.
		loginWithEmailWithFacebook.apiCall.setFbToken(fbToken,createLogin)
		loginWithEmailWithFacebook.apiCall.setLoginType(AuthenticateUserCall.LoginType.FACEBOOK)
		loginWithEmailWithFacebookLiveData.executeApiCall(loginWithEmailWithFacebook)
	}

	override fun callEmailVerificationAPI(email: String) {
		// Only the email is set here; the service's call object is reused on each verification
		// request.
		emailVerificationAPIService.apiCall.setEmail(email)
		emailVerificationAPILiveData.executeApiCall(emailVerificationAPIService)
	}
}
