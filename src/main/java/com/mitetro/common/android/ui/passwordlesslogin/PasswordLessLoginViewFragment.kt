/*
 * Each step of this screen starts a request and waits for a reply. Continue checks the typed
 * address, stores it in myEmail and asks the presenter to send a code. The reply comes back
 * through the presenter's live-data observer into sendSMSAPISuccess or sendSMSAPIFail, which pass
 * it to the host. Facebook results reach the LoginButton callback only because onActivityResult is
 * forwarded to myCallbackManager. The token is kept in myFbToken, so after a no-account reply the
 * create-account dialog's positive button can retry with isEmail set to true.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns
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

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.utils.SafeInsetType
import com.mitetro.common.android.utils.setSafeInset

import java.util.EnumSet

/**
 * Argument key written by newInstance and read in onCreateView, where a missing value counts as
 * false.
 */
private const val PARAM_SHOW_FB_BUTTON = "PARAM_SHOW_FB_BUTTON"
/**
 * Dialog tags let onPositiveClick tell which dialog was answered. Only the create-account dialog
 * leads to an action.
 */
private const val TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG"
private const val TAG_CREATE_ACCOUNT_DIALOG = "TAG_CREATE_ACCOUNT_DIALOG"

/**
 * E-mail step of passwordless login: sends the sign-in code for the e-mail, then the host shows the
 * PIN or password step, or sign up for an e-mail with no account. Facebook login is offered when the
 * arguments ask for it. The host activity must implement Callback.
 */
