/*
 * Sets up the consumer app at process start. It fills the shared ApplicationRegistry with consumer
 * services, names and API URLs before the base onCreate runs. It then opens the Datastore
 * connections, registers query deserializers and starts Braze, Branch and SoLoader. It also hosts
 * React Native, giving the package list and a bundle path from CodePush. The Dagger app-services
 * component gets a Growthbook feature-flag service through the permissions module. Database
 * failures are logged and reported but not rethrown, so startup continues without a working
 * connection.
 */
package com.mitetro.consumer.android;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.support.BrazeLogger;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.mitetro.common.android.AppRole;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.injection.components.DaggerAppServicesComponent;
import com.mitetro.common.android.injection.modules.PermissionsModule;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.featureFlagging.GrowthbookFeatureFlagService;
import com.mitetro.common.android.services.networking.ApiCall;
import com.mitetro.common.android.utils.AndroidFileUtils;
import com.mitetro.consumer.android.rn.packages.authpackage.AuthPackage;
import com.mitetro.consumer.android.rn.packages.navigation.NavigationPackage;
import com.mitetro.consumer.android.rn.packages.testpackage.TestPackage;
import com.mitetro.consumer.android.services.AppBinder;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.services.ConsumerApiSetter;
import com.mitetro.consumer.android.services.ConsumerGcmService;
import com.mitetro.consumer.android.services.ConsumerMessageUpdaterCreator;
import com.mitetro.consumer.android.services.deserializers.JobObjectDeserialiser;
import com.mitetro.consumer.android.services.deserializers.QuestionDeserializer;
import com.mitetro.consumer.android.ui.LoginActivity;
import com.microsoft.codepush.react.CodePush;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.OnConnectionListener;
import com.stonecraft.datastore.exceptions.DatabaseException;

import dagger.android.DispatchingAndroidInjector;

import dalvik.system.ZipPathValidator;

