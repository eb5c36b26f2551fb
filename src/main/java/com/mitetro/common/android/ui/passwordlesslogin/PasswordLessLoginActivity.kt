/*
 * Hosts the passwordless login flow in one container and swaps screen fragments as their callbacks
 * arrive. The login screen comes first. A sent code leads to the PIN screen, an unsent one to the
 * password screen, and a successful verification-email request to the e-mail verification screen.
 * Each later screen goes on the back stack, so the back callbacks return to the previous one. The
 * e-mail reported by the login screen is kept in userEmail and passed on as an argument. Every
 * login success ends in handleLoginResponse.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mitetro.common.android.R
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.VerifyPinData
import com.mitetro.common.android.ui.HipActivity

open class PasswordLessLoginActivity : HipActivity(),
                                         PasswordLessVerifyPinViewFragment.Callback,
                                         PasswordLessLoginViewFragment.Callback,
                                         PasswordLessLoginWithPassViewFragment.Callback,
                                         PasswordLessEmailVerificationFragment.Callback
{
    companion object
    {
        // Intent extra that turns on the Facebook button of the login screen. It defaults to false
        // when absent.
        const val PARAM_SHOW_FB_LOGIN_BUTTON = "PARAM_SHOW_FB_LOGIN_BUTTON"

        // Argument keys shared with the screen fragments. The e-mail verification fragment reads
        // its address under PARAM_ARGS_EMAIL.
        var PARAM_ARGS_VERIFYPIN_DATA = "verifyPinData"
        var PARAM_ARGS_EMAIL = "email"
    }

    // Set by sendSMSAPISuccess or emailNotRegistered. Every show method except the first reads it,
    // so calling one before either callback throws because the property is uninitialised.
    protected lateinit var userEmail: String

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setFullScreenView()
        setContentView(R.layout.activity_passwordlesslogin)
        // On recreation the fragment manager restores the existing fragments, so the first screen
        // is added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null)
        {
            showPasswordLessLoginScreen()
        }
    }

    fun showPasswordLessLoginScreen()
    {
        var showFacebookLoginButton = this.intent.getBooleanExtra(PARAM_SHOW_FB_LOGIN_BUTTON, false)

        // Added without a back-stack entry, so it stays as the base screen that later screens
        // return to.
        supportFragmentManager.beginTransaction()
            .add(R.id.passwordless_main, PasswordLessLoginViewFragment.newInstance(showFacebookLoginButton))
            .commit()
    }

    fun showPasswordLessVerifyPinScreen(verifyPinData: VerifyPinData)
    {
        val verifyPinViewFragment: Fragment = PasswordLessVerifyPinViewFragment()

        var bundle = Bundle()
        bundle.putParcelable(PARAM_ARGS_VERIFYPIN_DATA, verifyPinData)
        bundle.putString(PARAM_ARGS_EMAIL, userEmail)

        verifyPinViewFragment.arguments = bundle

        // replace plus addToBackStack means one popBackStack removes this screen and brings back
        // the one it replaced. The entry is named after the fragment class.
        supportFragmentManager.beginTransaction().replace(R.id.passwordless_main, verifyPinViewFragment)
            .addToBackStack(PasswordLessVerifyPinViewFragment::class.java.canonicalName)
            .commit()
    }

    fun showPasswordLessLoginWithPassViewScreen()
    {
        val loginWithPassViewFragment: Fragment = PasswordLessLoginWithPassViewFragment()

        var bundle = Bundle()
        bundle.putString(PARAM_ARGS_EMAIL, userEmail)

        loginWithPassViewFragment.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.passwordless_main, loginWithPassViewFragment)
            .addToBackStack(PasswordLessLoginWithPassViewFragment::class.java.canonicalName)
            .commit()
    }

    fun showPasswordLessEmailVerificationViewScreen()
    {
        val loginEmailVerificationViewFragment: Fragment = PasswordLessEmailVerificationFragment()

        var bundle = Bundle()
        bundle.putString(PARAM_ARGS_EMAIL, userEmail)

        loginEmailVerificationViewFragment.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.passwordless_main, loginEmailVerificationViewFragment)
            .addToBackStack(PasswordLessEmailVerificationFragment::class.java.canonicalName)
            .commit()
    }

    override fun openListYourBusinessWebView()
    {

    }

    // smsSent picks the next step. If true, the PIN screen gets the pin data; if false, the
    // password screen opens. Both receive the stored email.
    override fun sendSMSAPISuccess(verifyPinData: VerifyPinData, email: String)
    {
        userEmail = email

        if (verifyPinData.smsSent)
        {
            showPasswordLessVerifyPinScreen(verifyPinData)
        }
        else
        {
            showPasswordLessLoginWithPassViewScreen()
        }
    }

    // Only records the address; no screen change follows here.
    override fun emailNotRegistered(email: String)
    {
        userEmail = email
    }

    // Pops the entry pushed by showPasswordLessVerifyPinScreen and returns to the screen below it.
    override fun verifyPinBackBtnPressed()
    {
        supportFragmentManager.popBackStack()
    }

    override fun loginWithPasswordBackBtnPressed()
    {
        supportFragmentManager.popBackStack()
    }

    override fun loginWithPassClicked()
    {
        showPasswordLessLoginWithPassViewScreen()
    }

    // PIN, password and Facebook logins all converge on handleLoginResponse, so one override
    // handles all three.
    override fun verifyPinLoginComplete(response: ModelBase<AuthenticatedUser>)
    {
        handleLoginResponse(response)
    }


    override fun loginWithEmailPassSuccess(response: ModelBase<AuthenticatedUser>)
    {
        handleLoginResponse(response)
    }


    override fun loginWithFacebookSuccess(response: ModelBase<AuthenticatedUser>)
    {
        handleLoginResponse(response)
    }


    override fun emailVerificationBackBtnPressed()
    {
        supportFragmentManager.popBackStack()
    }

    override fun sendEmailVerificationAPISuccess()
    {
        showPasswordLessEmailVerificationViewScreen()
    }

    override fun emailVerificationNeedHelpPressed()
    {

    }


    // The login fragment's view-model factory dereferences this with !!. While it returns null,
    // that fragment fails in onCreate, so a host that shows it must override this.
    override fun getPasswordLessRequestManager(): PasswordLessRequestMgr?
    {
        return null
    }

    // Open and empty here; the authenticated-user response is not handled by this class itself.
    protected open fun handleLoginResponse(response: ModelBase<AuthenticatedUser>)
    {

    }
}
