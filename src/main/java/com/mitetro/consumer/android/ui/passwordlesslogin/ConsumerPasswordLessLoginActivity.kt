/*
 * Consumer-app passwordless login screen built on the shared PasswordLessLoginActivity: it
 * supplies the request manager, turns a login or sign-up response into a stored account, and then
 * moves the user onward. onCreate reads the fallback flag and builds its collaborators before
 * super.onCreate, then starts deep-link login validation, whose callbacks show or remove a loading
 * fragment and send tracking events. Both an authenticated response and a successful validation
 * end in processLoggedInUser, which queues loader 1, starts AppLoaderService and then either opens
 * the main React Native screen in a fresh task or returns RESULT_OK to the caller in fallback
 * mode. The "USER_LOGIN" receiver is registered only between onResume and onPause.
 */
package com.mitetro.consumer.android.ui.passwordlesslogin

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.appLoading.AppLoaderMgr
import com.mitetro.common.android.services.appLoading.AppLoaderService
import com.mitetro.common.android.services.appLoading.LoaderController
import com.mitetro.common.android.track.EventActionImpl
import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.WebviewActivity
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessLoginActivity
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr
import com.mitetro.common.android.utils.FragmentUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.injection.components.DaggerPasswordLessLoginComponent
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.track.EventLabel
import com.mitetro.consumer.android.ui.DialogAssistanceFragment
import com.mitetro.consumer.android.ui.LoadingFragment
import com.mitetro.consumer.android.ui.signup.SignUpFragment
import com.mitetro.consumer.android.utils.DeepLinkLoginValidator
import com.mitetro.consumer.android.utils.LoaderUtils

/**
 * Intent extra key written by getActivityIntent and read in onCreate, so both sides always use the
 * same name.
 */
private const val PARAM_IS_FALLBACK = "isFallback"

class ConsumerPasswordLessLoginActivity : PasswordLessLoginActivity(), SignUpFragment.Callback, DeepLinkLoginValidator.ValidateLoginListener {
	private var myDeepLinkValidator: DeepLinkLoginValidator? = null
	private var myLoadingFragment: Fragment? = null
	var passwordLessRequestMgr: PasswordLessRequestMgr? = null
	/**
	 * When true, a finished login hands RESULT_OK back to the launching activity instead of
	 * opening the main screen.
	 */
	var isFallBackAvailable: Boolean = false
	override fun onCreate(bundle: Bundle?) {
		isFallBackAvailable = intent.getBooleanExtra(PARAM_IS_FALLBACK, false)
		// Built before super.onCreate because getPasswordLessRequestManager returns this field,
		// and it would still be null if the base class asked for it earlier.
		passwordLessRequestMgr = DaggerPasswordLessLoginComponent.create().consumerPasswordLessRequestMgr
		myLoadingFragment = LoadingFragment.newInstance(getString(R.string.app_sign_in))
		myDeepLinkValidator = DeepLinkLoginValidator(this, this)
		// Written before super.onCreate, so the extra is already on the intent while the base
		// class's onCreate runs.
		intent.putExtra("PARAM_SHOW_FB_LOGIN_BUTTON", false)
		super.onCreate(bundle)
		// Called after super.onCreate so that callbacks such as onValidateStart, which put the
		// loading fragment over the content view, act on a created activity.
		myDeepLinkValidator!!.validate()
	}

	override fun onResume() {
		super.onResume()
		// Paired with the unregister in onPause, so login broadcasts reach this screen only while
		// it is in the foreground.
		LocalBroadcastManager.getInstance(this@ConsumerPasswordLessLoginActivity).registerReceiver(myLoginReceiver, IntentFilter("USER_LOGIN"))
		trackScreenView()
	}

	override fun onPause() {
		LocalBroadcastManager.getInstance(this@ConsumerPasswordLessLoginActivity).unregisterReceiver(myLoginReceiver)
		super.onPause()
	}

	override fun getPasswordLessRequestManager(): PasswordLessRequestMgr? {
		return passwordLessRequestMgr
	}

	/**
	 * Sign-up success is routed here too, so every authenticated response goes through the same
	 * account creation.
	 */
	override fun handleLoginResponse(response: ModelBase<AuthenticatedUser>) {
		createNewAccount(response)
	}

	private fun createNewAccount(base: ModelBase<AuthenticatedUser>) {
		// Order matters: the account is created first, the user is stored on it, and only then do
		// loading and navigation start.
		UserAccountMgr.getInstance().run {
			createAccount(this@ConsumerPasswordLessLoginActivity)
			setAuthenticatedUser(base.data)
			processLoggedInUser()
		}
	}

	private fun processLoggedInUser() {
		// Loader id 1 is also the id put in the service intent below; the two must stay equal so
		// that the service finds the loader registered here.
		val appLoader = LoaderController(1).apply {
			LoaderUtils.addAuthenticatedInfoLoaders(this)
		}

		AppLoaderMgr.getInstance().putLoader(appLoader)
		val serviceIntent = Intent(this, AppLoaderService::class.java).apply {

			putExtra(AppLoaderService.INTENT_EXTRA_LOADER_ID, 1)
		}

		startService(serviceIntent)
		showMainScreen()
	}

