/*
 * A login step for a user whose email is already known. It takes a password and either logs in
 * with email and password or asks the server to send a login email link. The host must implement
 * Callback: onAttach keeps it, and onCreate reads the email argument, builds the presenter over a
 * view model that wraps the host's request manager, and calls initialise so results are observed.
 * Clicks start requests through the presenter, and the presenter reports outcomes through the
 * Contract methods. Those hide the progress bar, log a tracking event, and then either hand
 * success to the host or show an error dialog.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.ButterKnife

import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.EmailVerification
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.utils.SafeInsetType
import com.mitetro.common.android.utils.setSafeInset

import java.util.EnumSet

class PasswordLessLoginWithPassViewFragment : HipFragment<PasswordLessLoginWithPassViewPresenter>(),
    PasswordLessLoginWithPassViewPresenter.Contract,
    View.OnClickListener {

    private var myLoginWithPassEditText: EditText? = null
    private var myLoginWithPassLoginBtn: Button? = null
    private var myLoginWithPassSendLink: TextView? = null
    private var myLoginWithPassBackBtn: ImageView? = null

    private var myListener: Callback? = null
    lateinit var email: String

    private var TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a Callback fails at once with a RuntimeException, so the later
        // non-null asserts on myListener rely on the fragment being attached.
        if (context is Callback) {
            this.myListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement PasswordLessLoginWithPassViewFragment.Callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The email argument is required: a missing arguments bundle or a non-String value throws
        // here, before any presenter exists.
        email = arguments!![PasswordLessLoginActivity.PARAM_ARGS_EMAIL] as String
        val passwordLessRequestMgr = myListener!!.getPasswordLessRequestManager()
        // ViewModelProviders calls the factory only when no view model is already stored for this
        // fragment, so a kept instance keeps the request manager it was first built with.
        val presenter = PasswordLessLoginWithPassViewPresenter(
            this,
            ViewModelProviders.of(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A null request manager from the host throws here.
                    return PasswordLessLoginWithPassViewModel(passwordLessRequestMgr!!) as T
                }
            }).get(PasswordLessLoginWithPassViewModel::class.java)
        )
        myPresenter = presenter
        // Stores the email and subscribes to both request results, so responses reach the Contract
        // methods below; this must happen before any click can start a request.
        presenter.initialise(email)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentLoginContainer = inflateWithProgressBar(R.layout.fragment_passwordlessloginwithpass, container)
        ButterKnife.bind(this, fragmentLoginContainer)
        // Each view is looked up by id on the returned container and kept as a nullable field for
        // the click handling below.
        myLoginWithPassEditText = fragmentLoginContainer.findViewById(R.id.passwordless_loginwithpass_ed) as EditText?
        myLoginWithPassLoginBtn = fragmentLoginContainer.findViewById(R.id.passwordless_loginwithpass_loginBtn) as Button?
        myLoginWithPassSendLink = fragmentLoginContainer.findViewById(R.id.passwordless_loginwithpass_sendlink) as TextView?
        myLoginWithPassBackBtn = fragmentLoginContainer.findViewById(R.id.passwordless_loginwithpass_back_btn) as ImageView?
        myLoginWithPassBackBtn?.setSafeInset(EnumSet.of(SafeInsetType.TOP))
        fragmentLoginContainer.findViewById<ImageView>(R.id.passwordless_loginwithpass_logo).setSafeInset(EnumSet.of(SafeInsetType.TOP))
        return fragmentLoginContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Underline the send link text
        val text = myLoginWithPassSendLink!!.text
        val content = SpannableString(text)
        // The span runs from 0 to the full text length with no flags, so the whole label is
        // underlined.
        content.setSpan(UnderlineSpan(), 0, text.length, 0)
        myLoginWithPassSendLink!!.text = content
        // Add all the click listeners on the buttons/ imageview/textview
        myLoginWithPassLoginBtn!!.setOnClickListener(this)
        myLoginWithPassSendLink!!.setOnClickListener(this)
        myLoginWithPassBackBtn!!.setOnClickListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        // The host reference is released here, and the callbacks below assert it is non-null, so
        // they depend on results arriving while the fragment is attached.
        this.myListener = null
    }

    override fun onClick(view: View?) {
        // Only the three views wired in onViewCreated reach this method; any other id falls
        // through and does nothing.
        when (view!!.id) {
            R.id.passwordless_loginwithpass_loginBtn -> {
                trackPressButton(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_PASSWORD,
                    "Log In",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                // Check if the password has a value
                val password = myLoginWithPassEditText!!.text.toString()
                // An empty password only records the tracked press: no progress bar appears and no
                // request is sent.
                if (!TextUtils.isEmpty(password)) {
                    showProgressBar()
                    // The progress bar stays up until loginWithEmailPassFail hides it; on success
                    // the host takes over with it still shown.
                    myPresenter.callLoginWithEmailAndPassword(this.email, password)
                }
            }
            R.id.passwordless_loginwithpass_sendlink -> {
                trackPressLabel(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_PASSWORD,
                    "Send my log in email",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                // Sending the link needs only the stored email; emailVerificationAPISuccess or
                // emailVerificationAPIFail hides the progress bar afterwards.
                showProgressBar()
                // call API send email link
                (myPresenter as PasswordLessLoginWithPassViewPresenter).sendEmailLinkPressed(this.email)
            }
            R.id.passwordless_loginwithpass_back_btn -> {
                trackPressButton(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_IN_USING_PASSWORD,
                    "Back",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                // Back goes straight to the host with no request and no progress bar.
                this.myListener!!.loginWithPasswordBackBtnPressed()
            }
        }
    }

    /**
     * Success leaves the progress bar showing and passes the whole response, including the
     * authenticated user, to the host.
     */
    override fun loginWithEmailPassSuccess(modelBase: ModelBase<AuthenticatedUser>) {
        trackItem(EventCategoryImpl.LOGIN, EventActionImpl.LOG_IN_USING_PASSWORD, "Successful Server Response")
        this.myListener!!.loginWithEmailPassSuccess(modelBase)
    }

    /**
     * The message is either the server's message or the exception text chosen by the presenter,
     * and it is shown under the login error title.
     */
    override fun loginWithEmailPassFail(errorMsg: String) {
        hideProgressBar()
        trackItem(EventCategoryImpl.LOGIN, EventActionImpl.LOG_IN_USING_PASSWORD, "Failed Response from Server")
        val title = getString(R.string.login_error_title)
        showDialog(title, errorMsg)
    }

    /**
     * By the time this runs, the presenter has already recorded the email as awaiting
     * verification.
     */
    override fun emailVerificationAPISuccess(modelBase: ModelBase<EmailVerification>) {
        hideProgressBar()
        trackItem(EventCategoryImpl.LOGIN, EventActionImpl.LOG_IN_USING_PASSWORD, "Server Successfully Sent Email")
        this.myListener!!.sendEmailVerificationAPISuccess()
    }

    override fun emailVerificationAPIFail(errorMsg: String) {
        hideProgressBar()
        trackItem(EventCategoryImpl.LOGIN, EventActionImpl.LOG_IN_USING_PASSWORD, "Server Failed to Send Email")
        val title = getString(R.string.login_error_title)
        showDialog(title, errorMsg)
    }

    /**
     * Shows a one-button OK dialog tagged TAG_ERROR_DIALOG; both login failures and email-link
     * failures use it.
     */
    fun showDialog(title: String, message: String) {
        val dialogBuilder = HipagesDialog.Builder()
        dialogBuilder.setTitle(title)
            .setDesc(message)
            .setPositiveBtnText(android.R.string.ok)
        dialogBuilder.show(this, TAG_ERROR_DIALOG)
    }

    // Interface used to do the communication between parent and this fragment
    interface Callback : PasswordlLessLoginCallback {
        fun loginWithPasswordBackBtnPressed()

        /**
         * Receives the full response so the host can read the authenticated user from it.
         */
        fun loginWithEmailPassSuccess(authenticatedUserMB: ModelBase<AuthenticatedUser>)

        /**
         * Called after the email was sent and recorded as awaiting verification.
         */
        fun sendEmailVerificationAPISuccess()
    }

}
