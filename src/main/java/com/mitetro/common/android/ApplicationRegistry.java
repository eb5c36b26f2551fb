/*
 * Holds process-wide configuration for the shared app code in static fields: the registered
 * HipApplication, account name and type, app role, activity and service classes, callbacks and
 * ids. Each has a plain getter and a setter that replaces the previous value. Every field stays
 * null until its setter runs, except the load state, which starts at NOT_LOADED. The two
 * user-agent builders read both the registered context and the app role, so registerAppContext and
 * setTheAppRole must run before either builder is called.
 */
package com.mitetro.common.android;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

import com.mitetro.common.android.accounts.RegisteredStatus;
import com.mitetro.common.android.fcm.FcmIntentServiceBase;
import com.mitetro.common.android.services.ApiSetter;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageUpdaterCreator;
import com.mitetro.common.android.services.NotificationReceiver;
import com.stonecraft.datastore.Datastore;

/**
 * Utility class to mediate access to the current application context from subcomponents. The
 * application stashes a reference to itself here so it is always available.
 */
public class ApplicationRegistry {

    /**
     * Callback object supplied through setAppBinder; this class only stores and returns it and
     * never calls either method itself.
     */
    public interface Binder {
        // Notifies implementing apps when the user's login status changes
        void userLoginStatusChange(RegisteredStatus aStatus);

        Datastore getMainDatastore();
    }

    //Stash a reference to the shared application context, for use by all methods
    private static HipApplication theAppContext = null;

    /**
     * Like the fields below it, this stays null until its setter runs, and its getter returns
     * whatever was last set, including null.
     */
    private static String theAppName = null;
    private static String theAccountName = null;
    private static String theAccountType = null;
    private static AppRole theAppRole = null;
    private static String theSyncContentAuthority;
    private static Class<?> theAccountCreatorActivity = null;
    private static ApiSetter theApiSetter = null;
    private static Class<?> theCollectPaymentActivity = null;

    // Is the application context loaded yet?
    private static AppLoadState theAppLoadState = AppLoadState.NOT_LOADED;

    //Stash a reference to the GCM sender Id
    private static String theGcmSenderId = null;

    private static Binder theAppBinder = null;

    private static Class<? extends NotificationReceiver> theNotificationReceiver;
    private static MessageUpdaterCreator theMessageUpdaterCreator;
    private static Class<? extends FcmIntentServiceBase> theFcmExtensionService;

    private static String theHocketId;

    private static String theApiAppId;

    /**
     * Private so the class is never instantiated; all of its state is static and shared across the
     * process.
     */
    private ApplicationRegistry() {
    }

    /**
     * Get the shared application context.
     *
     * @return The prior set application context.
     */
    public static HipApplication getAppContext() {
        // Returns null until registerAppContext has run; coreUserAgent dereferences this value
        // without a null check.
        return theAppContext;
    }

    /**
     * Register the Master Application as the context of this application, so that the shared
     * context can always be used to get global application level resources (i.e. components).
     *
     * @param anApplication the application to register
     */
    public static void registerAppContext(HipApplication anApplication) {
        // A later call replaces the earlier registration.
        theAppContext = anApplication;
    }

    public static String getAppName() {
        return theAppName;
    }

    public static void setAppName(String anAppName) {
        theAppName = anAppName;
    }

    public static String getAccountName() {
        return theAccountName;
    }

    public static void setAccountName(String aName) {
        theAccountName = aName;
    }

    public static String getAccountType() {
        return theAccountType;
    }

    public static void setAccountType(String anAccountType) {
        theAccountType = anAccountType;
    }

    public static AppRole getTheAppRole() {
        return theAppRole;
    }

    public static void setTheAppRole(AppRole theAppRole) {
        // The parameter shadows the field, so the field is qualified with the class name; the
        // setters below use the same pattern.
        ApplicationRegistry.theAppRole = theAppRole;
    }

    public static String getSyncContentAuthority() {
        return theSyncContentAuthority;
    }

    public static void setSyncContentAuthority(String theSyncContentAuthority) {
        ApplicationRegistry.theSyncContentAuthority = theSyncContentAuthority;
    }

    public static Class<?> getAccountCreatorActivity() {
        return theAccountCreatorActivity;
    }

    public static void setAccountCreatorActivity(Class<?> theAccountCreatorActivity) {
        ApplicationRegistry.theAccountCreatorActivity = theAccountCreatorActivity;
    }

