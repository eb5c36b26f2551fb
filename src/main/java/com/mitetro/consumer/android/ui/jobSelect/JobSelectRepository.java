/*
 * Loads jobs from the datastore's JOBS table into a LiveData supplied by the caller, ten more at a
 * time, and reloads them when the table changes. init stores the filter and runs the first query;
 * after that, loadMoreJobs widens the row limit and refreshCurrentJobs repeats it. Only one query
 * runs at once: the myQueryIsLoading flag drops requests while a query is in flight. A change
 * noticed during a query sets myRefreshPending, so onQueryFinished re-runs the query at the
 * current count.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.mitetro.common.android.services.DatabaseObserverRepository;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobFilter;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.OnQueryComplete;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;

public class JobSelectRepository extends DatabaseObserverRepository {

    /**
     * Page size: the first load asks for 10 jobs, and each loadMoreJobs call adds 10 more.
     */
    public static final int JOB_COUNT_INCREMENT = 10;
    private JobFilter myJobFilter;

    private MutableLiveData<HiPagesJob[]> myJobsLiveData;
    private boolean myQueryIsLoading;
    private boolean myRefreshPending;
    private MutableLiveData<Long> myRefresh = new MutableLiveData<>();
    /**
     * Row limit of the latest query that started; it changes only when a query actually starts.
     */
    private long myCurrentJobCount = JOB_COUNT_INCREMENT;

    public JobSelectRepository(Datastore datastore,
                               Context context,
                               MutableLiveData jobsLiveData) {

        super(datastore, context);
        myJobsLiveData = jobsLiveData;
        // Registers the JOBS table, the same one the query reads from, with the base class's
        // content observation.
        addContentObserver("JOBS");

    }

    public JobFilter getJobFilter() {
        return myJobFilter;
    }

    /**
     * Must run before any other load call, since every query reads the filter's database query.
     */
    public void init(JobFilter jobFilter) {

        myJobFilter = jobFilter;
        loadMoreJobs(JOB_COUNT_INCREMENT);
    }

    public LiveData<HiPagesJob[]> getJobs() {
        return myJobsLiveData;
    }

    public void loadMoreJobs() {
        // Example: with a limit of 20 this asks for 30; if a query is still running, the call is
        // ignored and the limit stays 20.
        loadMoreJobs(myCurrentJobCount + JOB_COUNT_INCREMENT);
    }

    public void refreshCurrentJobs() {
        loadMoreJobs(myCurrentJobCount);
    }

    private void loadMoreJobs(long jobCount) {

        if (!myQueryIsLoading) {
            // Remember the number of jobs that we are querying for.
            myCurrentJobCount = jobCount;
            myQueryIsLoading = true;
            Query query = new Query("JOBS").limit((int) jobCount);

            // An empty filter gives only the pilot exclusion; otherwise the exclusion is appended,
            // so filter "A = 1" becomes "A = 1 AND ifnull(IS_FIXED_PRICE_MODEL_PILOT, 0) = 0", and
            // rows with a null flag count as 0 and are kept.
            final String queryClause = TextUtils.isEmpty(myJobFilter.getDatabaseQuery()) ?
                    "ifnull(IS_FIXED_PRICE_MODEL_PILOT, 0) = 0" :
                    myJobFilter.getDatabaseQuery() +
                            " AND ifnull(IS_FIXED_PRICE_MODEL_PILOT, 0) = 0";

            query.whereClause(queryClause);

            query.orderBy("JOBS.POSTED_DATE desc");
            getDatastore().executeQuery(0, query, new OnQueryComplete<HiPagesJob>() {

                @Override
                public void onQueryComplete(int i, HiPagesJob[] jobs) {

                    myJobsLiveData.setValue(jobs);
                    onQueryFinished();
                }

                @Override
                public void onQueryFailed(int i, DatabaseException e) {
                    // On failure the LiveData keeps its previous jobs; only the loading state is
                    // reset.
                    Log.e(JobSelectRepository.class.getSimpleName(), "Failed to get jobs in query");
                    onQueryFinished();
                }
            });
        }
    }

    /**
     * Both query outcomes end here, so the loading flag is always cleared and at most one queued
     * refresh runs.
     */
    private void onQueryFinished() {
        myQueryIsLoading = false;
        if (myRefreshPending) {
            myRefreshPending = false;
            loadMoreJobs(myCurrentJobCount);
        }
    }

    @Override
    public void databaseUpdated() {
        if (myQueryIsLoading) {
            myRefreshPending = true;
        }
        // While a query is in flight this call does nothing because of the loading guard; the
        // pending flag set above is what makes the refresh run once that query finishes.
        loadMoreJobs(myCurrentJobCount);
    }
}
