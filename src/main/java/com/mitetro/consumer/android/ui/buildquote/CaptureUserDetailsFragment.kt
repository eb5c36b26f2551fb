/*
 * Collects a user's name, email and phone for a quote request, validates them on submit and passes
 * the result to the hosting activity through Callback. onAttach requires the host to implement
 * Callback, and onViewCreated then wires listeners, prefills fields from the signed-in account and
 * sets up the terms and privacy links. Pressing the complete button tracks the press, builds a
 * UserDetails from the fields, validates every field and, only if all pass, calls the host's two
 * callbacks in order. myListener lives from attach to detach, and myUserDetails, when set before
 * the view is created, supplies the phone number.
 */
package com.mitetro.consumer.android.ui.buildquote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.OnBackPressedListener
import com.mitetro.common.android.ui.WebviewActivity
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.utils.StringUtils
import com.mitetro.common.android.utils.makeTextLink
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory

/**
 * Only the phone field is editable here, since name and email are disabled after being filled from
 * the account.
 */
class CaptureUserDetailsFragment : HipFragment<HipPresenter<*>>(), OnBackPressedListener {

    companion object {
        @JvmStatic
        fun newInstance(): CaptureUserDetailsFragment {
            return CaptureUserDetailsFragment()
        }
    }

    /**
     * On a valid submit the host gets onDetailsCaptured with the details first, then
     * onFinishedDetailsCapture after the keyboard is hidden.
     */
    interface Callback {
        fun onDetailsCaptured(userDetails: CaptureUserDetailsFragment.UserDetails)
        fun onFinishedDetailsCapture()
    }

    /**
     * Set in onAttach and nulled in onDetach, so the safe calls in onCompleteClick do nothing
     * while detached.
     */
    private var myListener: CaptureUserDetailsFragment.Callback? = null
    /**
     * Only its phoneNumber is ever read, in fillTextFields, where it overrides the account's
     * phone.
     */
    private var myUserDetails: UserDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateWithProgressBar(R.layout.fragment_capture_user_details, container)

    /**
     * Listeners are attached before fillTextFields, so the setText calls there already fire the
     * text watchers, which reset each layout to the cleared error state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        fillTextFields()
        setupTncText()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement Callback fails here with a RuntimeException, so a
        // missing listener surfaces at attach time rather than on submit.
        if (context is CaptureUserDetailsFragment.Callback) {
            myListener = context
        }

        if (myListener == null) {
            throw RuntimeException(
                context.toString() + " must implement " + CaptureUserDetailsFragment::class.java.toString() + ".OnCallback"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the fragment pauses, including when a webview for the terms
        // or policy opens on top.
        hideSoftKeyboard()
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    /**
     * Only records the back press as an event; it always returns false and changes no state.
     */
    override fun onBackPressed(): Boolean {
        trackPressButton(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
            "Back",
            PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
        return false
    }

    /**
     * Takes effect only if called before onViewCreated, because the stored value is read once when
     * the fields are filled.
     */
    fun setUserDetails(userDetails: UserDetails?) {
        this.myUserDetails = userDetails
    }

    /**
     * The phone field takes the first of myUserDetails.phoneNumber, the account mobile, or the
     * account home phone. For example, with an empty mobile and a set home phone, the home phone
     * shows unless myUserDetails is non-null, in which case its phoneNumber replaces it even when
     * that is null.
     */
    private fun fillTextFields() {

        val user = UserAccountMgr.getInstance().user
        requireView().findViewById<TextInputEditText>(R.id.capture_txbUsername).setText(user.fullName)
        // Disabled so the name always matches the account; the email field below is handled the
        // same way.
        requireView().findViewById<TextInputEditText>(R.id.capture_txbUsername).setEnabled(false)

        requireView().findViewById<TextInputEditText>(R.id.capture_txbEmail).setText(user.email)
        requireView().findViewById<TextInputEditText>(R.id.capture_txbEmail).setEnabled(false)

        if (!TextUtils.isEmpty(user.mobile)) {
            requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone)
                .setText(user.mobile)
        } else if (!TextUtils.isEmpty(user.homePhone)) {
            requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone)
                .setText(user.homePhone)
        }

