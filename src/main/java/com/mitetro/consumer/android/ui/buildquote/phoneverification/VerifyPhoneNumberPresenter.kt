/*
 * Drives a phone-number verification screen: it requests a one-time code, runs a resend countdown,
 * submits the typed code and reflects each outcome on the view through Contract. View actions call
 * the public methods, which forward to the view model, and results return through the observers
 * that init registers on the view model's request, countdown and send streams. The view model's
 * stored last request result links the steps, supplying the verification id for sendOtp and the
 * remaining-attempts count shown once a countdown ends. The resend area moves between three UI
 * states: countdown with resend disabled, remaining attempts with resend enabled, and max reached
 * with resend hidden.
 */
package com.mitetro.consumer.android.ui.buildquote.phoneverification

import androidx.lifecycle.Lifecycle

import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.services.networking.phoneverification.RequestOtpResult
import com.mitetro.consumer.android.services.networking.phoneverification.SendOtpResult
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory

import org.json.JSONObject

import retrofit2.HttpException

/**
 * A typed code enables the send button only when its length equals this exactly.
 */
private const val OTP_DIGITS = 4
private const val RESEND_COUNT_DOWN_FIRST = 10
private const val RESEND_COUNT_DOWN_SUBSEQUENT = 20
/**
 * Remaining attempts assumed when no request result has arrived yet.
 */
private const val RESEND_MAX_DEFAULT = 2