import io.branch.rnbranch.RNBranchModule;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class ConsumerApplication extends HipApplication implements ReactApplication{
    public static final int VERSION_CODE_71 = 71;
    public static final int VERSION_CODE_85 = 85;
    /**
     * Filled by ConsumerApplication_MembersInjector, not by this class.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;
    /**
     * Built once per application object and returned by getReactNativeHost, so React Native always
     * sees the same host and packages.
     */
    private final ReactNativeHost mReactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Returning false turns off React Native developer support, so the bundle comes from
            // getJSBundleFile rather than a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = new PackageList(this).getPackages();
            packages.add(new TestPackage());
            packages.add(new AuthPackage());
            packages.add(new NavigationPackage());
            return packages;
        }

        @Override
        protected String getJSBundleFile()
        {
            // CodePush decides which JavaScript bundle file path is loaded.
            return CodePush.getJSBundleFile();
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate()
    {
        // The registry is filled before super.onCreate. Moving these calls after it would change
        // what the base class finds when it starts.
        ApplicationRegistry.registerAppContext(this);
        ApplicationRegistry.setTheAppRole(AppRole.CONSUMER);
        setupAppRegistry();
        super.onCreate();

        // The main database is always opened. The old one is opened only if a database file named
        // "app" already exists.
        connectToDB();
        if (AndroidFileUtils.doesDatabaseExists(this, "app")) {
            connectToOldDB();
        }

        createQueryDeserializers();

        registerActivityLifecycleCallbacks(new BrazeActivityLifecycleCallbackListener());
        BrazeLogger.setLogLevel(Log.VERBOSE);

        RNBranchModule.enableLogging();
        RNBranchModule.getAutoInstance(this);

        // The second argument false is SoLoader's native-exopackage flag, left off.
        SoLoader.init(this, false);
    }

    /**
     * Keys "QUESTIONS" and "JOBS" tie Datastore queries of those names to their deserializers.
     * Adding the same key again depends on how Datastore handles repeats.
     */
    private void createQueryDeserializers(){
        Datastore.addQueryDeserializer("QUESTIONS", new QuestionDeserializer());
        Datastore.addQueryDeserializer("JOBS", new JobObjectDeserialiser());
    }

    /**
     * Opens the Datastore described by database.xml in assets. Every listener callback except
     * closingAndCreatingNewConnection records a breadcrumb event under the DATASTORE_NULL crash
     * type, so reports show how far the database lifecycle got.
     */
    public void connectToDB()
    {
        try {
            Datastore.createConnection(this, getAssets().open("database.xml"), new OnConnectionListener() {

                @Override
                public void onConnectionCreated(Datastore datastore) {
                    Log.i(ConsumerApplication.class.getSimpleName(), "Successfully created database.");
                    ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                            "Database connection created");
                }

                @Override
                public void onUpgrade(Datastore datastore) {
                    ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                            "Database upgraded");
                }

                @Override
                public void onOpen(Datastore datastore) {
                    ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                            "Database opened");
                }

                @Override
                public void onClose() {
                    ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                            "Database closed");
                }

                @Override
                public void closingAndCreatingNewConnection(String orginalVersion) {

                }
            });
        } catch (IOException e) {
            Log.e("DB connection/creation", "Failed to get database xml [" + e +"]");
            ErrorReportingMgr.logNonFatalError(e);
            String msg = "";
            if (!TextUtils.isEmpty(e.getMessage())){
                msg = e.getMessage();
            }
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                    "Database createConnection IOException"+ msg);
        } catch (DatabaseException e) {
            Log.e("DB connection/creation", "Failed to create database [" + e +"]");
            ErrorReportingMgr.logNonFatalError(e);
            String msg = "";
            if (!TextUtils.isEmpty(e.getMessage())){
                msg = e.getMessage();
            }
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                    "Database createConnection DatabaseException"+ msg);
        } catch (Exception e) {
            String msg = "";
            if (!TextUtils.isEmpty(e.getMessage())){
                msg = e.getMessage();
            }
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.DATASTORE_NULL, ConsumerApplication.class,
                    "Database createConnection Exception"+ msg);
        }
    }

    /**
     * Registers consumer implementations and resource strings in ApplicationRegistry, including
     * the API helper, the account settings, the login activity for account creation, the FCM
     * service and the consumer app id.
     */
    private void setupAppRegistry() {
        ApiService.setApiHelper(new ConsumerApiServices());
        ApplicationRegistry.setAppName(getString(R.string.app_name));
        ApplicationRegistry.setAccountName(getString(R.string.account_name));
        ApplicationRegistry.setAccountType(getString(R.string.account_type));
        ApplicationRegistry.setSyncContentAuthority("com.mitetro.consumer.android.provider.accounts");
        ApplicationRegistry.setAccountCreatorActivity(LoginActivity.class);

        ConsumerApiSetter apiSetter = new ConsumerApiSetter();
        // Default URLs are written only when the setter reports none set, so values already stored
        // are kept. Slot 0 gets the base API and slot 1 the on-demand API.
        if (!apiSetter.areApisSet())
        {
            apiSetter.setApi(0, getString(R.string.base_api));
            apiSetter.setApi(1, getString(R.string.base_api_on_demand));
        }
        ApplicationRegistry.setApiSetter(apiSetter);
        ApplicationRegistry.setGcmSenderId(getString(R.string.gcm_defaultSenderId));

        ApplicationRegistry.setAppBinder(new AppBinder());
        ApplicationRegistry.setFcmExtensionService(ConsumerGcmService.class);
        ApplicationRegistry.setMessageUpdaterCreator(new ConsumerMessageUpdaterCreator());
        ApplicationRegistry.setApiAppId(ApiCall.APP_ID_CONSUMER);
    }

    /**
     * Opens the old database from oldappdatabase.xml. Its listener only logs creation and ignores
     * other events.
     */
    public void connectToOldDB()
    {
        try {
            Datastore.createConnection(this, getAssets().open("oldappdatabase.xml"), new OnConnectionListener() {

                @Override
                public void onConnectionCreated(Datastore datastore) {
                    Log.i(ConsumerApplication.class.getSimpleName(), "Successfully connected to old database.");
                }

                @Override
                public void onUpgrade(Datastore datastore) {
                }

                @Override
                public void onOpen(Datastore datastore) {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void closingAndCreatingNewConnection(String orginalVersion) {

                }
            });
        } catch (IOException | DatabaseException e) {
            Log.e(ConsumerApplication.class.getSimpleName(), "Failed to get database xml [" + e +"]");
            // Both failure kinds are reported wrapped in one IOException, with the original as its
            // cause.
            ErrorReportingMgr.logNonFatalError(new IOException("Failed to get database xml", e));
        }
    }

    @Override
    protected void createAppServicesComponent() {
        GrowthbookFeatureFlagService featureFlagging
                = new GrowthbookFeatureFlagService(this, getString(R.string.growthbook_client_key));

        myAppServicesComponent = DaggerAppServicesComponent.builder()
                .permissionsModule(new PermissionsModule(this, featureFlagging))
                .build();
    }
}
