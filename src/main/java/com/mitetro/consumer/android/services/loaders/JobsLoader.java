package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.JobsMgr;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

/**
 * A class that loads jobs into DB and send job event(new/update) to the rest of the app.
 */
public class JobsLoader extends AppLoader {

    public JobsLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) {
        // The default 0 means jobs were never loaded. The key is written only by the listener
        // below after a completed load, so this check stops once a load finishes on a version
        // above 71.
        if (SharedPrefereneceMgr.getIntValue("LAST_JOBS_LOAD_VERSION", 0) <= 71) {
            // if there are no jobs in the DB then force refreshJobs
            try {
                RowCountQuery rowCount = new RowCountQuery("JOBS");

                long jobsCount = (long)Datastore.getDataStore("HIPCONSUMER").executeAggregateQuery(rowCount);
                if (jobsCount == 0) {
                    // Zeroing LAST_GET_JOB_CALL forces refreshJobs to fetch everything when the
                    // table is empty.
                    SharedPrefereneceMgr.setLongValue("LAST_GET_JOB_CALL", 0);
                }
            } catch (DatabaseException e) {
                // just in case of a DB problem, reset the last get job call value
                SharedPrefereneceMgr.setLongValue("LAST_GET_JOB_CALL", 0);
            }


        }

        // If the user is not logged in, update the tokens from the jobs stored in the DB
        UserAccountMgr accountMgr = UserAccountMgr.getInstance();

        if (!accountMgr.isUserLoggedIn()) {

            // Distinct pairs give one entry per consumer. The returned jobs carry only these two
            // columns.
            String[] columns = {"CONSUMER_ID", "BANANA"};
            Query query = new Query("JOBS")
                    .columns(columns).distinct(true);
            try {

                Datastore dataStore = Datastore.getDataStore("HIPCONSUMER");
                HiPagesJob[] uniqueJobsData = dataStore.executeQuery(query, HiPagesJob.class);

                accountMgr.updatePumpkinTokensFromJobs(uniqueJobsData);

            } catch (DatabaseException e) {
                Log.e(JobsLoader.class.getSimpleName(), "Failed to get job for use with generatinga banana token");
            }
        }

        final JobsMgr jobsMgr = JobsMgr.getInstance();
        // The listener is registered before refreshJobs so completion is not missed. It removes
        // itself after one completion. If the load never completes, the version is not recorded.
        jobsMgr.addJobLoaderListener(new JobsMgr.JobsLoadingListener() {
            @Override
            public void onJobsStartLoad() {
            }

            @Override
            public void onJobsCompleteLoad() {
                SharedPrefereneceMgr.setIntValue("LAST_JOBS_LOAD_VERSION", SharedPrefereneceMgr.getLastLaunchVersionCode(context));
                jobsMgr.removeJobLoaderListener(this);
            }
        });

        // load data from server
        jobsMgr.refreshJobs();
    }
}