    public static Class<?> getCollectPaymentActivity() {
        return theCollectPaymentActivity;
    }

    public static void setCollectPaymentActivity(Class<?> theCollectPaymentActivity) {
        ApplicationRegistry.theCollectPaymentActivity = theCollectPaymentActivity;
    }

    public static ApiSetter getApiSetter() {
        return theApiSetter;
    }

    public static void setApiSetter(ApiSetter theApiSetter) {
        ApplicationRegistry.theApiSetter = theApiSetter;
    }

    public static AppLoadState getAppLoadState() {
        return theAppLoadState;
    }

    public static void setAppLoadState(AppLoadState theAppLoadState) {
        // Only stores the new state; nothing here checks the order of the transitions or reacts to
        // them.
        ApplicationRegistry.theAppLoadState = theAppLoadState;
    }

    public static String getGcmSenderId() {
        return theGcmSenderId;
    }

    public static void setGcmSenderId(String theGcmSenderId) {
        ApplicationRegistry.theGcmSenderId = theGcmSenderId;
    }

    public static Binder getAppBinder() {
        return theAppBinder;
    }

    public static void setAppBinder(Binder theAppBinder) {
        ApplicationRegistry.theAppBinder = theAppBinder;
    }

    public static Class<? extends NotificationReceiver> getNotificationReceiver() {
        return theNotificationReceiver;
    }

    public static void setNotificationReceiver(Class<? extends NotificationReceiver> theNotificationReceiver) {
        ApplicationRegistry.theNotificationReceiver = theNotificationReceiver;
    }

    public static Class<? extends FcmIntentServiceBase> getFcmExtensionService() {
        return theFcmExtensionService;
    }

    public static void setFcmExtensionService(Class<? extends FcmIntentServiceBase> theFcmExtensionService) {
        ApplicationRegistry.theFcmExtensionService = theFcmExtensionService;
    }

    public static MessageUpdaterCreator getMessageUpdaterCreator() {
        return theMessageUpdaterCreator;
    }

    public static void setMessageUpdaterCreator(MessageUpdaterCreator theMessageUpdaterCreator) {
        ApplicationRegistry.theMessageUpdaterCreator = theMessageUpdaterCreator;
    }

    public static String getApiAppId() { return theApiAppId; }
    public static void setApiAppId(String apiAppId) {
        theApiAppId = apiAppId;
    }

    public static String nativeUserAgent() {
        // Appends a client suffix to the shared core string; if the package lookup fails, the core
        // is empty and the result is just " Retrofit", with a leading space.
        return coreUserAgent() + " Retrofit";
    }

    public static String webUserAgent() {
        return coreUserAgent() + " WebView";
    }

    private static String coreUserAgent() {
        HipApplication app = getAppContext();
        PackageManager manager = app.getPackageManager();
        PackageInfo info = null;
        try {
            // A flags value of 0 requests the basic package info, which already carries
            // versionName, versionCode and packageName.
            info = manager.getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TradieRegistry", "Unable to fetch Package Info");
            ErrorReportingMgr.logNonFatalError(ErrorReportingMgr.CrashType.GENERIC, "Unable to fetch Package Info", e);
            // Returns an empty core instead of throwing, so nativeUserAgent and webUserAgent still
            // return their suffix alone.
            return "";
        }
        String appName = info.versionName;
        String buildNumber = String.valueOf(info.versionCode);
        String systemVersion = "android " + Build.VERSION.RELEASE;

        // Example: for versionName 2.1, versionCode 45 and Android release 13 on a phone, the
        // result is acme-android-<role>/2.1 (<package>; build:2.1.45; android 13; phone). Here
        // <role> is the role's toString lowercased with Locale.ROOT, so the device locale cannot
        // change the letters. versionName appears twice, once after the slash and once in the
        // build field.
        return "acme-android-" + theAppRole.toString().toLowerCase(Locale.ROOT) + "/" + appName + " (" + info.packageName + "; build:" + appName + "." + buildNumber + "; " + systemVersion + "; " + getDeviceType(app) + ")";
    }

    private static String getDeviceType(HipApplication app) {
        // Returns "tablet" when the isTablet boolean resource resolves to true for the current
        // configuration, and "phone" otherwise.
        return app.getResources().getBoolean(R.bool.isTablet) ? "tablet" : "phone";
    }

}