class VerifyPhoneNumberPresenter(
    contract: Contract,
    val viewModel: VerifyPhoneNumberViewModel
) : HipPresenter<VerifyPhoneNumberPresenter.Contract>(contract, viewModel) {

    /**
     * The resend control's visibility and enablement; HIDDEN is used only once no attempts remain.
     */
    enum class ResendState {
        ENABLED,
        DISABLED,
        HIDDEN
    }

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle
        fun showDialog(title: String, message: String)
        fun hideRemainingAttempts()
        fun showRemainingAttempts(remainingAttempts: Int)
        fun showCountDown(timerInSeconds: Int)
        fun hideCountDown()
        fun setResendState(resendState: ResendState)
        fun showMaxAllowedOtpReached(show: Boolean)
        fun showLoading(show: Boolean)
        fun showIncorrectOtpMessage(show: Boolean)
        fun mobileVerificationComplete()
        fun enableSendOtpButton(enabled: Boolean)
    }

    init {
        registerObservables()
    }

    /**
     * The first request uses the shorter countdown; the timer starts before the network call, so
     * resend is disabled while the request is in flight.
     */
    fun requestOtp(phoneNumber: String, email: String) {
        showCountDown(RESEND_COUNT_DOWN_FIRST)
        phoneNumber.formatToMobileNumber().let {
            viewModel.requestOtp(it, email)
        }
    }

    /**
     * Uses the longer countdown; if the earlier timer is still running, the view model ignores the
     * new length and the old countdown continues.
     */
    fun resendOtp(phoneNumber: String, email: String) {
        trackResendOtp()
        showCountDown(RESEND_COUNT_DOWN_SUBSEQUENT)
        phoneNumber.formatToMobileNumber().let {
            viewModel.requestOtp(it, email)
        }
    }

    fun sendOtp(code: String) {
        trackPressVerifyMobile()
        // Before any request result is stored, the id falls back to 0.
        viewModel.sendOtp(viewModel.lastRequestOtpResult?.verificationId ?: 0, code)
    }

    fun onOtpTextChanged(otp: String) {
        contract.enableSendOtpButton(otp.length == OTP_DIGITS)
        // Any edit clears the incorrect-code message, so it shows only until the user changes the
        // code.
        contract.showIncorrectOtpMessage(false)
    }

    fun onPressBack() {
        trackPressBack()
    }

    private fun registerObservables() {
        viewModel.requestOtpLiveData
            .observe(contract).subscribe(object : ApiProgressObserver<RequestOtpResult, Void?>() {
                override fun onCallStart() {
                }

                // The timer is stopped first because cancelling does not fire its completion, so
                // each branch below updates the resend area itself.
                override fun onCallFailed(throwable: Throwable) {
                    viewModel.stopTimer()
                    (throwable as? HttpException)?.let {
                        when {
                            // HTTP 429 goes straight to the max-reached state; other errors show a
                            // dialog and re-enable resend.
                            it.code() == 429 -> {
                                trackResendOtpAttemptsExceeded()
                                showMaxOtpReached()
                            }
                            else -> {
                                contract.showDialog(
                                        getString(R.string.oops),
                                        getErrorMessage(it, getString(R.string.oops_something_went_wrong))
                                )
                                showRemainingAttemptsMessage()
                            }
                        }
                    } ?: run {
                        contract.showDialog(
                                getString(R.string.oops),
                                getString(R.string.oops_something_went_wrong)
                        )
                        showRemainingAttemptsMessage()
                    }
                }

                override fun onCallComplete(data: RequestOtpResult) {
                    viewModel.lastRequestOtpResult = data
                    // If the countdown already finished before the response arrived, the attempts
                    // are shown now; otherwise the completion observer shows them when the timer
                    // ends.
                    if (!viewModel.hasRunningTimer()) {
                        showRemainingAttemptsMessage()
                    }
                }
            })

        viewModel.resendCountDownLiveData.observe(contract) { seconds: Int ->
            contract.showCountDown(seconds)
        }

        viewModel.resendCountDownCompletionLiveData.observe(contract) { completed: Boolean ->
            if (completed) {
                showRemainingAttemptsMessage()
            }
        }

        viewModel.sendOtpLiveData
            .observe(contract).subscribe(object : ApiProgressObserver<SendOtpResult, Void?>() {
                override fun onCallStart() {
                    contract.showLoading(true)
                }

                override fun onCallFailed(throwable: Throwable) {
                    contract.showLoading(false)
                    contract.showIncorrectOtpMessage(true)
                }

                override fun onCallComplete(data: SendOtpResult) {
                    contract.showLoading(false)
                    contract.mobileVerificationComplete()
                }
            })
    }

    // Replaces the leading digit of the local number with the +61 country code
    private fun String.formatToMobileNumber(): String {
        // For example "0412345678" becomes "+61412345678"; an empty string becomes "+61".
        val onlyTheNumber = drop(1)
        return "+61$onlyTheNumber"
    }

    private fun showRemainingAttemptsMessage() {
        contract.setResendState(ResendState.ENABLED)
        contract.showMaxAllowedOtpReached(false)
        contract.hideCountDown()
        // A result with 0 attempts switches to the max-reached state instead of showing a count.
        val remainingAttempts = viewModel.lastRequestOtpResult?.remainingAttempts ?: RESEND_MAX_DEFAULT
        if (remainingAttempts == 0) {
            showMaxOtpReached()
        } else {
            contract.showRemainingAttempts(remainingAttempts)
        }
    }

    private fun showMaxOtpReached() {
        contract.showMaxAllowedOtpReached(true)
        contract.hideRemainingAttempts()
        contract.hideCountDown()
        contract.setResendState(ResendState.HIDDEN)
    }

    /**
     * Clears the attempts and max-reached messages and disables resend while the countdown runs;
     * the seconds then arrive through resendCountDownLiveData.
     */
    private fun showCountDown(timerInSeconds: Int) {
        contract.setResendState(ResendState.DISABLED)
        contract.hideRemainingAttempts()
        contract.showMaxAllowedOtpReached(false)
        viewModel.startTimer(timerInSeconds)
    }

    private fun getErrorMessage(
        httpException: HttpException,
        defaultMessage: String
    ): String {
        var errorMessage = defaultMessage
        // Reading the body consumes it, so this message can be extracted only once per exception.
        val errorBody = httpException.response()?.errorBody()
        val string = errorBody?.string()
        string?.let {
            // Expects a body shaped like {"errors":[{"detail":"..."}]}; a missing key, an empty
            // array or non-JSON text is caught and leaves the default message.
            try {
                val jsonObject = JSONObject(it)
                val errorArray = jsonObject.getJSONArray("errors")
                val error = errorArray[0] as JSONObject
                errorMessage = error.getString("detail")
            } catch (e: Exception) {
            }
        }
        return errorMessage
    }

    /*
    region TRACKING
     */

    private fun trackPressVerifyMobile() {
        // All four tracking methods send the same category, action and context, and differ only in
        // the label.
        trackItem(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.VERIFY_PHONE,
            "Press Verify Mobile",
            PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
    }

    private fun trackPressBack() {
        trackItem(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.VERIFY_PHONE,
            "Press Back",
            PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
    }

    private fun trackResendOtp() {
        trackItem(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.VERIFY_PHONE,
            "Press Resend Phone",
            PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
    }

    private fun trackResendOtpAttemptsExceeded() {
        trackItem(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.VERIFY_PHONE,
            "Exceeded Attempts Screen",
            PlatformFeatureContext()
                .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
    }

    /*
    endregion TRACKING
     */
}