        if (myUserDetails != null) {
            requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone)
                .setText(myUserDetails?.phoneNumber)
        }
    }

    /**
     * Adds two clickable spans, both in the orange colour, to the same text view: one for the
     * terms highlight text and one for the privacy policy text.
     */
    private fun setupTncText() {
        requireView().findViewById<FontableTextView>(R.id.capture_txbTnC)
            .makeTextLink(
                getString(R.string.build_quote_get_tnc_highlight_text),
                false,
                ContextCompat.getColor(requireContext(), R.color.hipages_orange)
            ) {
                onTncClick()
            }

        requireView().findViewById<FontableTextView>(R.id.capture_txbTnC)
            .makeTextLink(
                getString(R.string.build_quote_get_policy_highlight_text),
                false,
                ContextCompat.getColor(requireContext(), R.color.hipages_orange)
            ) {
                onPrivacyPolicyClick()
            }
    }

    private fun setupListeners() {
        // The press is tracked before validation, so it is recorded even when the form turns out
        // invalid.
        requireView().findViewById<FontableButton>(R.id.capture_btnComplete)
            .setOnClickListener {
                trackPressNextEvent()
                onCompleteClick()
            }

        // Each field reports a tracking event only when it gains focus, not when it loses it.
        requireView().findViewById<TextInputEditText>(R.id.capture_txbUsername)
            .setOnFocusChangeListener { _, hasFocus -> onUsernameFocusChange(hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.capture_txbEmail)
            .setOnFocusChangeListener { _, hasFocus -> onEmailFocusChange(hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone)
            .setOnFocusChangeListener { _, hasFocus -> onPhoneFocusChange(hasFocus) }

        // Any edit to a field clears that field's error message and background, so an error stays
        // visible only until the user changes the text.
        requireView().findViewById<TextInputEditText>(R.id.capture_txbUsername).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onNameTextChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.capture_txbEmail).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onEmailTextChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                onPhoneTextChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Passes string resource ids rather than strings for the URL and title; unlike the privacy
     * policy link, this click is also tracked.
     */
    private fun onTncClick() {
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra("URL_RES", R.string.webview_terms_and_conditions)
        intent.putExtra("TITLE_RES", R.string.title_activity_terms)
        startActivity(intent)
        trackPressLink(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
            "Terms and Conditions",
            PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
        )
    }

    private fun onPrivacyPolicyClick() {
        val intent = Intent(context, WebviewActivity::class.java)
        intent.putExtra("URL_RES", R.string.webview_privacy_policy)
        intent.putExtra("TITLE_RES", R.string.title_activity_privacy_policy)
        startActivity(intent)
    }

    /**
     * Checks all three fields without stopping at the first failure, so every invalid field shows
     * its error at once; isValidForm only ever goes from true to false.
     */
    private fun onCompleteClick() {
        // Validate name
        var isValidForm = true
        val userDetails = createUserDetails()
        if (TextUtils.isEmpty(userDetails.name)) {
            isValidForm = false
            requireView().findViewById<TextInputLayout>(R.id.name_til)?.error =
                getString(R.string.contact_details_mandatory_name)
            setErrorStateBackground(requireView().findViewById<TextInputLayout>(R.id.name_til))
        } else {
            requireView().findViewById<TextInputLayout>(R.id.name_til)?.isErrorEnabled = false
        }

        // Validate email
        if (TextUtils.isEmpty(userDetails.email)) {
            isValidForm = false
            requireView().findViewById<TextInputLayout>(R.id.email_til)?.error =
                getString(R.string.contact_details_mandatory_email)
            setErrorStateBackground(requireView().findViewById<TextInputLayout>(R.id.email_til))
        } else if (!StringUtils.isValidEmail(userDetails.email!!)) {
            isValidForm = false
            requireView().findViewById<TextInputLayout>(R.id.email_til)?.error =
                getString(R.string.contact_details_email_invalid)
            setErrorStateBackground(requireView().findViewById<TextInputLayout>(R.id.email_til))
        } else {
            requireView().findViewById<TextInputLayout>(R.id.email_til)?.isErrorEnabled = false
        }

        // Validate number
        val validationResult = StringUtils.validatePhoneNumber(userDetails.phoneNumber ?: "")

        if (!validationResult.isValid) {
            isValidForm = false
            requireView().findViewById<TextInputLayout>(R.id.phone_til)?.error = validationResult.message
            setErrorStateBackground(requireView().findViewById<TextInputLayout>(R.id.phone_til))
        } else {
            requireView().findViewById<TextInputLayout>(R.id.phone_til)?.isErrorEnabled = false
        }

        // The order matters to the host: details are delivered, the keyboard is hidden, then
        // completion is signalled, and only after that is the submit tracked.
        if (isValidForm) {
            myListener?.onDetailsCaptured(userDetails)
            hideSoftKeyboard()
            myListener?.onFinishedDetailsCapture()

            trackPressButton(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
                "Submit Job",
                PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
            )
        }
    }

    private fun onUsernameFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            trackPressField(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
                "Full Name Input",
                PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
            )
        }
    }

    private fun onEmailFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            trackPressField(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
                "Email Address Input",
                PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
            )
        }
    }

    private fun onPhoneFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            trackPressField(
                ConsumerEventCategory.GET_QUOTES,
                ConsumerEventAction.PROVIDE_CONTACT_DETAILS,
                "Contact Number Input",
                PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())
            )
        }
    }

    /**
     * These three handlers run on every edit through the watchers set up in setupListeners.
     */
    private fun onNameTextChanged() {
        clearErrorStateForTIL(requireView().findViewById<TextInputLayout>(R.id.name_til))
    }

    private fun onEmailTextChanged() {
        clearErrorStateForTIL(requireView().findViewById<TextInputLayout>(R.id.email_til))
    }

    private fun onPhoneTextChanged() {
        clearErrorStateForTIL(requireView().findViewById<TextInputLayout>(R.id.phone_til))
    }

    /**
     * Reads the fields as they are now; empty fields yield "" rather than null, which the isEmpty
     * checks in onCompleteClick treat as missing.
     */
    private fun createUserDetails(): CaptureUserDetailsFragment.UserDetails {
        val name = requireView().findViewById<TextInputEditText>(R.id.capture_txbUsername)?.text.toString()
        val email = requireView().findViewById<TextInputEditText>(R.id.capture_txbEmail)?.text.toString()
        val phoneNumber = requireView().findViewById<TextInputEditText>(R.id.capture_txbPhone)?.text.toString()
        return CaptureUserDetailsFragment.UserDetails(name = name, email = email, phoneNumber = phoneNumber)
    }

    /**
     * Colours the whole TextInputLayout, not just the input; clearErrorStateBackground resets it
     * to plain white.
     */
    private fun setErrorStateBackground(view: View?) {
        view?.setBackgroundColor(
            this.resources.getColor(
                R.color.contact_details_error_background,
                context?.theme
            )
        )
    }

    /**
     * Clears both the background and the error message, undoing both parts of what onCompleteClick
     * sets on failure.
     */
    private fun clearErrorStateForTIL(til: TextInputLayout?) {
        clearErrorStateBackground(til)
        til?.isErrorEnabled = false
    }

    private fun clearErrorStateBackground(view: View?) {
        view?.setBackgroundColor(this.resources.getColor(android.R.color.white, context?.theme))
    }

    /**
     * Uses the CONTACT_DETAILS action, while the other events in this fragment use
     * PROVIDE_CONTACT_DETAILS.
     */
    private fun trackPressNextEvent() {
        val platformContext = PlatformFeatureContext()
            .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        trackItem(
            ConsumerEventCategory.GET_QUOTES,
            ConsumerEventAction.CONTACT_DETAILS,
            "Press Next Button",
            platformContext
        )
    }

    override fun getScreenViewName(): String {
        return EventScreenNames.JOB_CONTACT_DETAILS.toString()
    }

    /**
     * Every screen view carries a single context that tags it with the get-quotes platform value
     * in slot 1.
     */
    override fun getScreenContexts(): Array<EventContext> {
        // This tracking event provide extra context to the event
        val eventContext = PlatformFeatureContext()
            .addValue(1, EventPlatformContext.GET_QUOTES.toString())
        return arrayOf(eventContext)
    }

    /**
     * All fields default to null, but instances built by createUserDetails always hold strings,
     * possibly empty.
     */
    data class UserDetails(val name: String? = null, val email: String? = null, val phoneNumber: String? = null)
}
