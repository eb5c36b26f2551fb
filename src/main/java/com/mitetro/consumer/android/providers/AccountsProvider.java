/*
 * Turns removal of the app's account into a full logout: the provider's query, insert, update and
 * delete do nothing, and it exists to listen for account changes. When no account of the app's
 * type remains, initiateLogoutProcess logs the user out, blocks and cancels message and job
 * updates, and waits for both cancellations to report back. The callback that finishes second
 * starts LogoutProcessor, which wipes the datastore tables and shared preferences in the
 * background, logs out of Facebook if a token exists, and reloads messages. The static latch marks
 * a logout in progress, and two flags record which cancellation has finished.
 */
package com.mitetro.consumer.android.providers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.services.loaders.MessageLoader;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Delete;

import java.util.concurrent.CountDownLatch;

public class AccountsProvider extends ContentProvider implements OnAccountsUpdateListener {

    public final static String CONTENT_AUTHORITY = "com.mitetro.consumer.android.provider.accounts";
    private static volatile CountDownLatch myCleanupLatch;
    private boolean myJobUpdateCancelled;
    private boolean myMsgUpdateCancelled;


    @Override
    public boolean onCreate() {

        // The false argument means the listener is not called straight away with the current
        // accounts, only on later changes; the null handler delivers callbacks on the main thread.
        AccountManager.get(getContext()).addOnAccountsUpdatedListener(this, null, false);
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return new String();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public int update(
            Uri uri,
            ContentValues values,
            String selection,
            String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(
            Uri uri,
            String selection,
            String[] selectionArgs) {
        return 0;
    }


    @Override
    public void onAccountsUpdated(Account[] accounts) {

        // Logout starts only when none of the device's accounts has the type in
        // R.string.account_type; passing null means no one is told when the cleanup ends.
        boolean foundAccount = false;
        for (Account a : accounts) {

            if (a.type.equals(getContext().getString(R.string.account_type))) {

                foundAccount = true;
                break;
            }

        }

        if (!foundAccount) {

            initiateLogoutProcess(null);
        }
    }


    /**
     * The method is synchronized and checks the latch, so a call made while a logout is still
     * waiting on its cancellations does nothing, and that caller's listener is never notified.
     * Updates are blocked before each cancellation is requested.
     */
    public synchronized void initiateLogoutProcess(final LogoutProcessListener listener) {

        if (myCleanupLatch == null) {

            myCleanupLatch = new CountDownLatch(1);
            UserAccountMgr.getInstance().logout();

            final MessageMgr msgMgr = MessageMgr.getInstance();
            msgMgr.preventUpdates();
            // Both flags are reset here so values left from an earlier logout cannot make one
            // callback think the other has already finished.
            myJobUpdateCancelled = false;
            myMsgUpdateCancelled = false;

            msgMgr.cancelUpdate(new MessageMgr.MsgUpdateTaskCanceller() {

                @Override
                public void onMsgUpdateCancelled() {

                    // Each callback sets its own flag and then checks the other one. Only the
                    // callback that finds the other flag already set clears the latch and starts
                    // the processor, so cleanup begins once both updates have stopped.
                    myMsgUpdateCancelled = true;
                    msgMgr.allowUpdates();

                    if (myJobUpdateCancelled) {

                        myCleanupLatch.countDown();
                        myCleanupLatch = null;

                        startLogoutProcessor(listener);
                    }
                }
            });


            final JobsMgr jobsMgr = JobsMgr.getInstance();
            jobsMgr.preventUpdates();

            jobsMgr.cancelUpdate(new JobsMgr.JobsUpdateTaskCanceller() {

                @Override
                public void onJobsUpdateCancelled() {

                    myJobUpdateCancelled = true;
                    jobsMgr.allowUpdates();

                    if (myMsgUpdateCancelled) {

                        myCleanupLatch.countDown();
                        myCleanupLatch = null;

                        startLogoutProcessor(listener);
                    }
                }
            });
        }
    }


    /**
     * Runs the same table and preference wipe as the logout task, but synchronously on the
     * caller's thread. It throws DatabaseException if the delete transaction fails.
     */
    public void deleteUserDataOnCurrentThread() throws DatabaseException {

        LogoutProcessor.resetAllData(getContext());
    }


    public void startLogoutProcessor(final LogoutProcessListener listener) {

        LogoutProcessor p = new LogoutProcessor();
        p.setListener(listener);
        p.execute(getContext());
    }


    /**
     * The background half of logout. Its result is false only when reloading messages fails; the
     * listener is called either way.
     */
    private static class LogoutProcessor extends AsyncTask<Context, Void, Boolean> {

        private LogoutProcessListener myListener;


        public LogoutProcessListener getListener() {
            return myListener;
        }

        public void setListener(LogoutProcessListener myListener) {
            this.myListener = myListener;
        }


        @Override
        protected Boolean doInBackground(Context... params) {

            Context context = params[0];

            try {

                resetAllData(context);

                AccessToken at = AccessToken.getCurrentAccessToken();

                if (at != null) {

                    LoginManager.getInstance().logOut();
                }

                // When the task is started by the cancellation callbacks the latch has already
                // been cleared, so this wait is skipped and the wipe simply runs a second time.
                if (myCleanupLatch != null) {

                    myCleanupLatch.await();
                }

                resetAllData(context);

            } catch (DatabaseException e) {

                // Database and interrupt failures are logged and reported, but the task still
                // continues on to reload messages.
                String errMsg = "Failed to clean up user data while logging them out";
                Log.e(AccountsProvider.class.getSimpleName(), errMsg + " [" + e + "]");
                ErrorReportingMgr.logNonFatalError(errMsg, e);

            } catch (InterruptedException ie) {

                String errMsg = "Failed to clean up user data while logging them out";
                Log.e(AccountsProvider.class.getSimpleName(), errMsg + " [" + ie + "]");
                ErrorReportingMgr.logNonFatalError(errMsg, ie);
            }

            // It has been cleared so we need to redownload any messages that were pending.
            try {

                // Messages are loaded again after the wipe, and any AppLoadException makes the
                // task return false.
                new MessageLoader(0).initialiseLoad(context);

            } catch (AppLoadException e) {

                String errMsg = "Failed sync jobs for this device";
                Log.e(AccountsProvider.class.getSimpleName(), errMsg + " [" + e + "]");
                return false;
            }

            return true;
        }


        /**
         * The eight tables are emptied in one transaction on the calling thread, and preferences
         * are reset only after that transaction succeeds.
         */
        private static void resetAllData(Context context) throws DatabaseException {

            DatastoreTransaction transaction = new DatastoreTransaction();
            transaction.addStatement(new Delete("MESSAGES"));
            transaction.addStatement(new Delete("CONVERSATIONS"));
            transaction.addStatement(new Delete("TRANSACTIONS"));
            transaction.addStatement(new Delete("ATTACHMENTS"));
            transaction.addStatement(new Delete("JOB_ASSIGNMENTS"));
            transaction.addStatement(new Delete("JOB_ACTIVITY"));
            transaction.addStatement(new Delete("JOB_CATEGORIES"));
            transaction.addStatement(new Delete("JOBS"));
            transaction.executeOnCurrentThread(Datastore.getDataStore("HIPCONSUMER"));

            resetSharedPrefs(context);
        }


        /**
         * The listener is called on the main thread, whatever the result.
         */
        @Override
        protected void onPostExecute(Boolean result) {

            if (myListener != null) {
                myListener.onLogoutProcessComplete();
            }
        }


        private static void resetSharedPrefs(Context context) {

            // We need to store a few of the version details to ensure its not unnecessarily downloaded
            String qVer = SharedPrefereneceMgr.getStringValue("QUESTION_VERSION", "0");
            String cVer = SharedPrefereneceMgr.getStringValue("CATEGORY_VERSION", "d1f9933e1418d21db8bf1a7ef1d365c3");

            SharedPrefereneceMgr.resetAll(context);

            SharedPrefereneceMgr.setStringValue("QUESTION_VERSION", qVer);
            SharedPrefereneceMgr.setStringValue("CATEGORY_VERSION", cVer);
        }
    }


    /**
     * Receives a single call on the main thread once the background cleanup has finished.
     */
    public interface LogoutProcessListener {
        void onLogoutProcessComplete();
    }
}
