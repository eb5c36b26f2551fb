/*
 * Hosts the login screen: it places a LoginFragment configured from the launching intent's extras,
 * receives that fragment's callbacks, and records screen and button tracking events. A successful
 * login passes the account intent's extras to the authenticator result. userLoggedIn may open the
 * React Native main activity, then finishes with RESULT_OK. EXTRA_SHOW_JOBS is read from the
 * current intent, which the fragment replaces just before a password login.
 */
package com.mitetro.consumer.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.accounts.AccountAuthenticatorActivity;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.utils.FragmentUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;

import static com.mitetro.common.android.track.EventActionImpl.LOG_INTO_APP;
import static com.mitetro.common.android.track.EventCategoryImpl.LOG_IN;
import static com.mitetro.common.android.track.EventPlatformContext.LOGIN;

public class LoginActivity extends AccountAuthenticatorActivity implements LoginFragment.OnLoginFragmentInteraction
{
	public static final String EXTRA_EMAIL = "EXTRA_EMAIL";
	public static final String EXTRA_FORGOT_PASSWORD = "EXTRA_FORGOT_PASSWORD";
	public static final String EXTRA_SHOW_JOBS = "EXTRA_SHOW_JOBS";
	public static final String EXTRA_EMAIL_SENT = "EXTRA_EMAIL_SENT";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		String email = getIntent().getStringExtra(EXTRA_EMAIL);
		boolean forgotPassword = getIntent().getBooleanExtra(EXTRA_FORGOT_PASSWORD, false);
		boolean emailSent = getIntent().getBooleanExtra(EXTRA_EMAIL_SENT, false);

		// Only on first creation: after recreation the fragment manager restores the fragment
		// stack, so adding again would stack a second LoginFragment.
		if (savedInstanceState == null)
		{
			FragmentUtils.replace(getSupportFragmentManager(), R.id.login_container, LoginFragment.newInstance(email, forgotPassword));
			// When the caller says the email was already sent, the verify-email screen is pushed
			// straight on top of the login form.
			if (emailSent)
			{
				this.onSendEmailVerify(email);
			}
		}
	}

	@Override
	public void onSignupDismissed()
	{
		// Returning from signup closes login only if signup left a user logged in; otherwise the
		// login form stays open.
		if (UserAccountMgr.getInstance().isUserLoggedIn())
		{
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onLoginSuccessful(Intent intent)
	{
		setAccountAuthenticatorResult(intent.getExtras());
	}

	@Override
	public void onSendEmailVerify(String email)
	{
		FragmentUtils.replace(getSupportFragmentManager(), R.id.login_container, VerifyEmailFragment.newInstance(email), true);
		trackScreenView(EventScreenNames.SIGN_IN_EMAIL_SENT.toString(), getScreenContexts());
	}


	@Override
	protected void userLoggedIn()
	{
		Intent intent = new Intent(this, MainReactNativeActivity.class);

		boolean showJobs = getIntent().getBooleanExtra(EXTRA_SHOW_JOBS, false);
		// The main activity is opened when the jobs tab was requested, or when this activity is
		// the task root, so that finishing does not end the task.
		if (showJobs)
		{
			startActivity(intent);
		}
		else if (isTaskRoot())
		{
			startActivity(intent);
		}

		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		trackPressButton(LOG_IN, LOG_INTO_APP, "Back", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	@Override
	public String getScreenViewName()
	{
		return EventScreenNames.LOGIN.toString();
	}

	@Override
	public EventContext[] getScreenContexts()
	{
		return new EventContext[] {new PlatformFeatureContext().addValue(1, LOGIN.toString())};
	}
}
