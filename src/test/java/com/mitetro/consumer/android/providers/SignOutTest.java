/*
 * Covers two ways a signed-in user is signed out, and both must end the same way. The end state is
 * the passwordless login screen, no account of the app's type in AccountManager, UserAccountMgr
 * logged out, LAST_GET_JOB_CALL back at zero and CATEGORY_VERSION unchanged. One test logs in
 * through LoggedOutStart and calls NavigationModule.signOut on the React Native context. The other
 * sets up the content providers Android creates at process start, starts the app for a seeded user
 * with one posted job, and opens MainActivity through a notification broadcast. It then removes
 * the account from AccountManager, so the logout runs through AccountsProvider's listener. Both
 * start from LoggedOutStart.newHost, so singletons and a sign-out latch left by an earlier test do
 * not carry over.
 */
package com.mitetro.consumer.android.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.services.ConsumerNotificationReceiver;
import com.mitetro.consumer.android.ui.MainActivity;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.SignedInConsumer;
import com.mitetro.consumer.android.utils.NotificationUtils;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.RowCountQuery;
import com.mitetro.consumer.android.ui.passwordlesslogin.ConsumerPasswordLessLoginActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sign out from React Native's NavigationModule.signOut, and the app's account removed in the system's settings,
 * through AccountsProvider's logout process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignOutTest {

    /**
     * The backend the app's login and loading calls reach during each test.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void signOutFromReactNativeClearsTheAccountAndPrefsAndOpensLogin() throws Exception {
        // A host with the account, job and message singletons and the provider's sign-out latch
        // cleared.
        AppHost host = LoggedOutStart.newHost();
        // Types the e-mail and password on the login screen the launcher start reaches, and
        // returns the next screen.
        Activity main = LoggedOutStart.logInWithPassword(host, "bob.builder@example.com", "Brick-Wall-7");
        assertTrue(String.valueOf(main), main instanceof MainReactNativeActivity);
        // Read before sign-out, to show that sign-out keeps the category version.
        String categoryVersion = SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null);
        // Set to a nonzero value so that the zero read after sign-out proves the sign-out reset
        // it.
        SharedPrefereneceMgr.setLongValue("LAST_GET_JOB_CALL", 1234L);

        ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().callNativeMethod("NavigationModule", "signOut");
        // Sign-out ends by opening a new screen; the host runs for up to 10 seconds waiting for
        // it.
        Activity next = host.runUntilNextActivity(10_000);

        assertTrue(String.valueOf(next), next instanceof ConsumerPasswordLessLoginActivity);
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());
        // Sign-out removes every account of the app's type from AccountManager.
        assertEquals(0, AccountManager.get(next).getAccountsByType(ApplicationRegistry.getAccountType()).length);
        // The job-call time is reset, while the category version, checked next, is kept.
        assertEquals(0L, SharedPrefereneceMgr.getLongValue("LAST_GET_JOB_CALL", 0L));
        assertEquals(categoryVersion, SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null));
    }

    @Test
    public void accountRemovedInSettingsClearsTheJobsAndPrefsAndTheHomeGoesToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the content providers as the process starts: Picasso's gives it its context, and the
        // app's accounts provider listens for account changes from then on.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registered under its authority, so that a later account removal reaches the provider's
        // listener.
        Robolectric.setupContentProvider(AccountsProvider.class, AccountsProvider.CONTENT_AUTHORITY);
        // newHost comes after the providers are set up; it clears singletons and the latch, not
        // providers.
        AppHost host = LoggedOutStart.newHost();
        // The seeded user posts one job before the app starts, so the home has a row to load into
        // JOBS.
        SignedInConsumer.jane().postJob("Electricians");
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // With that user already signed in, the launcher start goes straight to the React Native
        // home.
        assertTrue(host.runUntilNextActivity(60_000) instanceof MainReactNativeActivity);
        // The job must be in JOBS first, so that the later count of zero shows the sign-out's
        // cleanup.
        assertTrue(host.runUntil(() -> jobCount() == 1, 10_000));
        // the old home, as the "open screen" push opens it
        new ConsumerNotificationReceiver().onReceive(app, new Intent(app, ConsumerNotificationReceiver.class)
                .setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED")
                .putExtra(NotificationUtils.INTENT_SCREEN_ID, 1));
        // The notification receiver opens MainActivity for screen id 1.
        assertTrue(host.runUntilNextActivity(5_000) instanceof MainActivity);
        String categoryVersion = SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null);
        // The start has set the job-call time, so its reset to zero below can be checked.
        assertTrue(SharedPrefereneceMgr.getLongValue("LAST_GET_JOB_CALL", 0L) > 0);

        AccountManager accounts = AccountManager.get(app);
        // Removes the account as the system's settings would, without calling the app; only
        // AccountsProvider's listener can start the logout.
        accounts.removeAccountExplicitly(accounts.getAccountsByType(ApplicationRegistry.getAccountType())[0]);
        // The logout ends by opening a new screen; the host runs for up to 10 seconds waiting for
        // it.
        Activity next = host.runUntilNextActivity(10_000);

        assertTrue(String.valueOf(next), next instanceof ConsumerPasswordLessLoginActivity);
        assertFalse(UserAccountMgr.getInstance().isUserLoggedIn());
        // The jobs are cleared after the login screen opens, so the count is polled instead of
        // read once.
        assertTrue(host.runUntil(() -> jobCount() == 0, 10_000));
        assertEquals(0L, SharedPrefereneceMgr.getLongValue("LAST_GET_JOB_CALL", 0L));
        assertEquals(categoryVersion, SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", null));
    }

    /**
     * Counts the JOBS rows through the HIPCONSUMER datastore.
     */
    private static long jobCount() {
        try {
            return (Long) Datastore.getDataStore("HIPCONSUMER").executeAggregateQuery(new RowCountQuery("JOBS"));
        } catch (Exception e) {
            // Any failure, such as the datastore not being open yet, reads as -1, so a runUntil
            // wait keeps polling instead of throwing.
            return -1;
        }
    }
}
