/*
 * Shows a screen where the user types an SMS one-time code to verify a phone number, and passes
 * the outcome to the hosting activity. onCreate reads the phone number and email from the
 * arguments and wraps a Dagger-built view model in a VerifyPhoneNumberPresenter. onViewCreated
 * fills in the subtitle, wires the listeners and asks the presenter for a code. From then on the
 * presenter drives the screen through the Contract methods: countdown, remaining attempts, resend
 * state, error and loading. While the fragment is resumed, a window-insets listener on the root
 * view pads the fragment by the keyboard height, and onPause removes it.
 */
package com.mitetro.consumer.android.ui.buildquote.phoneverification

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mitetro.common.android.showDialog
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.utils.ViewUtils
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerGetQuotesComponent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Argument keys: newInstance writes them and onCreate reads them back.
 */
private const val ARG_EMAIL = "email"
private const val ARG_MOBILE_NUMBER = "mobile_number"

class VerifyPhoneNumberFragment : HipFragment<VerifyPhoneNumberPresenter>(), VerifyPhoneNumberPresenter.Contract,
    KeyboardVisibilityEventListener {

    /**
     * Set in onAttach, which throws if the context is not a Callback, so this is non-null once the
     * fragment is attached.
     */
    private var myListener: Callback? = null

    /**
     * Both stay null when the fragment has no arguments. The OTP request and the resend are then
     * skipped without any message.
     */
    private var myPhoneNumber: String? = null
    private var myEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            myPhoneNumber = it.getString(ARG_MOBILE_NUMBER)
            myEmail = it.getString(ARG_EMAIL)
        }

        // The factory ignores modelClass and always returns the Dagger-built view model through an
        // unchecked cast. ViewModelProvider keeps one instance per owner, so a recreated fragment
        // gets the same view model and only a new presenter.
        val viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return DaggerGetQuotesComponent.builder()
                        .build().verifyPhoneNumberViewModel as T
                }
            })[VerifyPhoneNumberViewModel::class.java]
        myPresenter = VerifyPhoneNumberPresenter(this, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateWithProgressBar(R.layout.fragment_verify_phone_number, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
        registerListeners()
        // Runs on every view creation, so a recreated view asks for a code again. The request is
        // sent only when both the phone number and the email are present.
        myPhoneNumber?.let { phoneNumber ->
            myEmail?.let { email ->
                myPresenter.requestOtp(phoneNumber, email)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            myListener = context
        }
        // Fails fast when the host cannot receive the completion and back events.
        myListener ?: throw RuntimeException(context.toString() + " must implement " + VerifyPhoneNumberFragment::class.java + ".OnCallback")
    }

    override fun onResume() {
        super.onResume()
        // The input gets focus before the keyboard is shown, so typing goes straight into the code
        // field.
        requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput).requestFocus()
        ViewUtils.showKeyboard(view)

        // The listener goes on the window root but pads only this fragment's view. onPause clears
        // it so the root stops adjusting the view after the screen is left.
        view?.let { view ->
            view.rootView?.fitSystemWindowsAndAdjustResize(view)
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(view)
        view?.rootView?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        }
    }

    /**
     * Recomputes the padding from the current root insets whenever the keyboard opens or closes.
     * Example: an IME bottom of 900 px and a system-bar bottom of 120 px give toPad 780. With the
     * keyboard closed, the IME bottom is 0 and the padding returns to 0.
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        view?.let { view ->
            ViewCompat.getRootWindowInsets(view)?.let { rootInsets ->
                val systemBarsHeight =
                    rootInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                val imeHeight = rootInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // The else branch only runs when imeHeight is 0, so the padding is 0 in that case.
                val toPad = when {
                    imeHeight > 0 -> {
                        imeHeight - systemBarsHeight
                    }
                    else -> imeHeight
                }
                val insets = WindowInsetsCompat.Builder()
                    .setInsets(
                        WindowInsetsCompat.Type.systemBars(),
                        Insets.of(0, 0, 0, toPad)
                    )
                    .build()

                // Sends synthetic insets that hold only a bottom system-bar value to this view.
                // The root's own insets are left untouched.
                ViewCompat.onApplyWindowInsets(view, insets)
            }
        }
    }

    /**
     * Delegates to the three-argument showDialog with an empty third argument.
     */
    override fun showDialog(title: String, message: String) {
        showDialog(title, message, "")
    }

    override fun showCountDown(count: Int) {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblCountDownTitle)?.visibility = View.VISIBLE
        requireView().findViewById<LinearLayoutCompat>(R.id.verifyPhoneNumber_vlCountDown)?.visibility = View.VISIBLE
        // count both picks the plural form and fills the format placeholder; for example, 1
        // selects the singular wording.
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblCountDown)?.text = resources.getQuantityString(R.plurals.verify_mobile_number_countdown, count, count)
    }

    override fun hideCountDown() {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblCountDownTitle)?.visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.verifyPhoneNumber_vlCountDown)?.visibility = View.GONE
    }

    override fun showRemainingAttempts(count: Int) {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblAttempts)?.visibility = View.VISIBLE
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblAttempts)?.text = resources.getQuantityString(R.plurals.verify_mobile_number_attempts, count, count)
    }

    override fun hideRemainingAttempts() {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblAttempts)?.visibility = View.GONE
    }

    /**
     * The label is made visible first so ENABLED and DISABLED are shown. HIDDEN then overrides
     * that with GONE.
     */
    override fun setResendState(state: VerifyPhoneNumberPresenter.ResendState) {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblResend)?.visibility = View.VISIBLE
        when (state) {
            VerifyPhoneNumberPresenter.ResendState.ENABLED -> requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblResend)?.isEnabled = true
            VerifyPhoneNumberPresenter.ResendState.DISABLED -> requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblResend)?.isEnabled = false
            VerifyPhoneNumberPresenter.ResendState.HIDDEN -> requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblResend)?.visibility = View.GONE
        }
    }

    override fun showMaxAllowedOtpReached(show: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.verifyPhoneNumber_vlMaxOtpReached)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }

    override fun showIncorrectOtpMessage(isIncorrect: Boolean) {
        // The error text and the background colour are switched together. Clearing sets the error
        // to an empty string and the background to white.
        requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput)?.isErrorEnabled = isIncorrect
        if (isIncorrect) {
            requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput)?.error = getString(R.string.verify_mobile_number_wrong_otp)
            requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput)?.setBackgroundColor(resources.getColor(R.color.contact_details_error_background, context?.theme))
        } else {
            requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput)?.error = ""
            requireView().findViewById<TextInputLayout>(R.id.verifyPhoneNumber_tiSmsInput)?.setBackgroundColor(resources.getColor(R.color.white, context?.theme))
        }
    }

    /**
     * The host decides what happens after a successful verification.
     */
    override fun mobileVerificationComplete() {
        myListener?.onMobileVerificationComplete()
    }

    /**
     * Despite its name, this toggles the verify button that submits the typed code.
     */
    override fun enableSendOtpButton(enabled: Boolean) {
        requireView().findViewById<FontableButton>(R.id.verifyPhoneNumber_btnVerify).isEnabled = enabled
    }

    private fun registerListeners() {
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblResend).setOnClickListener {
            myPhoneNumber?.let { mobileNumber ->
                myEmail?.let { email ->
                    myPresenter.resendOtp(mobileNumber, email)
                }
            }
        }
        // The keyboard is hidden, then the presenter is told, then the host, in that order.
        requireView().findViewById<FontableButton>(R.id.verifyPhoneNumber_btnBack).setOnClickListener {
            ViewUtils.hideKeyboard(view)
            myPresenter.onPressBack()
            myListener?.onMobileVerificationBack()
        }
        requireView().findViewById<FontableButton>(R.id.verifyPhoneNumber_btnVerify).setOnClickListener {
            ViewUtils.hideKeyboard(view)
            // The field is read at click time and sent as is. No length or format check is made
            // here.
            val smsCode = requireView().findViewById<TextInputEditText>(R.id.verifyPhoneNumber_txSmsInput)?.text.toString()
            myPresenter.sendOtp(smsCode)
        }
        requireView().findViewById<TextInputEditText>(R.id.verifyPhoneNumber_txSmsInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each change forwards the whole current text, not just the inserted part.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                myPresenter.onOtpTextChanged(s.toString())
            }
        })
    }

    private fun updateUi() {
        // The phone number is inserted into the subtitle's format string.
        requireView().findViewById<FontableTextView>(R.id.verifyPhoneNumber_lblSubtitle)?.text = getString(R.string.verify_mobile_number_subtitle, myPhoneNumber)
    }

    /**
     * Screen name reported for event tracking.
     */
    override fun getScreenViewName() = EventScreenNames.JOB_PHONE_VERIFICATION.toString()

    /**
     * Must be implemented by the hosting activity; onAttach enforces this.
     */
    interface Callback {
        fun onMobileVerificationComplete()
        fun onMobileVerificationBack()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param phoneNumber The user's phone number
         * @param email The user's email
         * @return A new instance of fragment VerifyPhoneNumberFragment.
         */
        @JvmStatic
        fun newInstance(phoneNumber: String, email: String): VerifyPhoneNumberFragment {
            // Values go into the arguments bundle rather than fields, so onCreate can read them
            // again after the fragment is recreated.
            return VerifyPhoneNumberFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MOBILE_NUMBER, phoneNumber)
                    putString(ARG_EMAIL, email)
                }
            }
        }
    }
}

// Pads the child view by the keyboard height (minus the system bar) and consumes the insets on this view.
private fun View?.fitSystemWindowsAndAdjustResize(childView: View) =
    this?.let { view ->
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            view.fitsSystemWindows = true

            // Same arithmetic as onVisibilityChanged: the keyboard height minus the bottom system
            // bar, or 0 when no keyboard is shown.
            val systemBarsHeight = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val toPad = if (imeHeight > 0) {
                imeHeight - systemBarsHeight
            } else {
                imeHeight
            }
            // Despite the name, these insets carry the computed bottom padding as a system-bar
            // inset.
            val noInsets = WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(0, 0, 0, toPad)
                )
                .build()
            // Only the child view receives the adjusted insets.
            ViewCompat.onApplyWindowInsets(
                childView,
                noInsets
            )
            // Returning CONSUMED stops the root from passing the real insets down to its children.
            WindowInsetsCompat.CONSUMED
        }
    }
