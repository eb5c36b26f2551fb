/*
 * Drives a login form with two modes, password sign-in and forgotten-password email, plus Facebook
 * login. Password and Facebook attempts go through LoginViewModel, whose LiveData result reaches
 * handleLoginResponse. On success, the previous user's data is cleared through AccountsProvider
 * before a new account intent is passed to the host. Forgotten mode calls ApiService directly and,
 * on success, asks the host to show the verify screen. A 400 response opens a create-account
 * dialog whose positive button repeats the Facebook login with the create flag set, and the host
 * activity must implement OnLoginFragmentInteraction or onAttach throws.
 */
package com.mitetro.consumer.android.ui;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.DialogInteraction;
import com.mitetro.common.android.ui.HipFragment;
import com.mitetro.common.android.ui.HipagesDialog;
import com.mitetro.common.android.utils.ViewUtils;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.injection.components.DaggerLoginComponent;
import com.mitetro.consumer.android.providers.AccountsProvider;
import com.mitetro.consumer.android.ui.signup.SignUpActivity;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

import static com.mitetro.common.android.track.EventActionImpl.LOG_INTO_APP;
import static com.mitetro.common.android.track.EventActionImpl.LOG_IN_NOTIFCATION_FB;
import static com.mitetro.common.android.track.EventCategoryImpl.LOG_IN;
import static com.mitetro.common.android.track.EventPlatformContext.LOGIN;

public class LoginFragment extends HipFragment implements DialogInteraction
{
	private static final String FACEBOOK_PERMISSION_FRIENDS = "user_friends";
	private static final String FACEBOOK_PERMISSION_EMAIL = "email";
	private static final String FACEBOOK_PERMISSION_PUBLIC_PROFILE = "public_profile";
	/**
	 * Read permissions requested by the Facebook login button in onCreateView.
	 */
	public static final List<String> FB_PERMISSIONS = Arrays.asList(FACEBOOK_PERMISSION_FRIENDS, FACEBOOK_PERMISSION_EMAIL, FACEBOOK_PERMISSION_PUBLIC_PROFILE);

	/**
	 * Set in onAttach and cleared in onDetach, so asynchronous callbacks check isAdded before
	 * using it.
	 */
	private OnLoginFragmentInteraction myListener;

	@BindView(R.id.btnSignin) Button myLoginButton;
	@BindView(R.id.btnFacebookLogin) LoginButton myFbLoginButton;
	@BindView(R.id.txbEmail) EditText myTxbEmail;
	@BindView(R.id.txbPassword) EditText myTxbPassword;
	@BindView(R.id.lblForgotPassword) TextView myTxtForgottenPassword;
	@BindView(R.id.textTitle) TextView myTxtTitle;
	@BindView(R.id.vg_main) ViewGroup myVgMain;
	@BindView(R.id.txt_new_to_hipages) TextView myTextNewToHipages;
	@BindView(R.id.txt_forgot_password_step) TextView myLblForgotPasswordStep;
	@BindView(R.id.txt_forgot_password_desc) TextView mylblForgotPasswordDesc;
	@BindView(R.id.til_password) View myTilPassword;

	/**
	 * Chooses both the form layout applied in setLoginType and the branch taken in onSigninClick.
	 */
	public enum LoginType
	{
		USE_PASSWORD,
		FORGOTTEN_PASSWORD
	}

	/**
	 * Created in onCreate; onActivityResult forwards every non-signup result to it, which is how
	 * the Facebook button's outcome reaches the callback registered in onCreateView.
	 */
	private CallbackManager myCallBackManager;
	private LoginViewModel myLoginViewModel;
	/**
	 * Kept from a successful Facebook login so the create-account dialog can resend the same
	 * access token.
	 */
	private LoginResult myFbLoginResult;

	private LoginType myLoginType = LoginType.USE_PASSWORD;
	private static final String TAG_ERROR_DIALOG = "TAG_ERROR_DIALOG";
	/**
	 * Set on a Facebook button tap; a failed response or a declined dialog resets it, and only
	 * while it is set does a failure log out of Facebook.
	 */
	private Boolean myIsFacebookLogin = false;
	private static final String TAG_CREATE_ACCOUNT_DIALOG = "CREATE_ACCOUNT_DIALOG";

