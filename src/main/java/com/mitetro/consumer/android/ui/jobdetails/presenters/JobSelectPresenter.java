/*
 * Drives the job-select screen. It watches the view model's job list and close-job results,
 * follows JobsMgr loading while the screen is resumed, and reacts to login changes through
 * LoginBehaviour. From these it tells the Contract whether to show jobs, no jobs, the logged-out
 * state or a progress indicator. myDisplayState remembers the last state shown, so showJobs and
 * showNoJobsState are called only when the state changes. init runs in the constructor, before the
 * login behaviour is added. onResume refreshes the jobs and then registers for loading callbacks,
 * and onPause unregisters.
 */
package com.mitetro.consumer.android.ui.jobdetails.presenters;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.LoginNotifier;
import com.mitetro.common.android.services.networking.ApiProgressObserver;
import com.mitetro.common.android.ui.presenters.HipPresenter;
import com.mitetro.common.android.ui.presenters.LoginBehaviour;
import com.mitetro.common.android.ui.presenters.PresenterContract;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.JobsMgr;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectViewModel;
import com.mitetro.consumer.android.ui.jobSelect.JobsSelectFragment;

/**
 * The presenter responsible for hosting business logic from the job select
 * fragment
 */

public class JobSelectPresenter extends HipPresenter<JobSelectPresenter.Contract> implements JobsMgr.JobsLoadingListener, LoginBehaviour.LoginStateChangeObserver{

    /**
     * Starts as null, so the first presentJobs always calls the Contract, whatever the job count.
     */
    enum PresenterDisplayState {
        NO_JOBS,
        LOGIN,
        JOBS;
    }

    public static final int MAX_DISPLAYING_PROFILE_IMAGES = 3;
    public static final int LSV_SCROLL_POSITION_BEFORE_REFRESH = 2;

    private PresenterDisplayState myDisplayState;
    private JobSelectViewModel myJobSelectViewModel;
    private JobsMgr myJobsMgr;
    private UserAccountMgr myUserAccountMgr;

    /**
     * Constructor for the presenter
     *
     * @param contract        - the contract that this presenter is following
     * @param selectViewModel - the model containing this presenters data
     * @param jobsMgr         - the jobs comms manager
     */
    public JobSelectPresenter(Contract contract, JobSelectViewModel selectViewModel, JobsMgr jobsMgr, LoginNotifier loginNotifier, UserAccountMgr userAccountMgr) {
        super(contract, selectViewModel);
        myJobSelectViewModel = selectViewModel;
        myJobsMgr = jobsMgr;
        myUserAccountMgr = userAccountMgr;
        // Subscribes to the view model through the lifecycle owner, so the observers exist before
        // onResume triggers a refresh.
        init();

        // Passing this as the observer routes login and logout events to userLoggedIn and
        // userLoggedOut.
        addBehaviour(new LoginBehaviour(getContract().getLifecycle(), loginNotifier, this, userAccountMgr));
    }

    @Override
    public void onResume() {
        myJobSelectViewModel.refreshCurrentJobs();
        // Loading callbacks are registered only between onResume and onPause, so they arrive only
        // while the screen is resumed.
        myJobsMgr.addJobLoaderListener(this);

    }

    @Override
    public void onPause() {
        myJobsMgr.removeJobLoaderListener(this);
    }

    public void closeJob(HiPagesJob job) {
        myJobSelectViewModel.closeJob(job);
    }

    public void loadMoreJobs() {
        myJobSelectViewModel.loadMoreJobs();
    }

    @Override
    public void onJobsStartLoad() {
        // Shows the progress indicator only when no jobs are visible, so a list already on screen
        // is not replaced by it.
        validateJobsLoading();
    }

    @Override
    public void onJobsCompleteLoad() {
        getContract().hideProgressLoading();
    }

    @Override
    public void userLoggedIn() {
        // Checks the progress indicator first and then picks jobs or no jobs; with zero jobs this
        // shows the no-jobs state.
        validateJobsLoading();
        presentJobs();
    }

    @Override
    public void userLoggedOut() {
        // Setting LOGIN means the next presentJobs sees a changed state and redraws jobs or no
        // jobs, even if the count matches the one shown before logout.
        myDisplayState = PresenterDisplayState.LOGIN;
        getContract().showLoggedOutState();
    }

    private void init() {
        LifecycleOwner lifecycleOwner = getLifecycleOwner();

        myJobSelectViewModel.getCloseJobLiveData().observe(lifecycleOwner)
                .subscribe(new ApiProgressObserver<ModelBase<HiPagesJob>, HiPagesJob>() {
                    @Override
                    public void onCallFailed(Throwable t) {
                        Log.e(JobsSelectFragment.class.getSimpleName(), "Failed to close job [" + t + "]");
                    }

                    @Override
                    public void onCallComplete(ModelBase<HiPagesJob> payload) {
                        // Only a successful close shows the toast and removes the job; an
                        // unsuccessful payload is ignored silently.
                        if (payload.wasSuccessful()) {
                            JobSelectPresenter.this.getContract().showToast(R.string.jobSelect_closed_job);
                            JobSelectPresenter.this.getContract().removeJob(getPayload());
                        }
                    }
                });

        myJobSelectViewModel.getJobsLiveData()
                .observe(lifecycleOwner, new Observer<HiPagesJob[]>() {
                    @Override
                    public void onChanged(HiPagesJob[] jobs) {

                        // only update the contract while the user is logged in
                        if (!myUserAccountMgr.isUserLoggedIn()) {
                            // Jobs emitted while logged out are dropped rather than kept; after
                            // login, userLoggedIn shows the state using the view model's current
                            // count.
                            return;
                        }

                        Contract contract = getContract();
                        contract.updateJobs(jobs);

                        if (myJobsMgr.isJobsLoading()) {
                            contract.hideProgressLoading();
                        }

                        // presentJobs takes its count from the view model, not from the jobs array
                        // passed here.
                        presentJobs();
                    }
                });
    }

    /**
     * Validate whether or not the jobs are loading
     */
    private void validateJobsLoading() {

        // if there are 0 visible jobs, jobs are still loading and the user is logged in
        // display the jobs loading
        if (myJobSelectViewModel.getJobCount() == 0 && myJobsMgr.isJobsLoading() && myUserAccountMgr.isUserLoggedIn()) {
            getContract().showProgressLoading();
        }
    }

    /**
     * Figures out whether is appropriate to show `jobs` or `no jobs` on the
     * ui
     */
    private void presentJobs() {
        // For example, if the state is JOBS and the count falls to 0, the state becomes NO_JOBS
        // and showNoJobsState runs once; further zero counts do nothing until the count rises
        // above 0.
        int jobCount = myJobSelectViewModel.getJobCount();

        if (jobCount == 0 && myDisplayState != PresenterDisplayState.NO_JOBS) {
            myDisplayState = PresenterDisplayState.NO_JOBS;
            getContract().showNoJobsState();
        }
        else if (jobCount > 0 && myDisplayState != PresenterDisplayState.JOBS) {
            myDisplayState = PresenterDisplayState.JOBS;
            getContract().showJobs();
        }
    }

    /**
     * Contract interface for the presenter
     */
    public interface Contract extends PresenterContract {
        @Override
        Lifecycle getLifecycle();

        void showNoJobsState();

        void showLoggedOutState();

        void showProgressLoading();

        void hideProgressLoading();

        void updateJobs(HiPagesJob[] jobs);

        void removeJob(HiPagesJob payload);

        void showToast(int resource);

        void showJobs();
    }
}
