/*
 * Holds one job for a details screen. init points the repository at a job id and, on its first
 * successful subscription, listens to the repository's job subject on the io scheduler. Each
 * emitted job is posted into a LiveData, which getJobLiveData exposes to the UI. The subscription
 * lives in a CompositeDisposable; onCleared disposes it and then calls the repository's onFinish.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitetro.consumer.android.pojo.HiPagesJob;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JobDetailsViewModel extends ViewModel {

    private MutableLiveData<HiPagesJob> myJobLiveData;

    private JobDetailsRepository myJobDetailsRepository;

    /**
     * Set from doOnSubscribe, so later init calls, such as after a configuration change, do not
     * add a second subscription. Nothing here resets it to false.
     */
    private boolean myIsObservingJob = false;

    public JobDetailsViewModel(JobDetailsRepository jobDetailsRepository) {
        myJobDetailsRepository = jobDetailsRepository;

        myJobLiveData = new MutableLiveData<>();
    }

    private CompositeDisposable myCompositeDisposable = new CompositeDisposable();

    /**
     * Initialize the state of the ViewModel.
     *
     * @param jobId the job id
     */
    public void init(String jobId) {
        // jobId must be non-null because equals is called on it. The repository is only updated
        // when the id differs from the one it already holds.
        if (!jobId.equals(myJobDetailsRepository.getJobId())) {
            myJobDetailsRepository.setJobId(jobId);
        }

        if (!myIsObservingJob) {
            Disposable disposable = myJobDetailsRepository.getJobSubject()
                    .doOnSubscribe((ignore) -> myIsObservingJob = true)
                    .subscribeOn(Schedulers.io())
                    .subscribe((job) -> myJobLiveData.postValue(job));

            myCompositeDisposable.add(disposable);
        }
    }

    /**
     * Returns an observable live data so that the caller
     * can react to changes.
     */
    public LiveData<HiPagesJob> getJobLiveData() {
        return myJobLiveData;
    }

    @Override
    protected void onCleared() {
        // Disposing first stops further posts into the LiveData before the repository is told to
        // finish.
        myCompositeDisposable.dispose();
        myJobDetailsRepository.onFinish();
    }
}
