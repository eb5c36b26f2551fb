/*
 * Shows the launch animation while the app's startup loaders run, then routes to the main screen
 * or to login. onResume checks the application's load state after a 500 ms delay and then
 * navigates, creates loader controller 0 and starts AppLoaderService, or binds to a service
 * already started. On connection the binder registers this activity, which routes the loader
 * callbacks back here. Both completion callbacks lead to startMainActivityIfNeeded, which waits
 * for the logo animation to end before handleMainActivity picks a destination and finishes.
 * onPause cancels the pending check, unbinds and drops the Play Services dialog.
 */
package com.mitetro.consumer.android.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.AppLoadState;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.services.appLoading.AppLoaderMgr;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.common.android.services.appLoading.LoaderController;
import com.mitetro.common.android.services.appLoading.LoaderListener;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.ToolbarActivity;
import com.mitetro.common.android.utils.ApplicationExtensionsKt;
import com.mitetro.common.android.utils.BranchUtils;
import com.mitetro.consumer.android.ConsumerApplication;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.permissions.ConsumerPermissions;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;
import com.mitetro.consumer.android.utils.LoaderUtils;

import io.branch.rnbranch.RNBranchModule;

public class SplashActivity extends ToolbarActivity implements LoaderController.LoaderControllerListener, LoaderListener {

    public static final int REQUEST_CODE_PLAY_SERVICE_ERROR_DIALOG = -1;
    private static final String ARG_FAILED_LOAD = "Failed Load";
    /**
     * Static, so it outlives a single instance; checkForGooglePlayServices cancels any previous
     * dialog before replacing it.
     */
    private static Dialog myGooglePlayServicesErrorDialog;
    /**
     * Holds bindService's result, so onPause unbinds only after a successful bind and onResume
     * skips binding again while bound.
     */
    boolean myIsBound = false;
    @BindView(R.id.splash_logoAnim)
    LottieAnimationView myLogoAnimation;
    @BindView(R.id.splash_vlSponsorLogo)
    ViewGroup mySponsorLogo;
    private AppLoaderService.AppLoaderBinder myBinder;

    /**
     * Set by onLoadFailed and restored from the ARG_FAILED_LOAD bundle entry; while true,
     * onAppLoadComplete does not mark the app loaded.
     */
    private boolean myLoadFailed;
    /**
     * Runs the delayed load-state check; onPause clears all of its pending work.
     */
    private final Handler myHandler = new Handler();
    private ServiceConnection myConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            myBinder = (AppLoaderService.AppLoaderBinder) service;
            // Loader id 0 matches the controller created in initAppLoader and the id sent in both
            // service intents.
            myBinder.setAppLoaderListener(SplashActivity.this);
            myBinder.setLoaderListener(0, SplashActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            myBinder = null;
        }

    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Installed before super.onCreate and setContentView so the system splash leads into this
        // layout.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        // Fades this activity in and the previous one out instead of the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        setContentView(R.layout.activity_splash_new);
        setFullScreenView();
        hideSystemBars(WindowInsetsCompat.Type.navigationBars());

        final int result = ApplicationExtensionsKt.getPermissions(this).checkPermission(ConsumerPermissions.SHOW_SPONSOR_BANNER);
        // Only a result of exactly 1 shows the sponsor logo; any other value, such as 0, hides it
        // with GONE so it takes no space.
        if (result == 1)
            mySponsorLogo.setVisibility(View.VISIBLE);
        else
            mySponsorLogo.setVisibility(View.GONE);


        if(savedInstanceState != null) {
            // Defaults to false when the saved state has no such key.
            myLoadFailed = savedInstanceState.getBoolean(ARG_FAILED_LOAD, false);
        }

