/*
 * Wraps three phone verification calls: requesting an OTP for a phone and email, checking whether
 * that pair is already verified, and submitting an OTP code. Each call method takes an ApiService
 * from its Provider, sets the call's parameters, and runs it through its own ApiLiveData2,
 * returning the resulting Observable. The three ApiLiveData2 holders are created once per
 * instance. Each getter returns the same holder object that its call method executes through.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse

import io.reactivex.Observable

import javax.inject.Provider

class VerifyPhoneNumberDataProvider constructor(
        postRequestOtpApiService: Provider<ApiService<PostRequestOtpCall, VoidResponse>>,
        getContactDetailsStatusApiService: Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>>,
        putSendOtpApiServiceProvider: Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>>
) {

    private val postRequestOtpApiService: Provider<ApiService<PostRequestOtpCall, VoidResponse>>
    private val getContactDetailsStatusApiService: Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>>
    private val putSendOtpApiServiceProvider: Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>>
    /**
     * Created once and never replaced, so getRequestOtpLiveData and requestOtp always refer to
     * this same object.
     */
    private val myRequestOtpLiveData: ApiLiveData2<RequestOtpResult, Void> = ApiLiveData2()
    private val myContactDetailsStatusLiveData: ApiLiveData2<VerifiedContactDetails, Void> = ApiLiveData2()
    private val mySendOtpLiveData: ApiLiveData2<SendOtpResult, Void> = ApiLiveData2()

    init {
        this.postRequestOtpApiService = postRequestOtpApiService
        this.getContactDetailsStatusApiService = getContactDetailsStatusApiService
        this.putSendOtpApiServiceProvider = putSendOtpApiServiceProvider
    }

    fun getRequestOtpLiveData(): ApiLiveData2<RequestOtpResult, Void> {
        return myRequestOtpLiveData
    }

    fun getContactDetailsLiveData(): ApiLiveData2<VerifiedContactDetails, Void> {
        return myContactDetailsStatusLiveData
    }

    fun getSendOtpLiveData(): ApiLiveData2<SendOtpResult, Void> {
        return mySendOtpLiveData
    }

    fun requestOtp(phoneNumber: String, email: String): Observable<RequestOtpResult> {
        // The service comes from the Provider on each call. Its parameters must be set before
        // executeApiCall runs it.
        val requestOtpApiService: ApiService<PostRequestOtpCall, VoidResponse> = postRequestOtpApiService.get()
        requestOtpApiService.getApiCall().setNumber(phoneNumber).setEmail(email)
        return myRequestOtpLiveData.executeApiCall(requestOtpApiService)
    }

    fun checkIfVerifiedContactDetails(phoneNumber: String, email: String): Observable<VerifiedContactDetails> {
        // The local name shadows the Provider property, so the property is read on the right-hand
        // side before the local is bound.
        val getContactDetailsStatusApiService: ApiService<GetVerifiedContactDetailsCall, VoidResponse> = getContactDetailsStatusApiService.get()
        getContactDetailsStatusApiService.getApiCall().setNumber(phoneNumber).setEmail(email)
        return myContactDetailsStatusLiveData.executeApiCall(getContactDetailsStatusApiService)
    }

    fun sendOtp(verificationId: Int, code: String): Observable<SendOtpResult> {
        val sendOtpService: ApiService<PutSendVerificationOtpCall, VoidResponse> = putSendOtpApiServiceProvider.get()
        // Only the verification id and the code are sent here. The phone number and email are not
        // part of this call.
        sendOtpService.getApiCall().setVerificationId(verificationId).setVerificationCode(code)
        return mySendOtpLiveData.executeApiCall(sendOtpService)
    }

}
