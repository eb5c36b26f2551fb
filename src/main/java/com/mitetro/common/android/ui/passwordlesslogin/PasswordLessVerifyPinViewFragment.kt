/*
 * Runs the screen where a user types a four-digit code to log in without a password, using four
 * single-character boxes. The host must implement Callback: onAttach checks this, onCreate takes
 * the host's request manager to build the view model and presenter, and onCreateView binds the
 * views. Text watchers move focus from box to box, and the fourth box sends the joined code to the
 * presenter. The presenter answers through the Contract methods, which hide the progress bar and
 * then either hand the result to the host or show a dialog.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.ButterKnife

import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.utils.setSafeInset
import com.mitetro.common.android.utils.SafeInsetType

import java.util.EnumSet

@Suppress("UsePropertyAccessSyntax")
class PasswordLessVerifyPinViewFragment : HipFragment<PasswordLessVerifyPinViewPresenter>(), PasswordLessVerifyPinViewPresenter.Contract, View.OnClickListener {

    /**
     * The host activity must implement this; the inherited interface supplies the request manager
     * that onCreate reads.
     */
    interface Callback : PasswordlLessLoginCallback {
        fun verifyPinBackBtnPressed()
        fun loginWithPassClicked()
        fun verifyPinLoginComplete(authenticatedUser: ModelBase<AuthenticatedUser>)
    }

    /**
     * All view fields stay null until initialiseViews runs from onCreateView, so they cannot be
     * used before the view exists.
     */
    private var myResendCodeTV: TextView? = null
    private var myListener: Callback? = null
    private var myLoginWithPassTV: TextView? = null
    private var myVerifyPinBackIcon: ImageView? = null
    private var myVerifyPinTitle: TextView? = null
    private var myVerifyPinResendCodeLink: TextView? = null
    private var myVerifyPinEdText1: EditText? = null
    private var myVerifyPinEdText2: EditText? = null
    private var myVerifyPinEdText3: EditText? = null
    private var myVerifyPinEdText4: EditText? = null
    /**
     * Filled in onCreate from the fragment arguments; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var argsData: VerifyPinData
    lateinit var email: String

    /**
     * Rejecting a host without Callback here is what lets later code use myListener with !!
     * between attach and detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Callback) {
            myListener = context as? Callback
        } else {
            throw RuntimeException("$context must implement PasswordLessVerifyPinViewFragment.Callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both argument keys must be present with the right types, otherwise the cast throws and
        // the fragment fails to create.
        argsData = arguments!![PasswordLessLoginActivity.PARAM_ARGS_VERIFYPIN_DATA] as VerifyPinData
        email = arguments!![PasswordLessLoginActivity.PARAM_ARGS_EMAIL] as String

        val requestMgr = myListener!!.getPasswordLessRequestManager()
        // A custom factory is needed because the view model takes the request manager in its
        // constructor. The provider keeps one instance per fragment, so the factory runs only when
        // no stored instance exists.
        val viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PasswordLessVerifyPinViewModel(requestMgr!!) as T
            }
        }).get(PasswordLessVerifyPinViewModel::class.java)
        // The presenter gets this fragment as its Contract. initialise runs before onCreateView,
        // so the views are not yet bound at that point.
        val presenter = PasswordLessVerifyPinViewPresenter(this, viewModel)
        myPresenter = presenter

        presenter.initialise()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View? = inflateWithProgressBar(R.layout.fragment_passwordlessverifypin, container)
        ButterKnife.bind(this, v!!)

        initialiseViews(v)

        return v
    }

    private fun initialiseViews(v: View?) {
        myResendCodeTV = v!!.findViewById(R.id.pwdless_resend_code_link)
        myLoginWithPassTV = v.findViewById(R.id.pwdless_login_with_password_link)
        myVerifyPinBackIcon = v.findViewById(R.id.passwordless_verifypin_back_btn)
        myVerifyPinTitle = v.findViewById(R.id.passwordless_verifypin_title)
        // Uses the same id as myResendCodeTV, so both fields refer to one view.
        myVerifyPinResendCodeLink = v.findViewById(R.id.pwdless_resend_code_link)

        myVerifyPinEdText1 = v.findViewById(R.id.pwdless_verifypin_edtxt_1)
        myVerifyPinEdText2 = v.findViewById(R.id.pwdless_verifypin_edtxt_2)
        myVerifyPinEdText3 = v.findViewById(R.id.pwdless_verifypin_edtxt_3)
        myVerifyPinEdText4 = v.findViewById(R.id.pwdless_verifypin_edtxt_4)

        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open for PIN entry; onPause hides it again.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        // Each box gets its own watcher built with that box, so the watcher can tell which box
        // changed from the view's id.
        myVerifyPinEdText1!!.requestFocus()
        myVerifyPinEdText1!!.addTextChangedListener(GenericTextWatcher(myVerifyPinEdText1!!))

        myVerifyPinEdText2!!.addTextChangedListener(GenericTextWatcher(myVerifyPinEdText2!!))

        myVerifyPinEdText3!!.addTextChangedListener(GenericTextWatcher(myVerifyPinEdText3!!))

        myVerifyPinEdText4!!.addTextChangedListener(GenericTextWatcher(myVerifyPinEdText4!!))

        v.findViewById<ImageView?>(R.id.passwordless_verifypin_logo)?.setSafeInset(EnumSet.of(SafeInsetType.TOP))
        myVerifyPinBackIcon?.setSafeInset(EnumSet.of(SafeInsetType.TOP))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wraps the existing label text in a span that underlines its whole length, so the two
        // links look like links.
        val content1 = myResendCodeTV!!.text
        val content2 = SpannableString(content1)
        content2.setSpan(UnderlineSpan(), 0, content1.length, 0)
        myResendCodeTV!!.text = content2

        val content3 = myLoginWithPassTV!!.text
        val content4 = SpannableString(content3)
        content4.setSpan(UnderlineSpan(), 0, content3.length, 0)
        myLoginWithPassTV!!.text = content4

        // The title is formatted with the last three digits of the mobile number that the code was
        // sent to.
        myVerifyPinTitle!!.text = getString(R.string.passwordless_verifypin_title, argsData.mobileLastThreeDigits)

        // All four clicks go through onClick. The resend link is registered twice because of the
        // shared id, and the second call only sets the same listener again.
        myResendCodeTV!!.setOnClickListener(this)
        myLoginWithPassTV!!.setOnClickListener(this)
        myVerifyPinBackIcon!!.setOnClickListener(this)
        myVerifyPinResendCodeLink!!.setOnClickListener(this)
    }

    override fun onPause() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the keyboard opened in initialiseViews. This relies on the view still existing
        // when onPause runs.
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        super.onPause()
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    /**
     * Dispatches on the clicked view's id, and ids not listed are ignored. Resend shows the
     * progress bar before calling the presenter, and sendSMSAPISuccess or sendSMSAPIFail hides it.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.pwdless_resend_code_link -> {
                trackPressLabel(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_CODE,
                    "Resend Code",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                showProgressBar()
                (myPresenter as PasswordLessVerifyPinViewPresenter).resendCodeClicked(email)
            }
            R.id.pwdless_login_with_password_link -> {
                trackPressLabel(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_CODE,
                    "Log in with your password",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                // Navigation is left to the host; this fragment only records the tap and reports
                // it.
                myListener!!.loginWithPassClicked()
            }
            R.id.passwordless_verifypin_back_btn -> {
                trackPressButton(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_CODE,
                    "Back",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                myListener!!.verifyPinBackBtnPressed()
            }
        }
    }

    /**
     * Hides the progress bar shown when the fourth digit was typed, then passes the authenticated
     * user to the host.
     */
    override fun verifyPinLoginSuccess(modelBase: ModelBase<AuthenticatedUser>) {
        hideProgressBar()
        trackItem(
            EventCategoryImpl.LOGIN,
            EventActionImpl.LOG_IN_USING_CODE,
            "Successful Server Response"
        )
        myListener!!.verifyPinLoginComplete(modelBase)
    }

    /**
     * The dialog text comes from fixed string resources, and the four boxes keep what the user
     * typed.
     */
    override fun verifyPinLoginFail(errorMsg: String) {
        hideProgressBar()
        trackItem(
            EventCategoryImpl.LOGIN,
            EventActionImpl.LOG_IN_USING_CODE,
            "Failed Response from Server"
        )
        /*Show Alert*/
        val errorTitle = getString(R.string.login_error_title)
        val errorMsg = getString(R.string.pin_verification_failed)
        showDialog(errorTitle, errorMsg)
    }

    /**
     * Confirms that a new code was sent; the returned VerifyPinData is not applied to this screen.
     */
    override fun sendSMSAPISuccess(verifyPinData: VerifyPinData) {
        hideProgressBar()
        val errorTitle = getString(R.string.success)
        val errorMsg = getString(R.string.code_has_been_sent_successfully)
        showDialog(errorTitle, errorMsg)
    }

    override fun sendSMSAPIFail(errorMsg: String) {
        hideProgressBar()
        val errorTitle = getString(R.string.login_error_title)
        val errorMsg = getString(R.string.error_sending_code)
        showDialog(errorTitle, errorMsg)
    }

    /**
     * Only onTextChanged does anything. It branches on the id of the box this watcher was created
     * for.
     */
    inner class GenericTextWatcher constructor(var view: View) : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when (view.id) {
                R.id.pwdless_verifypin_edtxt_1 -> {
                    // Fires on every text change in the first box, including deletions.
                    trackPressField(
                        EventCategoryImpl.LOGIN,
                        EventActionImpl.LOG_IN_USING_CODE,
                        "first pin",
                        PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                    )
                    // For example, typing "7" in box 1 moves focus to box 2. Clearing a box leaves
                    // focus where it is, because empty text skips the move.
                    if (s!!.isNotEmpty()) {
                        myVerifyPinEdText2!!.requestFocus()
                    }
                }
                R.id.pwdless_verifypin_edtxt_2 -> {
                    if (s!!.isNotEmpty()) {
                        myVerifyPinEdText3!!.requestFocus()
                    }
                }
                R.id.pwdless_verifypin_edtxt_3 -> {
                    if (s!!.isNotEmpty()) {
                        myVerifyPinEdText4!!.requestFocus()
                    }
                }
                R.id.pwdless_verifypin_edtxt_4 -> {
                    if (s!!.isNotEmpty()) {
                        // The new text s stands in for box 4's content. If boxes 1 to 3 hold "1",
                        // "2", "3" and "4" is typed, "1234" is sent. Empty earlier boxes give a
                        // shorter code, and a null userId is sent as an empty string.
                        val verifyPin =
                            myVerifyPinEdText1!!.text.toString() + myVerifyPinEdText2!!.text.toString() + myVerifyPinEdText3!!.text.toString() + s
                        /*Call API here*/
                        showProgressBar()
                        (myPresenter as PasswordLessVerifyPinViewPresenter).callVerifyLoginWithPinCode(
                            argsData.userId ?: "", verifyPin
                        )
                    }
                }
            }
        }

    }

    /**
     * Tag passed to HipagesDialog when showing every dialog from this screen.
     */
    private val TAG_DIALOG = "TAG_DIALOG"

    /**
     * Shows a dialog with a title, a message and a single OK button, used for both success and
     * error notices.
     */
    fun showDialog(title: String, message: String) {
        HipagesDialog.Builder()
            .setTitle(title)
            .setDesc(message)
            .setPositiveBtnText(android.R.string.ok)
            .show(this, TAG_DIALOG)
    }
}
