/*
 * Shows the screen that follows a successful e-mail verification request. It displays the address
 * from its arguments, opens the device's e-mail app on request, and passes back and help taps to
 * the host activity through Callback. Android runs onAttach, onCreate, onCreateView and
 * onViewCreated in that order. So the listener is set before any click, the email is read before
 * the view shows it, and the help link has its text before it is underlined.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import com.mitetro.common.android.R
import com.mitetro.common.android.ui.HipFragment

class PasswordLessEmailVerificationFragment : HipFragment<PasswordLessEmailVerificationPresenter>(),
                                               PasswordLessEmailVerificationPresenter.Contract,
                                               View.OnClickListener
{
    // Host activity seen as Callback. It is set in onAttach and cleared in onDetach, so clicks
    // reach the host only while the fragment is attached.
    private var myListener: Callback? = null

    // Assigned from the arguments in onCreate. Being lateinit, reading it before then throws.
    lateinit var email: String

    interface Callback
    {
        fun emailVerificationBackBtnPressed()

        fun emailVerificationNeedHelpPressed()
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // The host must implement Callback. Any other context fails when the fragment attaches,
        // not at the first click.
        when (context)
        {
            is Callback ->
            {
                myListener = context
            }
            else ->
            {
                throw RuntimeException(context.toString() + " must implement PasswordLessEmailVerificationFragment.Callback")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The fragment needs arguments holding a string under PARAM_ARGS_EMAIL. With no arguments
        // the !! throws, and with the key missing the cast of null to String throws.
        val arguments = arguments!!
        email = arguments[PasswordLessLoginActivity.PARAM_ARGS_EMAIL] as String

        // ViewModelProviders keeps the view model across configuration changes, while a new
        // presenter wraps it on each onCreate.
        val viewModel = ViewModelProviders.of(this).get(PasswordLessEmailVerificationViewModel::class.java)
        val presenter = PasswordLessEmailVerificationPresenter(this, viewModel)
        myPresenter = presenter

        presenter.initialise()
    }

    private var myEmailVerificationNeedHelpLink: TextView? = null
    private var myEmailVerificationOpenEmailLink: TextView? = null
    private var myEmailVerificationBackBtn: ImageView? = null
    private var myEmailVerificationEmail: TextView? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_passwordlessemailverification, container, false)

        ButterKnife.bind(this, view)

        myEmailVerificationNeedHelpLink = view.findViewById(R.id.passwordless_emailverification_needhelp)
        myEmailVerificationOpenEmailLink = view.findViewById(R.id.passwordless_emailverification_openemail)
        myEmailVerificationBackBtn = view.findViewById(R.id.passwordless_emailverification_back_btn)
        myEmailVerificationEmail = view.findViewById(R.id.passwordless_emailverification_email)

        // An empty address leaves the layout's own text in place.
        if (!TextUtils.isEmpty(email))
        {
            myEmailVerificationEmail!!.text = email
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The whole label is underlined. For a 10-character text the span covers 0 to 10, with
        // flags 0.
        val emailVerificationMessageTxt = myEmailVerificationNeedHelpLink!!.text
        val emailVerificationContent = SpannableString(emailVerificationMessageTxt)
        emailVerificationContent.setSpan(UnderlineSpan(), 0, emailVerificationMessageTxt.length, 0)

        myEmailVerificationNeedHelpLink!!.text = emailVerificationContent

        // The three views share this fragment as listener, and onClick tells them apart by id.
        myEmailVerificationOpenEmailLink!!.setOnClickListener(this@PasswordLessEmailVerificationFragment)
        myEmailVerificationNeedHelpLink!!.setOnClickListener(this@PasswordLessEmailVerificationFragment)
        myEmailVerificationBackBtn!!.setOnClickListener(this@PasswordLessEmailVerificationFragment)

    }

    override fun onDetach()
    {
        super.onDetach()
        myListener = null
    }

    // Help and back are passed to the host, and open e-mail is handled here. Any other id does
    // nothing.
    override fun onClick(view: View?)
    {
        view!!.apply {

            when(id)
            {
                R.id.passwordless_emailverification_needhelp ->
                     myListener!!.emailVerificationNeedHelpPressed()

                R.id.passwordless_emailverification_back_btn ->
                    myListener!!.emailVerificationBackBtnPressed()

                R.id.passwordless_emailverification_openemail ->
                    openEmailApp()
            }
        }
    }

    // ACTION_MAIN with CATEGORY_APP_EMAIL starts the main screen of an e-mail app, not a compose
    // screen. FLAG_ACTIVITY_NEW_TASK opens it in its own task. If no app matches, the thrown
    // ActivityNotFoundException is caught and the tap has no effect.
    private fun openEmailApp()
    {
        try
        {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException)
        {
            // user doesn't have an email app installed
        }

    }
}