class PasswordLessLoginViewFragment : HipFragment<PasswordLessLoginViewPresenter>(),
    PasswordLessLoginViewPresenter.Contract,
    DialogInteraction,
    View.OnClickListener {

    private var myEmailEditText: EditText? = null
    private var myContinueBtn: Button? = null
    private var myFbLoginBtn: LoginButton? = null
    private var myListener: Callback? = null
    /**
     * The address as validated at the last Continue tap. Replies are reported with it, not with
     * whatever the field holds at that moment.
     */
    private var myEmail: String = ""
    /**
     * Created with the fragment. It only dispatches Facebook results that onActivityResult hands
     * to it.
     */
    private val myCallbackManager = CallbackManager.Factory.create()
    /**
     * Null until a Facebook login succeeds. It is kept so the create-account retry can reuse the
     * same token without asking Facebook again.
     */
    private var myFbToken: String? = null

    companion object {
        @JvmStatic
        fun newInstance(showFacebookLoginButton: Boolean): PasswordLessLoginViewFragment {
            val fragment = PasswordLessLoginViewFragment()
            fragment.arguments = Bundle().apply { putBoolean(PARAM_SHOW_FB_BUTTON, showFacebookLoginButton) }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Callback; otherwise attaching throws at once.
        if (context is Callback) {
            myListener = context
        } else {
            throw RuntimeException("$context must implement PasswordLessLoginViewFragment.Callback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach has already run, so myListener is set and the host supplies the request manager
        // here.
        val requestMgr = myListener!!.getPasswordLessRequestManager()
        // ViewModelProviders reuses an existing view model for this fragment. So the factory, and
        // the !! on the request manager, run only when none exists yet. A null manager from the
        // host then throws.
        val viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PasswordLessLoginViewModel(requestMgr!!) as T
            }
        }).get(PasswordLessLoginViewModel::class.java)
        // A new presenter wraps the view model on each onCreate, and initialise subscribes its
        // observers before any click can start a request.
        val presenter = PasswordLessLoginViewPresenter(this, viewModel)
        myPresenter = presenter
        presenter.initialise()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflateWithProgressBar(R.layout.fragment_passwordlesslogin, container)
        myEmailEditText = view.findViewById(R.id.passwordless_login_email_ed)
        myContinueBtn = view.findViewById(R.id.passwordless_login_continueBtn)
        myFbLoginBtn = view.findViewById(R.id.passwordless_login_fbBtn)
        view.findViewById<ImageView>(R.id.passwordless_login_logo).setSafeInset(EnumSet.of(SafeInsetType.TOP))
        myContinueBtn!!.setOnClickListener(this)
        view.findViewById<TextView>(R.id.passwordless_login_listBusiness).setOnClickListener(this)
        // requireArguments throws without arguments, and newInstance always sets them.
        initialiseFacebookLogin(requireArguments().getBoolean(PARAM_SHOW_FB_BUTTON, false))
        return view
    }

    private fun initialiseFacebookLogin(show: Boolean) {
        // When hidden, no callback is registered, so a Facebook result has nothing to handle it.
        myFbLoginBtn!!.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        // Binds the button to this fragment so the login result comes back through this fragment's
        // onActivityResult.
        myFbLoginBtn!!.setFragment(this)
        myFbLoginBtn!!.registerCallback(myCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The token is stored before the request so a later create-account retry can send
                // it again.
                myFbToken = result.accessToken.token
                showProgressBar()
                myPresenter.loginWithFacebook(myFbToken!!, false)
            }

            // Nothing to undo, because the progress bar is shown only after a successful Facebook
            // login.
            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                // A null message becomes an empty string, so the dialog still opens.
                loginWithFacebookFail(error.localizedMessage ?: "")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the FacebookCallback registered above is never called.
        myCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.passwordless_login_continueBtn -> {
                // Tracking runs before validation, so taps with an invalid address are counted
                // too.
                trackPressButton(
                    EventCategoryImpl.LOGIN,
                    EventActionImpl.LOG_INTO_APP,
                    "Continue",
                    PlatformFeatureContext().addValue(1, EventPlatformContext.LOGIN.toString())
                )
                val email = myEmailEditText!!.text.toString().trim()
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    myEmailEditText!!.error = getString(R.string.validation_enter_email_valid)
                    return
                }
                // Stored before the request so the reply can be reported with this exact address.
                myEmail = email
                showProgressBar()
                myPresenter.onPasswordLessLoginClicked(email)
            }
            R.id.passwordless_login_listBusiness -> myListener!!.openListYourBusinessWebView()
        }
    }

    /**
     * A code request for an e-mail that has no account comes back without a user id.
     */
    override fun sendSMSAPISuccess(data: VerifyPinData) {
        // The progress bar is hidden in both branches before the host is told.
        hideProgressBar()
        if (data.userId == null) {
            myListener!!.emailNotRegistered(myEmail)
        } else {
            myListener!!.sendSMSAPISuccess(data, myEmail)
        }
    }

    override fun sendSMSAPIFail(error: String) {
        hideProgressBar()
        // Passing 0 as the negative text gives a dialog with a single OK button.
        showDialog(getString(R.string.login_error_title), error, TAG_ERROR_DIALOG, android.R.string.ok, 0)
    }

    /**
     * The progress bar is left as it is and the response goes straight to the host.
     */
    override fun loginWithFacebookSuccess(response: ModelBase<AuthenticatedUser>) {
        myListener!!.loginWithFacebookSuccess(response)
    }

    override fun loginWithFacebookFail(error: String) {
        hideProgressBar()
        showDialog(getString(R.string.facebook_login_error_title), error, TAG_ERROR_DIALOG, android.R.string.ok, 0)
    }

    /**
     * Reached when the presenter sees the no-account code for a Facebook login.
     */
    override fun showCreateAccountDialog(msg: String) {
        hideProgressBar()
        showDialog(getString(R.string.login_create_account_title), msg, TAG_CREATE_ACCOUNT_DIALOG,
            R.string.login_create_account_button, R.string.login_create_account_back_button)
    }

    /**
     * positive and negative are string resource ids. A negative of 0 means no negative button:
     * error dialogs pass 0, while the create-account dialog passes both.
     */
    private fun showDialog(title: String, message: String, tag: String, positive: Int, negative: Int) {
        val dialogBuilder = HipagesDialog.Builder()
        dialogBuilder.setTitle(title)
            .setDesc(message)
            .setPositiveBtnText(positive)
        if (negative != 0) {
            dialogBuilder.setNegativeBtnText(negative)
        }
        dialogBuilder.show(this, tag)
    }

    override fun onPositiveClick(tag: String, extra: Parcelable?) {
        // Only the create-account dialog, with a stored token, leads to a retry. It repeats the
        // Facebook login with isEmail set to true. OK on an error dialog does nothing.
        if (tag == TAG_CREATE_ACCOUNT_DIALOG && myFbToken != null) {
            showProgressBar()
            myPresenter.loginWithFacebook(myFbToken!!, true)
        }
    }

    override fun onNegativeClick(tag: String, extra: Parcelable?) {}

    // Interface used to do the communication between parent and this fragment
    interface Callback : PasswordlLessLoginCallback {
        fun openListYourBusinessWebView()

        /**
         * email is the address validated at the Continue tap, not the field's current text.
         */
        fun sendSMSAPISuccess(verifyPinData: VerifyPinData, email: String)

        fun emailNotRegistered(email: String)

        fun loginWithFacebookSuccess(response: ModelBase<AuthenticatedUser>)
    }
}
