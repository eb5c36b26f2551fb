package com.mitetro.common.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.injection.components.AppServicesComponent;
import com.mitetro.common.android.injection.components.DaggerAppServicesComponent;
import com.mitetro.common.android.injection.modules.PermissionsModule;
import com.mitetro.common.android.permissions.PermissionsInteractor;
import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.ActivityContextContext;
import com.mitetro.common.android.track.context.AppIdsContext;
import com.mitetro.common.android.track.context.AppVersionContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.HipActivity;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.common.android.utils.StethoUtil;
import com.stonecraft.datastore.exceptions.DatabaseCreationFailedException;

import io.branch.referral.Branch;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class will hold onto activities as they're created. This class has access to any state independent
 * of an activity, i.e. the user.
 */
public abstract class HipApplication extends Application {
  /**
   * Sync schedule interval applied when the app comes back into the foreground
   */
  public static final int SYNC_SCHEDULE = 5;

  /**
   * How long do we wait when the app goes into the background before we decide it really
   * was moved into the background (vs. just moving from one screen to another)
   */
  public static final int APP_BACKGROUND_CHECKTIME = 2000;

  /**
   * Referenece to our app services
   */
  protected AppServicesComponent myAppServicesComponent;

  /**
   * Track our current activity
   */
  private Activity myForegroundActivity;

  /**
   * Track those activities that have been notified they need to setup permissions
   */
  private Map<HipActivity, Boolean> myPermissionNotifiedActivities = new HashMap<>();

  /**
   * Has the app finished loading the initial data it needs?
   */
  private AppLoadState myAppLoadState = AppLoadState.NOT_LOADED;


  /**
   * Order matters here. The RxJava handler is installed before services start emitting. The
   * services component exists before any getAppServicesComponent() call. setGuId runs before
   * setApplicationIdContexts reads it.
   */
  @Override
  public void onCreate() {
    super.onCreate();

    //Ensure FCM delivery metrics export to BigQuery is enabled
    FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);

    setupRXJavaErrorHandling();

    Branch.enableLogging();
    Branch.getAutoInstance(this);

    StethoUtil.initialise(this);

    createAppServicesComponent();

    getAppServicesComponent().getGlobalEventSetter()
            .addGlobalContext(new AppVersionContext())
            .buildAndSet();

    SharedPrefereneceMgr.setGuId();

    setApplicationIdContexts();

    //Initialize error reporting data
    ErrorReportingMgr.getInstance().initialize(this);

    ApplicationRegistry.registerAppContext(this);
    AuthenticatedUser.User user = UserAccountMgr.getInstance().getUser();
    if (user != null) {
      getAppServicesComponent().getGlobalEventSetter()
              .setUserId(String.valueOf(user.getId()))
              .buildAndSet();
    }

