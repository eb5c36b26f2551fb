package com.mitetro.consumer.android.ui.jobdetails;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LifecycleObserver;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.DatabaseObserverRepository;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.track.EventActionImpl;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.UnreadMsgCountForSiteId;
import com.mitetro.consumer.android.services.ConsumerApiServices;
import com.mitetro.consumer.android.track.ConsumerEventCategory;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Repository for interfacing with the data source for job details
 */
public class JobDetailsRepository extends DatabaseObserverRepository implements LifecycleObserver {

    private String myJobId;
    /**
     * A PublishSubject replays nothing, so a subscriber only sees jobs emitted after it
     * subscribes.
     */
    private PublishSubject<HiPagesJob> myHiPagesJobPublishSubject = PublishSubject.create();
    private CompositeDisposable myMyCompositeDisposable = new CompositeDisposable();
    private Datastore myDatastore;

    /**
     * Constructor
     *
     * @param context for interfacing with DB
     * @param datastore to get DB info
     */
    public JobDetailsRepository(Context context, Datastore datastore) {
        super(datastore, context);
        myDatastore = datastore;
        // Watches the JOBS table, the same table the job query reads; databaseUpdated then
        // re-reads the job.
        addContentObserver("JOBS");
    }

    /**
     * Returns the job id
     *
     * @return The ID for the job
     */
    public String getJobId() {
        return myJobId;
    }

    /**
     * Sets the Job id for the repository to refresh the specific job.
     * Calls refresh job so it starts pulling this job details
     *
     * @param myJobId ID of the job
     */
    public void setJobId(String myJobId) {
        // Setting the id triggers a non-forced refresh. The server is contacted only if the job's
        // details are not yet downloaded.
        this.myJobId = myJobId;
        refreshJob();
    }

    /**
     * Refreshes the job subject by checking both db and server for updates
     */
    private void refreshJob(){
        refreshJob(false);
    }

    /**
     * Refreshes the job publish subject
     *
     * @param isForced will retrieve the latest version of the job
     */
    private void refreshJob(Boolean isForced) {

        // With no id, nothing is queried and the subject emits nothing.
        if(TextUtils.isEmpty(myJobId)) {
            return;
        }

        // There is no observeOn, so jobs reach the subject on an io thread. Observers must switch
        // threads themselves.
        Disposable disposable = getRefreshJobObservable(isForced)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        hiPagesJob -> myHiPagesJobPublishSubject.onNext(hiPagesJob),
                        error -> {
                            Log.e(JobDetailsRepository.class.getSimpleName(), "Failed to refresh job [" + error + "]");
                        });

