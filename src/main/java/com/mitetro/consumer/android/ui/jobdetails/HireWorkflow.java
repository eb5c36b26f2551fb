/*
 * Drives the hire flow for one job assignment. startHire stores the job, the assignment and the
 * callback, fills the service's hire request and asks the host to show the hire dialog. The host
 * routes dialog results back through onPositiveClick and onNegativeClick, keyed by the dialog tag.
 * Confirming the hire runs the request off the main thread; on a successful response it marks the
 * assignment and the job as hired, then either offers to notify the other businesses or reports
 * the hire as done. Confirming the notify dialog sends the request again with the notify flag set.
 * Each press on either dialog is also recorded.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.os.Parcelable;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.EventTracking.EventBuilderExtensionsKt;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.context.JobContext;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.DialogInteraction;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class HireWorkflow implements DialogInteraction {

    /**
     * Tag For showing the callback to hire a tradie.
     */
    public static final String DIALOG_TAG_HIRE = "DIALOG_HIRE";
    /**
     * Tag of the dialog offering to notify the other businesses on the job; the click handlers use
     * it to tell that dialog apart from the hire dialog.
     */
    public static final String DIALOG_NOTIFY_OTHERS = "DIALOG_NOTIFY_OTHERS";

    ApiService<HireTradieCall, HireTradieResponse> myHireCallService;
    private HiPagesJob myJob;
    private ConsumerJobAssignment myJobAssignment;
    private HireWorkflowCallback myCallbackListener;
    /**
     * Records the current stage; it starts at HIRE and moves to NOTIFY_OTHERS when the notify
     * dialog is confirmed.
     */
    HireWorkflowStep myCurrentStep;
    private EventBuilder myEventTracker;

    public interface HireWorkflowCallback {
        void onLoaderStart();

        void onLoaderComplete();

        void showHireDialog(String aTag, ConsumerJobAssignment aJobAssignment);

        void showNotifyOthersDialog(String aTag, ConsumerJobAssignment aJobAssignment);

        void tradieHasBeenHired(ConsumerJobAssignment aJobAssignment);

        void onNotifyOthersClick();
    }

    /**
     * No job or callback is set yet, so startHire must run before any dialog result arrives.
     */
    public HireWorkflow(ApiService<HireTradieCall, HireTradieResponse> aService, EventBuilder aEventTracker) {
        myHireCallService = aService;
        myCurrentStep = HireWorkflowStep.HIRE;
        myEventTracker = aEventTracker;
    }

    public void startHire(HiPagesJob aJob, ConsumerJobAssignment aJobAssignment, HireWorkflowCallback aCallback) {
        myJob = aJob;
        myJobAssignment = aJobAssignment;
        myCallbackListener = aCallback;

        // Fills the service's request with the job and the assignment; hireTradie later executes
        // the service without changing the request, so these are the values it sends.
        HireTradieCall request = myHireCallService.getApiCall();
        request.setJob(aJob);
        request.setJobAssignment(aJobAssignment);

        showHireDialog();
    }

    @Override
    public void onPositiveClick(String aTag, Parcelable aParcelable) {
        // Switching on a null tag throws a NullPointerException, and tags other than the two
        // constants are ignored. The parcelable must be a ConsumerJobAssignment, or the cast
        // fails.
        switch (aTag) {
            case DIALOG_TAG_HIRE:
                hireTradie((ConsumerJobAssignment) aParcelable);
                EventBuilderExtensionsKt.trackPressButton(myEventTracker,
                        ConsumerEventCategory.HIRE,
                        ConsumerEventAction.CONFIRM_HIRE_DIALOGUE,
                        "Yes Hire this Business",
                        new JobContext(myJobAssignment),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
                break;
            case DIALOG_NOTIFY_OTHERS:
                // The stage changes before the request is sent, whether or not the request later
                // succeeds.
                myCurrentStep = HireWorkflowStep.NOTIFY_OTHERS;
                hireTradieNotifyOthers((ConsumerJobAssignment) aParcelable);
                EventBuilderExtensionsKt.trackPressButton(myEventTracker,
                        ConsumerEventCategory.HIRE,
                        ConsumerEventAction.NOTIFY_OTHER_BUSINESSES,
                        "Yes Please",
                        new JobContext(myJobAssignment),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
                break;
        }
    }

    @Override
    public void onNegativeClick(String aTag, Parcelable aParcelable) {
        // Declining only records the event; no request is sent and the callback is not told.
        switch (aTag) {
            case DIALOG_TAG_HIRE:
                EventBuilderExtensionsKt.trackPressButton(myEventTracker,
                        ConsumerEventCategory.HIRE,
                        ConsumerEventAction.CONFIRM_HIRE_DIALOGUE,
                        "Close",
                        new JobContext(myJobAssignment),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
                break;
            case DIALOG_NOTIFY_OTHERS:
                EventBuilderExtensionsKt.trackPressButton(myEventTracker,
                        ConsumerEventCategory.HIRE,
                        ConsumerEventAction.NOTIFY_OTHER_BUSINESSES,
                        "No Thanks",
                        new JobContext(myJobAssignment),
                        new PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()));
                break;
        }
    }

    public ConsumerJobAssignment getJobAssignment() {
        return myJobAssignment;
    }

    private void showHireDialog() {
        myCallbackListener.showHireDialog(DIALOG_TAG_HIRE, myJobAssignment);
    }

    private void hireTradie(ConsumerJobAssignment aJobAssignment) {
        myCallbackListener.onLoaderStart();
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers the
        // result on the main thread, where the callback can touch views.
        myHireCallService.executeWithModelbaseObservable(HiPagesJob.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ModelBase<HiPagesJob>>() {
                    @Override
                    public void onSuccess(@NonNull ModelBase<HiPagesJob> hiPagesJobModelBase) {
                        // The loader is closed on every outcome, before the result is inspected.
                        myCallbackListener.onLoaderComplete();
                        // An unsuccessful response ends the flow silently once the loader is
                        // hidden.
                        if (hiPagesJobModelBase.wasSuccessful()) {
                            aJobAssignment.setHired(true);
                            myJob.setIsHired(true);

                            // The assignment just hired is skipped by id, so it is not counted as
                            // an unhired business.
                            boolean tradiesNotHired = areTradiesNotHired(aJobAssignment.getAssignmentId());
                            if (tradiesNotHired) {
                                // Passes the stored assignment here, while tradieHasBeenHired
                                // below gets the confirmed one.
                                myCallbackListener.showNotifyOthersDialog(DIALOG_NOTIFY_OTHERS, myJobAssignment);
                            } else {
                                myCallbackListener.tradieHasBeenHired(aJobAssignment);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        myCallbackListener.onLoaderComplete();
                    }
                });
    }

    private void hireTradieNotifyOthers(ConsumerJobAssignment aJobAssignment) {
        myCallbackListener.onLoaderStart();

        HireTradieCall request = myHireCallService.getApiCall();
        // Sets the notify flag on the request taken from the service, then executes the service
        // again.
        request.setNotifyingOthers(true);

        myHireCallService.executeWithModelbaseObservable(HiPagesJob.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ModelBase<HiPagesJob>>() {
                    @Override
                    public void onSuccess(@NonNull ModelBase<HiPagesJob> hiPagesJobModelBase) {
                        myCallbackListener.onLoaderComplete();
                        if (hiPagesJobModelBase.wasSuccessful()) {
                            // Only a successful response reaches the host; errors and failed
                            // responses just hide the loader.
                            myCallbackListener.onNotifyOthersClick();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        myCallbackListener.onLoaderComplete();
                    }
                });
    }

    /**
     * Returns true as soon as one assignment other than the given id is not hired. Example: with
     * assignments A (just hired) and B (not hired) and A ignored, the result is true; with A
     * alone, or with an empty list, the loop ends and the result is false. Each unhired assignment
     * needs a non-null id, or equals throws.
     */
    private boolean areTradiesNotHired(String aJobAssignmentIdToIgnore) {
        List<ConsumerJobAssignment> jobAssignments = myJob.getAssignments();
        for (ConsumerJobAssignment assignment : jobAssignments) {
            if (!assignment.isHired() && !assignment.getAssignmentId().equals(aJobAssignmentIdToIgnore)) {
                return true;
            }
        }

        return false;
    }

    public enum HireWorkflowStep {
        HIRE,
        NOTIFY_OTHERS
    }
}