    setupAppInForegroundListener();
  }

  /**
   * Unwraps UndeliverableException once, then drops database-creation, network and interrupt
   * failures. Any other error is rethrown through Exceptions.propagate.
   */
  private void setupRXJavaErrorHandling() {
    //Handle RxJava 2 errors that could not be delivered because no one is subscribed
    RxJavaPlugins.setErrorHandler(e -> {
      if (e instanceof UndeliverableException) {
        e = e.getCause();
      }
      if ((e instanceof DatabaseCreationFailedException)) {
        return;
      }
      if ((e instanceof IOException) || (e instanceof SocketException)) {
        // ignore network problems
        return;
      }
      if (e instanceof InterruptedException) {
        // ignore interrupted blocking code
        return;
      }

      Exceptions.propagate(e);
      Log.e("RXJavaError", "Undeliverable exception received, not sure what to do", e);
    });
  }

  /**
   * Protected so subclasses can build a different component. It must run before anything calls
   * getAppServicesComponent().
   */
  protected void createAppServicesComponent() {
    //Create the dagger app services
    myAppServicesComponent = DaggerAppServicesComponent.builder()
            .permissionsModule(new PermissionsModule(this))
            .build();

  }

  public static HipApplication getAppContext() {
    return ApplicationRegistry.getAppContext();
  }

  /**
   * Set the load state of the application
   * @param appLoadState new load state
   */
  public void setAppLoadState(AppLoadState appLoadState) {
    myAppLoadState = appLoadState;
  }

  /**
   * Get the load state of the application
   * @return load state
   */
  public AppLoadState getAppLoadState() {
    return myAppLoadState;
  }

  public AppServicesComponent getAppServicesComponent() {
    return myAppServicesComponent;
  }

  /**
   * Does nothing unless both the token and the guid are non-empty. Public so it can be called
   * again once both are available.
   */
  public void setApplicationIdContexts() {
    String gcmToken = UserAccountMgr.getInstance().getGcmToken();
    String guId = SharedPrefereneceMgr.getGuId();
    if (!TextUtils.isEmpty(gcmToken) && !TextUtils.isEmpty(guId)){
      getAppServicesComponent().getGlobalEventSetter()
              .addGlobalContext(new AppIdsContext(gcmToken, guId))
              .buildAndSet();
    }
  }

  /**
   * True only between an activity's onActivityResumed and its onActivityPaused.
   */
  public boolean isInForeground() {
    return myForegroundActivity != null;
  }

  public PermissionsInteractor getPermissions() {
    return myAppServicesComponent.getPermissionsController();
  }

  /**
   * Only the resumed activity is told now and marked true. The others are marked false so
   * onActivityResumed notifies them when they return. Only activities registered in
   * onActivityCreated appear in the map.
   */
  void permissionsChange(PermissionsInteractor permissions) {
    for (Map.Entry<HipActivity, Boolean> entry : myPermissionNotifiedActivities.entrySet()) {
      HipActivity activity = entry.getKey();
      if (activity == myForegroundActivity) {
        activity.onPermissionChanged(permissions);
        entry.setValue(true);
      } else {
        //We need to notify this screen next time around
        entry.setValue(false);
      }
    }
  }

  /**
   * Tracks the foreground activity, pending permission notices and the activity context attached
   * to events.
   */
  private void  setupAppInForegroundListener() {
    registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      private ActivityContextContext myRunningActivityContext = null;

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof HipActivity) {
          // Marked true because onSetupPermissions already hands it the current permissions.
          myPermissionNotifiedActivities.put((HipActivity)activity, true);
          ((HipActivity) activity).onSetupPermissions(getPermissions());
        }
        addActivityToTracking(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
         addActivityToTracking(activity);
      }

      @Override
      public void onActivityResumed(Activity activity) {
        myForegroundActivity = activity;

        // containsKey comes first because get on an unknown activity returns null, and unboxing
        // that null would throw.
        if ((myPermissionNotifiedActivities.containsKey(activity))
                && (!myPermissionNotifiedActivities.get(activity))) {
          HipActivity hipActivity = (HipActivity) activity;
          myPermissionNotifiedActivities.put(hipActivity, true);
          if (getPermissions() != null)  {
            hipActivity.onPermissionChanged(getPermissions());
          }
        }

        //See if the app has resumed.
        if (!UserAccountMgr.canSyncAutomatically()){
          // Restarts the sync schedule that turnOffSyncSchedule stops once the app has been in the
          // background.
          UserAccountMgr.updateSyncSchedule(SYNC_SCHEDULE);
          EventBuilderExtensionsKt.trackItem(getAppServicesComponent().getEventBuilder(), EventCategoryImpl.NAVIGATION, EventActionImpl.MAIN_NAVIGATION, "Enter App",
                  new PlatformFeatureContext().addValues(EventPlatformContext.APP.toString(), EventPlatformContext.ACCESS_OR_LEAVE.toString()));
          getAppServicesComponent().getGlobalEventSetter().setIsAppBackgrounded(false);
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        // Cleared before the delayed check. If another activity resumes within
        // APP_BACKGROUND_CHECKTIME (2000 ms), this field is set again and the Runnable does
        // nothing.
        myForegroundActivity = null;
        //See if the application has really gone into the background and not just moving across activities.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            //See if there is still no Activity moving in the foreground
            if (myForegroundActivity == null) {
              getAppServicesComponent().getGlobalEventSetter().setIsAppBackgrounded(true);
              EventBuilderExtensionsKt.trackItem(getAppServicesComponent().getEventBuilder(), EventCategoryImpl.NAVIGATION, EventActionImpl.MAIN_NAVIGATION, "Leave App",
                      new PlatformFeatureContext().addValues(EventPlatformContext.APP.toString(), EventPlatformContext.ACCESS_OR_LEAVE.toString()));
              UserAccountMgr.turnOffSyncSchedule();
            }
          }
        }, APP_BACKGROUND_CHECKTIME);
      }
      @Override
      public void onActivityStopped(Activity activity) {
        // Removes the context only when it belongs to this activity. The next activity
        // often starts before the previous one stops, and its context must survive.
        removeActivityFromTracking(activity);
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        // Drops the entry so the map does not keep destroyed activities.
        myPermissionNotifiedActivities.remove(activity);
      }

      private void addActivityToTracking(Activity activity) {
        if (activity instanceof HipActivity) {
          // Replaces the reference to the previous context without removing that context from the
          // global setter.
          myRunningActivityContext = new ActivityContextContext(activity, ((HipActivity) activity).getScreenViewName());
          getAppServicesComponent().getGlobalEventSetter().addGlobalContext(myRunningActivityContext).buildAndSet();
        }
      }

      private void removeActivityFromTracking(Activity activity) {
        if (activity instanceof HipActivity) {

          if ((myRunningActivityContext != null)
                  && (myRunningActivityContext.getActivity() == activity)) {

            getAppServicesComponent().getGlobalEventSetter().removeGlobalContext(myRunningActivityContext).buildAndSet();
            myRunningActivityContext = null;
          }
        }
      }

    });
  }

}