	/**
	 * Tells the signup screen's result apart from Facebook results in onActivityResult.
	 */
	private static final int REQUEST_SIGNUP_SCREEN = 100;
	/**
	 * Email passed in the arguments; it prefills the form and is compared against the typed email
	 * in checkShowJobsTab.
	 */
	private String myEmail;
	private boolean myShowForgotPassword;

	@SuppressWarnings("unused")
	@OnClick(R.id.btnSignin)
	void onSigninClick(View view)
	{
		// Invalid input shows field errors and returns before the progress bar appears.
		if (!isFormValid())
			return;

		showProgressBar();
		String email = myTxbEmail.getText().toString();
		// Password mode waits for the view model's LiveData, so the progress bar stays until
		// handleLoginResponse hides it.
		if (myLoginType == LoginType.USE_PASSWORD)
		{
			checkShowJobsTab(email);
			myLoginViewModel.loginWithEmailAndPassword(email, myTxbPassword.getText().toString());
		}
		else
		{
			ApiService.sendVerifyEmailRequest(email)
					.setFailedListener(new ApiService.ApiFailedResponse()
					{
						@Override
						public void onFailure(Throwable t)
						{
							// The failure may arrive after the fragment has left its activity;
							// getString and the dialog need it attached, while the progress bar is
							// hidden either way.
							if (LoginFragment.this.isAdded())
							{
								showErrorMessage(R.string.login_error_title, getString(R.string.login_failed_to_send_email), android.R.string.ok, 0, TAG_ERROR_DIALOG);
							}
							Log.e(LoginFragment.class.getSimpleName(), "Failed to send verify email request [" + t + "]");
							hideProgressBar();
						}
					})
					.enqueue(new ApiService.ApiResponse<ModelBase<EmailVerification>>()
					{
						@Override
						public void onResponse(@NonNull ModelBase<EmailVerification> response)
						{
							hideProgressBar();
							if (response.wasSuccessful())
							{
								if (LoginFragment.this.isAdded())
								{
									myListener.onSendEmailVerify(email);
								}
							}
							else
							{
								// A reply that is not successful shows its server message as a
								// toast rather than a dialog.
								ViewUtils.showToastIfAdded(LoginFragment.this, response.getMessage());
							}
						}
					});
		}

		// The keyboard is hidden in both modes, right after the request is started.
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

		trackPressButton(LOG_IN, LOG_INTO_APP, "Sign In", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	private void checkShowJobsTab(String email)
	{
		if (getActivity() == null)
			return;

		boolean showJobs = !TextUtils.isEmpty(myEmail) && !myEmail.equalsIgnoreCase(email);
		// The activity's intent is replaced by one carrying only this extra;
		// LoginActivity.userLoggedIn reads it later.
		Intent fragmentIntent = new Intent();
		fragmentIntent.putExtra(LoginActivity.EXTRA_SHOW_JOBS, showJobs);
		getActivity().setIntent(fragmentIntent);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.lblForgotPassword)
	void onForgottenLoginClick()
	{
		// Each tap toggles between the two modes.
		setLoginType(myLoginType == LoginType.FORGOTTEN_PASSWORD ? LoginType.USE_PASSWORD : LoginType.FORGOTTEN_PASSWORD);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.text_new_to_hipages)
	void onCreateLoginClick()
	{
		Intent intent = new Intent(getContext(), SignUpActivity.class);
		startActivityForResult(intent, REQUEST_SIGNUP_SCREEN);
		trackPressLink(LOG_IN, LOG_INTO_APP, "Signup", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	@SuppressWarnings("unused")
	@OnFocusChange(R.id.txbEmail)
	void OnFocusChange(boolean hasFocus)
	{
		if(hasFocus)
			trackPressField(LOG_IN, LOG_INTO_APP, "Email", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	@SuppressWarnings("unused")
	@OnFocusChange(R.id.txbPassword)
	void onFocusChangePassword(boolean hasFocus)
	{
		if(hasFocus)
			trackPressField(LOG_IN, LOG_INTO_APP, "Password", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// The signup screen's result goes to the host whatever its result code; the host decides
		// by checking the login state.
		if(requestCode == REQUEST_SIGNUP_SCREEN)
		{
			myListener.onSignupDismissed();
		}
		else
		{
			myCallBackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	@NonNull
	public static LoginFragment newInstance(String email, boolean showForgotPassword)
	{
		Bundle args = new Bundle();
		args.putString(LoginActivity.EXTRA_EMAIL, email);
		args.putBoolean(LoginActivity.EXTRA_FORGOT_PASSWORD, showForgotPassword);

		LoginFragment fragment = new LoginFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		myCallBackManager = CallbackManager.Factory.create();
		// The factory builds the view model from a new Dagger component; ViewModelProviders keeps
		// the instance for this fragment across configuration changes, so the factory runs only
		// when none exists yet.
		myLoginViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory()
		{
			@NonNull
			@Override
			public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
			{
				// TODO - Convert to constructor injections
				return (T) DaggerLoginComponent.create().loginViewModel();
			}
		}).get(LoginViewModel.class);

		// Without arguments the fields keep their defaults of null and false, leaving the form
		// empty and in password mode.
		Bundle args = getArguments();
		if (args != null)
		{
			myEmail = args.getString(LoginActivity.EXTRA_EMAIL);
			myShowForgotPassword = args.getBoolean(LoginActivity.EXTRA_FORGOT_PASSWORD, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final View view = inflateWithProgressBar(R.layout.fragment_login, container);
		ButterKnife.bind(this, view);

		// The view always starts in password mode, which also records a "Sign in With Password"
		// link event each time the view is created.
		setLoginType(LoginType.USE_PASSWORD);

		// Every login result, password or Facebook, arrives here.
		myLoginViewModel.getAuthenticatedUserLiveData().observe(this, new Observer<ModelBase<AuthenticatedUser>>()
		{
			@Override
			public void onChanged(ModelBase<AuthenticatedUser> response)
			{
				handleLoginResponse(response, view.getContext());
			}
		});

		myFbLoginButton.setReadPermissions(FB_PERMISSIONS);
		myFbLoginButton.setFragment(this);
		// The tap only marks a Facebook attempt and shows progress; the login button then runs the
		// Facebook flow itself.
		myFbLoginButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				showProgressBar();
				myIsFacebookLogin = true;
				trackPressButton(LOG_IN, LOG_INTO_APP, "Continue with Facebook", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
			}
		});

		myFbLoginButton.registerCallback(myCallBackManager, new FacebookCallback<LoginResult>()
		{
			@Override
			public void onSuccess(LoginResult loginResult)
			{
				myFbLoginResult = loginResult;
				// false asks the view model for a plain login; the create-account dialog repeats
				// this call with true.
				myLoginViewModel.loginWithFacebook(myFbLoginResult.getAccessToken().getToken(), false);
			}

			// Cancel and error only hide the progress bar; myIsFacebookLogin stays set.
			@Override
			public void onCancel()
			{
				hideProgressBar();
			}

			@Override
			public void onError(FacebookException exception)
			{
				hideProgressBar();
			}
		});

		// A prefilled email hides the new-user signup link.
		if (!TextUtils.isEmpty(myEmail))
		{
			myTextNewToHipages.setVisibility(View.GONE);
			myTxbEmail.setText(myEmail);
		}

		// Applied after the password mode set above, so forgotten mode wins when requested.
		if (myShowForgotPassword)
		{
			setLoginType(LoginType.FORGOTTEN_PASSWORD);
		}

		return view;
	}

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);

		// A host that does not implement the interface fails here, at attach time, rather than at
		// the first callback.
		if (context instanceof OnLoginFragmentInteraction)
		{
			myListener = (OnLoginFragmentInteraction) context;
		}
		else
		{
			throw new RuntimeException(context.toString() + " must implement OnCallback");
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		myListener = null;
	}

	private boolean isCallingMainActivity()
	{
		FragmentActivity activity = getActivity();
		if(activity != null)
		{
			ComponentName callingActivity = getActivity().getCallingActivity();
			return(callingActivity != null && callingActivity.getClassName().equals(MainActivity.class.getCanonicalName()));
		}
		return false;
	}

	private boolean isFormValid()
	{
		boolean isValid = true;

		String email = myTxbEmail.getText().toString();
		String password = myTxbPassword.getText().toString();

		myTxbEmail.setError(null);
		myTxbPassword.setError(null);

		// A password is required only in password mode; errors from an earlier attempt were
		// cleared above. Password is checked before email, so when both fail the later
		// requestFocus leaves focus on the email field.
		if (myLoginType == LoginType.USE_PASSWORD && TextUtils.isEmpty(password))
		{
			myTxbPassword.setError(getString(R.string.validation_enter_password));

			isValid = false;
			myTxbPassword.requestFocus();
		}

		if (TextUtils.isEmpty(email))
		{
			myTxbEmail.setError(getString(R.string.validation_enter_email));

			isValid = false;
			myTxbEmail.requestFocus();
		}
		else
		{
			Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(email);
			if (!matcher.find())
			{
				myTxbEmail.setError(getString(R.string.validation_enter_email_valid));

				isValid = false;
				myTxbEmail.requestFocus();
			}
		}
		return isValid;
	}

	/**
	 * Sets every mode-specific view, so any call leaves the form matching myLoginType, and records
	 * a link event for the new mode.
	 */
	private void setLoginType(LoginType useForgotten)
	{
		myLoginType = useForgotten;
		switch (myLoginType)
		{
			case USE_PASSWORD:
			{
				mylblForgotPasswordDesc.setVisibility(View.GONE);
				myLblForgotPasswordStep.setVisibility(View.GONE);
				myTilPassword.setVisibility(View.VISIBLE);
				myTxtForgottenPassword.setText(R.string.login_forgotten_password);
				myTxtTitle.setText(R.string.login_title_with_password);
				myLoginButton.setText(R.string.login_btn_signin);

				trackPressLink(LOG_IN, LOG_INTO_APP, "Sign in With Password", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
				break;
			}
			case FORGOTTEN_PASSWORD:
			{
				mylblForgotPasswordDesc.setVisibility(View.VISIBLE);
				myLblForgotPasswordStep.setVisibility(View.VISIBLE);
				myTilPassword.setVisibility(View.GONE);
				myTxtForgottenPassword.setText(R.string.login_use_password);
				myTxtTitle.setText(R.string.login_title_without_password);
				myLoginButton.setText(R.string.login_btn_send_email);

				trackPressLink(LOG_IN, LOG_INTO_APP, "Forgot Password", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
				break;
			}
		}
	}

	private void handleLoginResponse(@Nullable ModelBase<AuthenticatedUser> response, Context context)
	{
		// A null result is treated as no login: any Facebook session is closed and the progress
		// bar hidden.
		if (response == null)
		{
			LoginManager.getInstance().logOut();
			hideProgressBar();
		}
		else if (response.getCode() == 400)
		{
			// Code 400 offers account creation; the progress bar stays visible until the user
			// picks a dialog button.
			showErrorMessage(R.string.login_create_account_title, response.getMessage(), R.string.login_create_account_button, R.string.login_create_account_back_button, TAG_CREATE_ACCOUNT_DIALOG);
			trackItem(LOG_IN, LOG_IN_NOTIFCATION_FB, "no account - user given choice",  new PlatformFeatureContext().addValue(1, LOGIN.toString()));
		}
		else if (!response.wasSuccessful())
		{
			hideProgressBar();
			// Only a Facebook attempt has a session to close; resetting the flag means a later
			// password failure skips this step.
			if (myIsFacebookLogin)
			{
				myIsFacebookLogin = false;
				LoginManager.getInstance().logOut();
			}
			showErrorMessage(R.string.login_error_title, getString(R.string.login_error_message), android.R.string.ok, 0, TAG_ERROR_DIALOG);
			trackLoginError(response.getMessage());
		}
		else
		{
			// The client is used only to reach the provider's local instance, which requires the
			// provider to run in this process; the client is released at once, and completion of
			// the logout process is reported through the listener.
			ContentProviderClient contentProviderClient = context.getContentResolver().acquireContentProviderClient("com.mitetro.consumer.android.provider.accounts");
			AccountsProvider accountsProvider = (AccountsProvider) contentProviderClient.getLocalContentProvider();
			contentProviderClient.release();
			accountsProvider.initiateLogoutProcess(new AccountsProvider.LogoutProcessListener()
			{
				@Override
				public void onLogoutProcessComplete()
				{
					// The account is made once the earlier user's data is cleared. The account intent is
					// created before the user is stored; it is passed to the host as the authenticator result.
					UserAccountMgr accountMgr = UserAccountMgr.getInstance();
					final Intent intent = accountMgr.createAccount(context);
					accountMgr.setAuthenticatedUser(response.getData());
					hideProgressBar();
					// The logout may finish after the fragment is detached; the account is still
					// created and stored, but the host is told only while attached.
					if(isAdded())
					{
						myListener.onLoginSuccessful(intent);
					}
				}
			});
		}
	}

	private void trackLoginError(String message)
	{
		// An empty server message falls back to a generic string resource, so the event always
		// carries a label.
		if(TextUtils.isEmpty(message))
			message = getString(R.string.login_error_server);

		trackItem(LOG_IN, LOG_INTO_APP, "Failed Response from Server", message, EventBuilder.Companion.getVALUE_NOT_SET(),
				new PlatformFeatureContext().addValue(1, LOGIN.toString()));
	}

	private void showErrorMessage(int titleResId, String message, int positiveBtnResId, int negativeBtnResId, String tag)
	{
		try
		{
			HipagesDialog.Builder builder = new HipagesDialog.Builder()
					.setTitle(titleResId)
					.setDesc(message)
					.setPositiveBtnText(positiveBtnResId);

			// A zero id, as the error-dialog calls pass, gives a dialog with only the positive
			// button.
			if (negativeBtnResId > 0)
			{
				builder.setNegativeBtnText(negativeBtnResId);
			}
			builder.show(this, tag);
		}
		catch (IllegalStateException ex)
		{
			// Any IllegalStateException from building or showing the dialog is logged, and the
			// dialog is skipped.
			Log.e(LoginFragment.class.getSimpleName(), "Unable to display failed login dialog");
		}
	}

	@Override
	public void onPositiveClick(String tag, Parcelable data)
	{
		// Only the create-account dialog reacts here; a tap on the error dialog does nothing.
		switch (tag)
		{
			case TAG_CREATE_ACCOUNT_DIALOG:
			{
				trackPressButton(LOG_IN, LOG_IN_NOTIFCATION_FB, "create account on FB notification no account", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
				// Repeats the Facebook login with the stored token and the create flag set to
				// true.
				myLoginViewModel.loginWithFacebook(myFbLoginResult.getAccessToken().getToken(), true);
				break;
			}
		}
	}

	@Override
	public void onNegativeClick(String tag, Parcelable data)
	{
		switch (tag)
		{
			case TAG_CREATE_ACCOUNT_DIALOG:
			{
				trackPressButton(LOG_IN, LOG_IN_NOTIFCATION_FB, "go back on FB notification no account", new PlatformFeatureContext().addValue(1, LOGIN.toString()));
				// Declining ends the Facebook attempt: the flag is reset, the session closed and
				// the progress bar hidden.
				myIsFacebookLogin = false;
				LoginManager.getInstance().logOut();
				hideProgressBar();
				break;
			}
		}
	}

	/**
	 * Implemented by the host activity; onLoginSuccessful receives the intent returned by
	 * UserAccountMgr.createAccount.
	 */
	public interface OnLoginFragmentInteraction
	{
		void onLoginSuccessful(Intent intent);

		void onSendEmailVerify(String email);

		void onSignupDismissed();
	}
}
