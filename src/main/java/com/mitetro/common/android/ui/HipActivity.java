package com.mitetro.common.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitetro.client.tracking.EventTracking.CustomMapContext;
import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.ContextExtensionsKt;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.R;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.injection.components.AppServicesComponent;
import com.mitetro.common.android.permissions.PermissionNamer;
import com.mitetro.common.android.permissions.PermissionsInteractor;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.track.EventAction;
import com.mitetro.common.android.track.EventCategory;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.TrackableActivity;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.utils.ArrayUtilsKt;

/**
 * Base activity for the app. It tracks start and stop state, listens for login changes while
 * resumed, logs a screen view on each resume, and sends every tracking call to the shared event
 * builder.
 */
public class HipActivity extends AppCompatActivity implements TrackableActivity {

    /**
     * Stays true from construction until the first onStart, and becomes true again after each
     * onStop.
     */
    private boolean myIsStopped = true;
    /**
     * Set back to true only in onCreate, never in onStop. Once the activity has started, this
     * distinguishes "never started" from "stopped", which isStopped alone cannot.
     */
    private boolean myIsBeforeStarted = true;

    /**
     * The receiver ignores the intent's contents and asks UserAccountMgr for the current state, so
     * every "USER_LOGIN" broadcast ends in exactly one of userLoggedIn or userLoggedOut. It only
     * hears broadcasts while the activity is resumed, and ones sent while it is paused are missed
     * rather than replayed.
     */
    protected BroadcastReceiver myLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (UserAccountMgr.getInstance().isUserLoggedIn()) {
                userLoggedIn();
            } else {
                // Also reached when the broadcast arrives while no user is logged in.
                userLoggedOut();
            }
        }
    };

    /* ----------------------------------------------------
            Overrides
    ---------------------------------------------------- */

    /*
     * On Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myIsBeforeStarted = true;
        Window window = getWindow();
        // setNavigationBarColor has no effect unless the window draws the system bar backgrounds.
        // The same flag is what lets setStatusBarColor in setFullScreenBehindStatusbarFromLollipop
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Opaque black, with the alpha byte at 0xFF.
        window.setNavigationBarColor(0xFF000000);

        // Called after super.onCreate on every creation, including recreation after a
        // configuration change.
        setupOrientation();
    }

    /*
     * On Resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so at most one registration exists at a
        // time. If either call moves to another lifecycle callback, the other must move with it,
        // or the receiver ends up registered twice (and fires twice) or is never removed.
        LocalBroadcastManager.getInstance(this).registerReceiver(myLoginReceiver, new IntentFilter("USER_LOGIN"));
        // Runs on every resume, so returning to this activity from another one or from the
        // background logs another screen view.
        trackScreenView();
    }


    /*
     * On Pause
     */
    @Override
    protected void onPause() {
        // Unregistered before super.onPause, so no login callback reaches this activity once it
        // starts pausing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myLoginReceiver);
        super.onPause();
    }


    /*
     * On Start
     */
    @Override
    protected void onStart() {
        // Both flags are cleared before super.onStart, so code that runs during the super call
        // already sees isStopped() as false. onStop sets the flag only after super.onStop, so it
        // still reads false during that call.
        myIsBeforeStarted = false;
        myIsStopped = false;
        super.onStart();
        // Called on every start. Whether the work actually repeats is decided by
        // ErrorReportingMgr.
        ErrorReportingMgr.getInstance().executeIfNotDone(this);
    }


    /*
     * On Stop
     */
    @Override
    protected void onStop() {
        super.onStop();
        myIsStopped = true;
    }


    /**
     * True before the first onStart and after each onStop.
     */
    public boolean isStopped() {
        return myIsStopped;
    }

    public boolean isBeforeStarted() {
        return myIsBeforeStarted;
    }


    /* ----------------------------------------------------
            Public Methods
    ---------------------------------------------------- */

    /**
     * @param permissionNamer the permission to check
     * @return the permission state
     */
    public int checkAppPermission(@NonNull PermissionNamer permissionNamer) {
        return ContextExtensionsKt.checkAppPermission(this, permissionNamer);
    }

    /**
     * Empty hook for subclasses to register their permission requests.
     */
    public void onSetupPermissions(@NonNull PermissionsInteractor permissionsInteractor) {
        // override to setup permissions
    }


    /**
     * Empty hook called with the interactor when a permission changes.
     */
    public void onPermissionChanged(@NonNull PermissionsInteractor permissionsInteractor) {
        // override to handle permission changes
    }

    /**
     * Show a dialog
     *
     * @param builder the builder to show the dialog
     * @param tag     the tag associated to this dialog
     */
    public void showDialog(@NonNull HipagesDialog.Builder builder, String tag) {
        builder.show(this, tag);
    }


    public AppServicesComponent getAppServicesComponent() {
        // The component belongs to the application, so every activity gets the same one.
        return HipApplication.getAppContext().getAppServicesComponent();
    }

    public EventBuilder getEventBuilder() {
        return getAppServicesComponent().getEventBuilder();
    }

    /**
     * Add the progress bar to this activity
     *
     * @return the view containing the progress bar
     */
    public View addProgressBarToDecorView() {
        ViewGroup mDecorView = (ViewGroup) getWindow().getDecorView();
        // With attachToRoot set to true, inflate returns the decor view rather than the new
        // layout, so the loader has to be looked up by id. Each call attaches another copy.
        getLayoutInflater().inflate(R.layout.progressbar_addon, mDecorView, true); // Attach the progress bar
        View mProgressBar = mDecorView.findViewById(R.id.loader_loading); // Find the progress bar's root container
        return mProgressBar;
    }

    protected void setFullScreenBehindStatusbarFromLollipop() {
        // setSystemUiVisibility replaces the whole flag set, so any earlier flags, such as
        // LAYOUT_STABLE, are cleared. A transparent status bar lets the content drawn behind it
        // show through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lay the content out behind the status bar, with a stable layout.
     */
    public void setFullScreenView() {
        // Replaces any earlier flags. LAYOUT_STABLE keeps the insets as if the bars were shown, so
        // content does not shift when bars hide or appear.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }


    /**
     * Allows to hide system bars by a given WindowInsetsCompat type. Uses {@link WindowInsetsControllerCompat#BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE}
     *
     * @param typeMask Bit mask of {@link WindowInsetsCompat.Type types} to be hidden.
     */
    public void hideSystemBars(int typeMask) {
        View view = getWindow().getDecorView();
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        // With no controller available, the call does nothing and the bars stay as they are.
        if (controller == null) {
            return;
        }

        // Set before hiding, so a swipe brings the bars back temporarily instead of showing them
        // for good.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(typeMask);
    }


    //region Event Tracking

    //------------------------------------------------------------------------------------------------------------------------------
    // Event Tracking
    //------------------------------------------------------------------------------------------------------------------------------

    @Override
    public EventContext[] getScreenContexts() {
        // no screen contexts by default
        return null;
    }



    @NonNull
    @Override
    public String getScreenViewName() {
        // A missing title becomes "". trackScreenView drops empty names, so an untitled activity
        // sends no screen view unless getScreenViewName is overridden.
        return getTitle() == null ? "" : getTitle().toString();
    }

    @NonNull
    protected EventContext[] getPlatformScreenContexts(@NonNull EventPlatformContext eventPlatformContext) {
        // Builds a single context whose value at index 1 is the platform context's toString.
        return new EventContext[]{new PlatformFeatureContext().addValue(1, eventPlatformContext.toString())};
    }



    /**
     * Track a button press with the values passed.
     *
     * @param category        from {@link EventCategory}
     * @param action          the action described in {@link EventAction}
     * @param value           the value of the event
     * @param action_category the action category
     * @param action_value    the action value
     * @param eventContext    the contexts linked to this event
     */
    @Override
    public void trackPressButton(EventCategory category, EventAction action, String value, String action_category, double action_value, EventContext... eventContext) {
        // The varargs array may be null or hold null entries. It always passes through
        // validateNonNullArray before reaching the builder, and every overload below follows the
        // same pattern.
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);

        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }


    /**
     * Track a button press with the values passed.
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressButton(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressButton(getEventBuilder(), category, action, value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressLabel(EventCategory category, EventAction action, String value, String action_category, double action_value, EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressLabel(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressLabel(getEventBuilder(), category, action, value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressIcon(EventCategory category, EventAction action, String value, String action_category, double action_value, EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressIcon(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressIcon(getEventBuilder(), category, action, value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressInMenu(EventCategory category, EventAction action, String value, String action_category, double action_value, EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressInMenu(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressInMenu(getEventBuilder(), category, action, value, validContexts);
    }


    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressLink(EventCategory category, EventAction action, String value, String action_category, double action_value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressLink(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressLink(getEventBuilder(), category, action, value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressField(EventCategory category, EventAction action, String value, String action_category, double action_value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressField(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressField(getEventBuilder(), category, action, value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressItem(EventCategory category, EventAction action, String value, String action_category, double action_value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        // Only this overload prefixes the value, so "Quote" is sent as "Press Quote". The shorter
        // overload below sends the value unchanged. A null value becomes "Press null" through
        // string concatenation.
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(), category, action, "Press " + value, action_category, action_value, validContexts);
    }

    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressItem(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackPressItem(getEventBuilder(), category, action, value, validContexts);
    }


    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackItem(EventCategory category, EventAction action, String value, String action_category, double action_value, EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackItem(getEventBuilder(), category, action, value, action_category, action_value, validContexts);
    }


    /**
     * Track an event
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackItem(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);
        EventBuilderExtensionsKt.trackItem(getEventBuilder(), category, action, value, validContexts);
    }

    @Override
    public void trackAttributionEvent(String value) {
        // A null map means no context is added to the attribution event.
        trackAttributionEvent(value, null);
    }

    @Override
    public void trackAttributionEvent(String value, CustomMapContext contexts) {
        // Attribution events go to the ATTRIBUTION destination group, with the value stored as the
        // LABEL metadata.
        EventBuilder builder = getEventBuilder()
                .setEventDestinationGroup(EventDestinationGroup.ATTRIBUTION)
                .addMetaData(MetaDataKey.LABEL, value);
        if (contexts != null) {
            builder.addContext(contexts);
        }
        builder.buildAndSend();
    }


    /**
     * Track the screen view of this activity
     */
    public void trackScreenView() {
        trackScreenView(getScreenViewName(), getScreenContexts());
    }


    /**
     * Track a screen view
     *
     * @param value         the name of screen view
     * @param eventContexts the different contexts of the view
     */
    @Override
    public void trackScreenView(String value, @Nullable EventContext... eventContexts) {
        // A null or empty name sends nothing at all, and no error is raised.
        if (!TextUtils.isEmpty(value)) {
            EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContexts, EventContext.class);
            // Fully qualified because a different EventBuilderExtensionsKt is imported. Screen and
            // tab views go through the client tracking version, while every press and item event
            // goes through the common android one.
            com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackScreenView(getEventBuilder(), value, validContexts);
        }
    }


    @Override
    public void trackTabView(String value, @Nullable EventContext... eventContexts) {
        // Unlike screen views, tab views are always sent. A null or empty name is replaced, so ""
        // is sent as "unknown tab".
        String tabName = TextUtils.isEmpty(value) ? "unknown tab" : value;
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContexts, EventContext.class);
        com.mitetro.client.tracking.EventTracking.EventBuilderExtensionsKt.trackTabView(getEventBuilder(), tabName, validContexts);
    }

    /**
     * Track an event related to a widget
     *
     * @param category     from {@link EventCategory}
     * @param action       the action described in {@link EventAction}
     * @param value        the value of the event
     * @param eventContext the contexts linked to this event
     */
    @Override
    public void trackPressWidget(EventCategory category, EventAction action, String value, @Nullable EventContext... eventContext) {
        EventContext[] validContexts = ArrayUtilsKt.validateNonNullArray(eventContext, EventContext.class);

        EventBuilderExtensionsKt.trackPressWidget(getEventBuilder(), category, action, value, validContexts);
    }

    //endregion

    //------------------------------------------------------------------------------------------------------------------------------
    // Utilities
    //------------------------------------------------------------------------------------------------------------------------------

    /**
     * @return instance of context
     */
    public Context getContext() {
        return this;
    }

    /**
     * Activities are always considered visible to the user.
     *
     * @return always true
     */
    public boolean getUserVisibleHint() {
        // Mirrors the fragment method so callers can treat an activity and a fragment alike. An
        // activity always reports true.
        return true;
    }


    public boolean isEmulator() {
        // True if any one of these build values matches. A device that matches none is reported as
        // not an emulator.
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)) {
            return true;
        }
        return false;
    }


    /**
     * Lock phones to portrait; tablets keep their free orientation.
     */
    public void setupOrientation() {
        // Phones are locked to portrait and tablets, as flagged by the isTablet resource, keep
        // their default. Any exception from the request is swallowed, leaving the orientation
        // unchanged.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            try {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                // a rejected orientation request is ignored
            }
        }
    }


    //------------------------------------------------------------------------------------------------------------------------------
    // Implement in sub classes
    //------------------------------------------------------------------------------------------------------------------------------

    /**
     * Is called when a user logged in
     */
    protected void userLoggedIn() {

    }

    /**
     * Is called when a user is logged out
     */
    protected void userLoggedOut() {
    }
}