        // Kept so onFinish can cancel refreshes still in flight.
        myMyCompositeDisposable.add(disposable);
    }

    /**
     * Gets refreshed {@link HiPagesJob} Observable
     *
     * @return The observable for this DataSource
     */
    private Observable<HiPagesJob> getRefreshJobObservable(Boolean getFromServer) {
        return Observable.create(emitter -> {
            try {
                Query query = getJobQueryForDB();
                HiPagesJob[] hiPagesJob = myDatastore.executeQuery(query, HiPagesJob.class);
                // Only the first matching row is used. With no row, the observable completes
                // without emitting and a non-fatal error is logged.
                if (hiPagesJob.length > 0) {
                    HiPagesJob job = hiPagesJob[0];
                    // The server is called when details are missing or the refresh is forced. The
                    // job emitted is always the database row; the response handler below only
                    // records tracking events.
                    if (!job.isJobDetailsDownloaded() || getFromServer) {
                        getJobFromServer(job);
                    }

                    emitter.onNext(job);
                    emitter.onComplete();
                } else {
                    ErrorReportingMgr.logNonFatalError("Job with id:" + myJobId + " could not be found in the database", null);
                    emitter.onComplete();
                }
            } catch (DatabaseException e) {
                String msg = "Job with id " + myJobId + " could not be retrieved from the database";
                ErrorReportingMgr.logNonFatalError(msg, e);
                // Database failures reach the subscriber as an IllegalStateException carrying the
                // job id in its message.
                emitter.onError(new IllegalStateException(msg, e));
            }
        });
    }

    private Query getJobQueryForDB() {
        String tableName = "JOBS";
        Query query = new Query(tableName);

        // The id is inserted as-is, so "42" gives "JOBS.JOB_ID = 42".
        String whereClause = tableName + ".JOB_ID = " + myJobId;
        query.whereClause(whereClause);

        // join type 2 is used for both joins
        Join joinAssignments = new Join("JOB_ASSIGNMENTS", 2);
        joinAssignments.addJoinExpression(new Pair<>(tableName, "JOB_ID"), new Pair<>("JOB_ASSIGNMENTS", "JOB_ID"));
        query.addJoins(joinAssignments);

        Join joinSuburb = new Join("SUBURBS", 2);
        joinSuburb.addJoinExpression(new Pair<>(tableName, "SUBURB_ID"), new Pair<>("SUBURBS", "ID"));
        query.addJoins(joinSuburb);

        return query;
    }

    /**
     * Gets the job from the server and tracks the response
     *
     * @param job the job to pull from server
     */
    private void getJobFromServer(HiPagesJob job) {
        // A failure is only logged and reported; nothing is retried or emitted.
        ConsumerApiServices.getJob(job).setFailedListener(new ApiService.ApiFailedResponse() {
            @Override
            public void onFailure(Throwable throwable) {
                Log.e(JobDetailsActivity.class.getSimpleName(), "Failed to get job from server [" + throwable + "]");
                ErrorReportingMgr.logNonFatalError("Failed to get job from server", throwable);
            }
        }).enqueue(new ApiService.ApiResponse<ModelBase<HiPagesJob>>() {
            @Override
            public void onResponse(ModelBase<HiPagesJob> body) {
                JobContext jobContext = new JobContext(job.getId());
                PlatformFeatureContext screenNameContext = new PlatformFeatureContext()
                        .addValue(1, EventPlatformContext.MY_JOBS.toString());
                EventBuilder eventBuilder = ApplicationRegistry.getAppContext().getAppServicesComponent().getEventBuilder();
                // Success and failure are both tracked as REQUEST_GET_JOB. Failures get a
                // "Message: " label with a fallback when the server sent none.
                if (body.wasSuccessful()) {
                    EventActionImpl action = EventActionImpl.REQUEST_GET_JOB;
                    EventBuilderExtensionsKt.trackItem(eventBuilder, ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, action, "Successful Server Response", jobContext, screenNameContext);
                } else {
                    StringBuilder label = new StringBuilder();
                    label.append("Message: ");
                    if (body.getMessage() != null) {
                        label.append(body.getMessage());
                    } else {
                        label.append("Got no message from server");
                    }
                    EventActionImpl action = EventActionImpl.REQUEST_GET_JOB;
                    EventBuilderExtensionsKt.trackItem(eventBuilder, ConsumerEventCategory.SINGLE_JOB_MANAGEMENT, action, "Failed Response from Server", label.toString(), EventBuilder.Companion.getVALUE_NOT_SET(), jobContext, screenNameContext);
                }
            }
        });
    }

    /**
     * Gets Query for unread messages for Site ID.
     *
     * @param siteIds Retrieves the unread messages for the list of sites Ids
     * @return the query counting unread messages grouped by site id
     */
    private Query getQueryForUnreadMessagesForSiteId(List<String> siteIds) {
        // The ids are joined as-is, so ["3", "7"] gives "SITE_ID in (3,7)".
        String commaSepIds = TextUtils.join(",", siteIds);

        return new Query("MESSAGES")
                .columns(new String[]{"SITE_ID", "count (*)"})
                .whereClause("IS_READ = 0 AND SITE_ID in (" + commaSepIds + ")")
                .groupBy("SITE_ID");
    }


    /**
     * Gets the jobSubject
     *
     * @return retrieves the job subject to observe
     */
    public PublishSubject<HiPagesJob> getJobSubject() {
        return myHiPagesJobPublishSubject;
    }


    @Override
    public void databaseUpdated() {
        refreshJob();
    }

    public void refreshJobFromServer() {
        // A forced refresh re-reads the database and always calls the server.
        refreshJob(true);
    }

    /**
     * Gets the unread message count for the sites
     *
     * @param commaSeparatedSiteIds site id to query for
     * @return an {@link Observable} emitting the unread message counts
     */
    public Observable<UnreadMsgCountForSiteId[]> getUnreadMessagesForSiteIds(List<String> commaSeparatedSiteIds) {
        // The query is built when this method is called. It only runs when the returned observable
        // is subscribed, and again on each subscription.
        Query query = getQueryForUnreadMessagesForSiteId(commaSeparatedSiteIds);
        return Observable.create(emitter -> {
            try {
                UnreadMsgCountForSiteId[] count = myDatastore.executeQuery(query, UnreadMsgCountForSiteId.class);
                emitter.onNext(count);
            }
            catch (DatabaseException e) {
                Log.e(JobDetailsActivity.class.getSimpleName(), "Failed to retrieve unread message count from DB [" + e + "]");
                ErrorReportingMgr.logNonFatalError("Failed to retrieve unread message count from DB", e);
                emitter.onError(e);
            }
        });
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Once disposed, a CompositeDisposable disposes anything added later straight away.
        // Refreshes started after onFinish are cancelled at once.
        myMyCompositeDisposable.dispose();
    }
}