	override fun emailNotRegistered(email: String) {
		super.emailNotRegistered(email)
		showSignUpViewScreen()
	}

	/**
	 * Left empty; the post-login steps run from handleLoginResponse and onValidateSuccess instead.
	 */
	protected override fun userLoggedIn() {}

	private fun showMainScreen() {
		if (!isFallBackAvailable) {
			Intent(this@ConsumerPasswordLessLoginActivity, MainReactNativeActivity::class.java).run {
				// NEW_TASK with CLEAR_TASK drops the existing task, so pressing back from the main
				// screen cannot return to this login screen.
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
				startActivity(this)
				finish()
			}
		} else {
			// In fallback mode the caller decides what comes next; this screen only reports
			// success and closes.
			setResult(RESULT_OK)
			finish()
		}
	}

	override fun openListYourBusinessWebView() {
		Intent(this@ConsumerPasswordLessLoginActivity, WebviewActivity::class.java).apply {
			putExtra("TITLE_RES", R.string.title_activity_list_business)
			putExtra("URL_RES", R.string.webview_list_business_from_login)
			startActivity(this)
		}
		trackPressLink(EventCategoryImpl.LOG_IN, EventActionImpl.SIGN_UP, "List your Business", PlatformFeatureContext().addValue(1, EventPlatformContext.SIGN_UP.toString()))
	}

	override fun onSignUpBackBtnPressed() {
		// Undoes the back-stack entry added by showSignUpViewScreen, returning to the login view.
		supportFragmentManager.popBackStack()
	}

	override fun onSignUpSuccessful(modelBase: ModelBase<AuthenticatedUser>) {
		handleLoginResponse(modelBase)
	}

	fun showSignUpViewScreen() {
		val signUpFragment = SignUpFragment()
		val bundle = Bundle().apply {
			// Passes the email already entered (userEmail from the base class) to the sign-up
			// form.
			putString(PasswordLessLoginActivity.PARAM_ARGS_EMAIL, userEmail)
		}
		signUpFragment.arguments = bundle

		// Added to the back stack under the fragment's class name so that back, or
		// onSignUpBackBtnPressed, returns to the login view.
		supportFragmentManager
				.beginTransaction()
				.replace(R.id.passwordless_main, signUpFragment)
				.addToBackStack(SignUpFragment::class.java.canonicalName)
				.commit()
	}

	override fun emailVerificationNeedHelpPressed() {
		DialogAssistanceFragment().show(supportFragmentManager, "DialogAssistance")
	}

	override fun onValidateEmailSent(email: String) {}

	/**
	 * Each deep-link callback sends one event under LOG_IN_VIA_DEEPLINK, with an action for shown
	 * or pressed and a label naming the dialog and choice.
	 */
	override fun onValidationAppLaunched() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_OPENED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateTimeoutDialogShown() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_DISPLAYED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_TIMEOUT.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateTimeoutDialogCancelled() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_PRESSED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_TIMEOUT_CANCEL.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
		// Cancelling ends the flow, so the loading fragment is taken down.
		onValidateFinished()
	}

	override fun onValidateExpiredDialogShown() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_DISPLAYED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_EXPIRED.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateExpiredDialogResent() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_PRESSED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_EXPIRED_RESEND.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateExpiredDialogCancelled() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_PRESSED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_EXPIRED_CANCEL.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
		onValidateFinished()
	}

	override fun onValidateServerErrorDialogShown() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_DISPLAYED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_SERVER_ERROR.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateStart() {
		// The loading fragment covers the whole content view; the same instance from onCreate is
		// later removed by onValidateFinished.
		FragmentUtils.replace(supportFragmentManager, android.R.id.content, myLoadingFragment)
		trackScreenView(EventScreenNames.DEEPLINK_LOADING.toString(), *getPlatformScreenContexts(EventPlatformContext.LOGIN))
	}

	override fun onValidateFinished() {
		FragmentUtils.remove(supportFragmentManager, myLoadingFragment)
	}

	override fun onValidateRetry() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_NOTIFICATION_PRESSED,
				EventLabel.DEEPLINK_FORGOT_PASSWORD_TIMEOUT_TRY_AGAIN.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
		// Retries with the same validator instance created in onCreate.
		myDeepLinkValidator!!.validate()
	}

	override fun onValidateSuccess() {
		trackItem(ConsumerEventCategory.LOG_IN_VIA_DEEPLINK,
				ConsumerEventAction.DEEPLINK_APP_LOGIN_SUCCESS,
				EventLabel.DEEPLINK_FORGOT_PASSWORD.toString(),
				*getPlatformScreenContexts(EventPlatformContext.LOGIN))
		onValidateFinished()
		// Unlike handleLoginResponse, no account is created here; the flow goes straight to
		// loading and navigation.
		processLoggedInUser()
	}

	companion object {
		/**
		 * Build the launch intent here so that the fallback flag is always stored under
		 * PARAM_IS_FALLBACK.
		 */
		fun getActivityIntent(context: Context, isFallback: Boolean): Intent {
			return Intent(context, ConsumerPasswordLessLoginActivity::class.java).apply {
				putExtra(PARAM_IS_FALLBACK, isFallback)
			}
		}
	}
}
