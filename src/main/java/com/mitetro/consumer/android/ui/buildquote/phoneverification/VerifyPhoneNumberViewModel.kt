/*
 * Keeps the verification screen's state across presenter instances: the last code-request result,
 * and a single resend countdown timer whose ticks and completion are published as LiveData.
 * Network work is handed to the data provider, and each API LiveData getter asks the provider
 * again on every access instead of caching a reference. Only one countdown runs at a time, guarded
 * by a flag that stopTimer and onFinish clear, and onCleared cancels the timer so that it stops
 * when the view model is cleared.
 */
package com.mitetro.consumer.android.ui.buildquote.phoneverification

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.consumer.android.services.networking.phoneverification.RequestOtpResult
import com.mitetro.consumer.android.services.networking.phoneverification.SendOtpResult
import com.mitetro.consumer.android.services.networking.phoneverification.VerifiedContactDetails
import com.mitetro.consumer.android.services.networking.phoneverification.VerifyPhoneNumberDataProvider

class VerifyPhoneNumberViewModel(
    private val verifyPhoneNumberDataProvider: VerifyPhoneNumberDataProvider
) : HipViewModel() {

    var lastRequestOtpResult: RequestOtpResult? = null

    private var myCurrentCountDownTimer: CountDownTimer? = null
    /**
     * Set by startTimer and cleared by onFinish or stopTimer.
     */
    private var myHasRunningCountDownTimer: Boolean = false
    val resendCountDownLiveData: MutableLiveData<Int> = MutableLiveData()
    val resendCountDownCompletionLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val requestOtpLiveData: ApiLiveData2<RequestOtpResult, Void>
        get() = verifyPhoneNumberDataProvider.getRequestOtpLiveData()

    val contactDetailsLiveData: ApiLiveData2<VerifiedContactDetails, Void>
        get() = verifyPhoneNumberDataProvider.getContactDetailsLiveData()

    val sendOtpLiveData: ApiLiveData2<SendOtpResult, Void>
        get() = verifyPhoneNumberDataProvider.getSendOtpLiveData()

    fun hasRunningTimer() = myHasRunningCountDownTimer

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    fun requestOtp(phoneNumber: String, email: String) {
        verifyPhoneNumberDataProvider.requestOtp(phoneNumber, email)
    }

    fun checkIfVerifiedContactDetails(phoneNumber: String, email: String) {
        verifyPhoneNumberDataProvider.checkIfVerifiedContactDetails(phoneNumber, email)
    }

    fun sendOtp(verificationId: Int, code: String) {
        verifyPhoneNumberDataProvider.sendOtp(verificationId, code)
    }

    fun startTimer(timerInSeconds: Int) {
        // A second start while a countdown runs is ignored, including its different length.
        if (myHasRunningCountDownTimer) return
        myHasRunningCountDownTimer = true
        resendCountDownCompletionLiveData.value = false
        val initialMillis = timerInSeconds * 1000L
        myCurrentCountDownTimer = object : CountDownTimer(initialMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds, e.g. 9500 ms gives 9 + 1 = 10, so
                // the display counts down to 1 instead of reaching 0.
                resendCountDownLiveData.value = Math.toIntExact(millisUntilFinished / 1000) + 1
            }

            // Not called after cancel, so a stopped timer leaves the completion value at false.
            override fun onFinish() {
                myHasRunningCountDownTimer = false
                resendCountDownCompletionLiveData.value = true
            }
        }.start()
    }

    fun stopTimer() {
        myHasRunningCountDownTimer = false
        myCurrentCountDownTimer?.cancel()
    }
}
