package com.mitetro.consumer.android.services.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.mitetro.consumer.android.services.JobsMgr;

/**
 * The sync adapter of the account: a sync asks JobsMgr to refresh the jobs from the server.
 */
public class JobSyncAdapter extends AbstractThreadedSyncAdapter {

    public JobSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        JobsMgr.getInstance().refreshJobs();
    }
}
