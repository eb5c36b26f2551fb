/*
 * Starts the app logged out at the splash and waits for it to reach the main screen, which leaves
 * an account of the app's type with automatic sync turned on. It then has another device post a
 * job for the same person and checks that JOBS stays empty without a sync. Next it binds
 * JobSyncService as the system's sync manager would, starts a sync on the returned adapter with a
 * context that collects each finished result, and polls until JOBS holds one row. jobCount returns
 * -1 when the query fails, so polling just goes on instead of throwing.
 */
package com.mitetro.consumer.android.services.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Process;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.consumer.android.AppHost;
import com.mitetro.consumer.android.LoggedOutStart;
import com.mitetro.consumer.android.providers.AccountsProvider;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.SplashActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.SignedInConsumer;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.RowCountQuery;

import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBinder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * Android's sync of the app's account binds JobSyncService (action android.content.SyncAdapter) and starts a
 * sync on the adapter it returns; the sync fetches the person's jobs into JOBS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobSyncTest {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void syncOfTheAccountFetchesAJobPostedElsewhereIntoJobs() throws Exception {
        // Android creates the content providers as the process starts: Picasso's, and the app's accounts provider,
        // whose authority the account syncs.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registered under its content authority, which is the authority the account's sync flag
        // is checked for and the sync is started on.
        Robolectric.setupContentProvider(AccountsProvider.class, AccountsProvider.CONTENT_AUTHORITY);
        AppHost host = LoggedOutStart.newHost();
        SignedInConsumer jane = SignedInConsumer.jane();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue(host.runUntilNextActivity(60_000) instanceof MainReactNativeActivity);
        // Takes the first account of the app's type, which the sign-in through the splash created;
        // with none, the index throws.
        Account account = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(ApplicationRegistry.getAccountType())[0];
        assertTrue(ContentResolver.getSyncAutomatically(account, AccountsProvider.CONTENT_AUTHORITY));
        jane.postJob("Electricians"); // from her other device
        // The condition is never true, so this just lets pending work run for a second; the empty
        // count after it shows the job does not arrive without a sync.
        host.runUntil(() -> false, 1_000);
        assertEquals(0L, jobCount());

        // Copy-on-write, because onFinished may be called off the test thread while the test reads
        // the list.
        List<SyncResult> finished = new CopyOnWriteArrayList<>();
        ShadowBinder.setCallingUid(Process.SYSTEM_UID); // Android's sync manager, which runs as the system
        // onBind with the sync-adapter action returns the adapter's binder, which asInterface
        // wraps so startSync can be called on it directly.
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(Robolectric.buildService(JobSyncService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter")));
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                // Each finished sync adds one result; the test expects exactly one by the end.
                finished.add(result);
            }
        }, AccountsProvider.CONTENT_AUTHORITY, account, new Bundle());

        // Polls for up to ten seconds; the message carries the collected results, so a failure
        // shows what the sync reported.
        assertTrue("sync results " + finished, host.runUntil(() -> jobCount() == 1, 10_000));
        assertEquals(1, finished.size());
    }

    /**
     * Reads the row count of JOBS from the HIPCONSUMER datastore.
     */
    private static long jobCount() {
        try {
            return (Long) Datastore.getDataStore("HIPCONSUMER").executeAggregateQuery(new RowCountQuery("JOBS"));
        } catch (Exception e) {
            // -1 rather than throwing, so a failing query only makes the polling condition false.
            return -1;
        }
    }
}
