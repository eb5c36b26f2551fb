/*
 * View model for a job list that hands loading to a JobSelectRepository and job closing to a
 * JobSelectRequestMgr. init must be called first so that the repository has a filter. Later load
 * and refresh calls, and the jobs LiveData, all go through whichever repository is currently held.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import androidx.lifecycle.LiveData;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.ui.viewmodels.HipViewModel;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.JobFilter;

public class JobSelectViewModel extends HipViewModel {

    private JobSelectRepository myJobSelectRepository;
    private JobSelectRequestMgr myRequestMgr;

    public JobSelectViewModel(JobSelectRepository jobSelectRepository,
                              JobSelectRequestMgr requestMgr)
    {
        myJobSelectRepository = jobSelectRepository;
        myRequestMgr = requestMgr;
    }

    public void init(JobFilter jobFilter) {
        myJobSelectRepository.init(jobFilter);
    }

    public LiveData<HiPagesJob[]> getJobsLiveData() {

        return myJobSelectRepository.getJobs();
    }

    public JobSelectRepository getJobSelectRepository() {
        return myJobSelectRepository;
    }

    /**
     * A different repository replaces the old one only after the old one is finished; passing the
     * same instance again leaves it running.
     */
    public void setJobSelectRepository(JobSelectRepository jobSelectRepository) {

        if (myJobSelectRepository != null && myJobSelectRepository != jobSelectRepository) {
            myJobSelectRepository.onFinish();
        }
        myJobSelectRepository = jobSelectRepository;
    }

    public JobFilter getJobFilter() {
        return myJobSelectRepository.getJobFilter();
    }

    public void loadMoreJobs() {
        myJobSelectRepository.loadMoreJobs();
    }

    public void refreshCurrentJobs() {

        myJobSelectRepository.refreshCurrentJobs();
    }

    public int getJobCount() {
        // Counts the jobs in the last delivered array, so the result is 0 before the first query
        // completes and does not yet reflect a query still running.
        HiPagesJob[] result = myJobSelectRepository.getJobs().getValue();
        return result == null ? 0 : result.length;
    }

    public void closeJob(HiPagesJob job) {

        myRequestMgr.closeJob(job);
    }

    public ApiLiveData2<ModelBase<HiPagesJob>, HiPagesJob> getCloseJobLiveData() {

        return myRequestMgr.getCloseJobLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Make sure we stop listening for DB changes.
        myJobSelectRepository.onFinish();
    }
}