        ButterKnife.bind(this);
        // When isEmulator reports true, a non-fatal error is recorded and startup continues
        // normally.
        if (isEmulator() == true) {
            ErrorReportingMgr.CrashType crashType = ErrorReportingMgr.CrashType.APK_SECURITY_CHECKING;
            ErrorReportingMgr.addEvent(crashType, getClass(),
                    "Additional checks can be added around signature checking once dexguard is being used. see https://www.airpair.com/android/posts/adding-tampering-detection-to-your-android-app");
            ErrorReportingMgr.logNonFatalError(crashType, "This application is being used on an emulator.",
                    new IllegalAccessError("This app shouldn't be used on an emulator"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets later getIntent calls in onStart and handleMainActivity
        // read the new link data.
        setIntent(intent);
        RNBranchModule.reInitSession(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        BranchUtils.integrateBraze(this);

        Uri data = getIntent().getData();
        // Only intents carrying a URI start a link session; its string form is also attached as
        // request metadata.
        if(data != null) {
            RNBranchModule.initSession(data, this);
            RNBranchModule.setRequestMetadata("$criteo_deep_link_url", data.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkForGooglePlayServices();

        // The check runs 500 ms later; onPause removes it, so a quick pause prevents any
        // navigation or service start from this pass.
        myHandler.postDelayed(
                () -> {
                    AppLoadState appLoadState = ((ConsumerApplication) getApplicationContext()).getAppLoadState();
                    if (AppLoadState.LOADED == appLoadState) {
                        startMainActivityIfNeeded();
                    } else if (AppLoadState.NOT_LOADED == appLoadState) {
                        initAppLoader();
                    } else if (!myIsBound) {
                        Intent i = new Intent(SplashActivity.this, AppLoaderService.class);
                        i.putExtra(AppLoaderService.Companion.getINTENT_EXTRA_LOADER_ID(), 0);
                        startService(i);

                        myIsBound = bindService(i, myConnection, Context.BIND_AUTO_CREATE);
                    }
                }, 500
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message, including the delayed load
        // check from onResume.
        myHandler.removeCallbacksAndMessages(null);

        if (myIsBound) {
            unbindService(myConnection);
            myIsBound = false;
        }


        // The dialog field is static and shared across instances. It is dismissed and cleared on
        // every pause and rebuilt on the next resume if it is still needed.
        if (myGooglePlayServicesErrorDialog != null && myGooglePlayServicesErrorDialog.isShowing()) {
            myGooglePlayServicesErrorDialog.dismiss();
        }
        myGooglePlayServicesErrorDialog = null;
    }



    @Override
    public void onLoaderStart(int loaderId) {

    }

    @Override
    public void onLoaderProgress(int loaderId, Bundle bundle) {

    }

    @Override
    public void onLoaderComplete(int loaderId) {

    }

    @Override
    public void onHighPriorityLoadersComplete(int loaderId) {
        // Only controller 0 is handled; callbacks for other loader ids are ignored.
        if (loaderId == 0) {
            // The app counts as loaded once the high-priority loaders finish, without waiting for
            // onAppLoadComplete.
            AppLoadState appLoadState = AppLoadState.LOADED;
            ((HipApplication) getApplicationContext()).setAppLoadState(appLoadState);
            startMainActivityIfNeeded();
        }
    }

    @Override
    public void onAppLoadComplete(int loaderId) {
        // A recorded failure leaves the stored state as it was; navigation below still happens for
        // loader 0.
        if(!myLoadFailed) {
            AppLoadState appLoadState = AppLoadState.LOADED;
            ((HipApplication) getApplicationContext()).setAppLoadState(appLoadState);
        }

        // isFinishing keeps an activity that is already closing from starting the next screen.
        if (loaderId == 0 && !isFinishing()) {
            startMainActivityIfNeeded();
        }
    }

    @Override
    public void onLoadFailed(final int loaderId, final AppLoadException exception) {
        // This method logs the failure and sets the failed-load flag, so the app is not marked loaded.
        myLoadFailed = true;
        Log.e(SplashActivity.class.getSimpleName(), "Failed to load application [" + exception + "]");
    }

    @Override
    public String getScreenViewName() {
        return EventScreenNames.SPLASH_SCREEN.toString();
    }

    @Override
    public EventContext[] getScreenContexts() {
        return new EventContext[]{
                new PlatformFeatureContext()
                        .addValues(EventPlatformContext.APP.toString(),
                                EventPlatformContext.SPLASH_SCREEN.toString())
        };
    }

    private void checkForGooglePlayServices() {
        int googlePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // The dialog appears only when Play Services is unavailable and the error is one the user
        // can resolve; other errors show nothing here.
        if (googlePlayServicesAvailable != ConnectionResult.SUCCESS
                && GooglePlayServicesUtil.isUserRecoverableError(googlePlayServicesAvailable)) {
            boolean isActivityDestroyed = isDestroyed();
            // Showing a dialog on a finishing or destroyed activity would attach it to a window
            // that is going away, so both cases are skipped.
            if (!isFinishing() && !isActivityDestroyed) {
                if (myGooglePlayServicesErrorDialog != null) {
                    myGooglePlayServicesErrorDialog.cancel();
                }
                // Google Play Services is missing or out of date, but user
                // can recover by downloading and / or updating
                myGooglePlayServicesErrorDialog = GooglePlayServicesUtil.getErrorDialog(googlePlayServicesAvailable,
                        this, REQUEST_CODE_PLAY_SERVICE_ERROR_DIALOG);
                // Not cancelable, so back or an outside tap cannot dismiss it while the problem
                // remains.
                myGooglePlayServicesErrorDialog.setCancelable(false);
                myGooglePlayServicesErrorDialog.show();
            }
        }
    }

    private void initAppLoader() {
        // Id 0 is the id used by the intent extra and by the binder's listener registration.
        LoaderController appLoadController = new LoaderController(0);
        LoaderUtils.INSTANCE.addStandardAppLoaders(appLoadController);

        AppLoaderMgr appLoaderMgr = AppLoaderMgr.getInstance();
        // The controller is registered with AppLoaderMgr before the service is started with id 0.
        appLoaderMgr.putLoader(appLoadController);

        Intent i = new Intent(SplashActivity.this, AppLoaderService.class);
        i.putExtra(AppLoaderService.Companion.getINTENT_EXTRA_LOADER_ID(), 0);
        startService(i);

        myIsBound = bindService(i, myConnection, Context.BIND_AUTO_CREATE);
        // Setting LOADING means a later onResume binds to the running work instead of creating a
        // second controller.
        AppLoadState appLoadState = AppLoadState.LOADING;
        ((ConsumerApplication) getApplicationContext()).setAppLoadState(appLoadState);
    }

    private void handleMainActivity() {

        if (UserAccountMgr.getInstance().isUserLoggedIn()) {
            // A logged-in user reaches the main screen only when this is the task root; otherwise
            // the splash just finishes, revealing the activity below it.
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainReactNativeActivity.class);
                // Extras and data are copied so a deep link that opened the splash reaches the
                // main screen.
                intent.putExtras(getIntent());
                intent.setData(getIntent().getData());
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(getContext(), ConsumerPasswordLessLoginActivity.class));
        }

        // finish runs on every path, so the splash does not stay in the back stack.
        finish();
    }

    private void startMainActivityIfNeeded() {

        // Without the animation view, navigation happens at once.
        if (myLogoAnimation == null) {
            handleMainActivity();
        }
        else {
            // Clearing listeners first keeps repeated calls, such as from both completion
            // callbacks, from stacking several end listeners on the view.
            myLogoAnimation.removeAllAnimatorListeners();
            myLogoAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Navigation happens only on a normal end; a cancelled animation leaves the
                    // user on the splash.
                    handleMainActivity();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // An animation already running is not restarted; the new listener fires when it ends.
            if (!myLogoAnimation.isAnimating()) {
                myLogoAnimation.playAnimation();
            }
        }
    }
}
