package com.mitetro.consumer.android.ui.hireflow

import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * This view model loads the job through the repository and sends the hire and
 * notify others calls through the data provider.
 */
class HireFlowViewModel constructor(private val hireDataProvider: HireDataProvider,
                                   private val jobFetcher: JobDetailsRepository) : HipViewModel() {
    private var myAssignmentId: String = ""
    private var myJobId: String = ""
    private var myJob: HiPagesJob? = null
    val jobAssignmentObservable: MutableLiveData<ConsumerJobAssignment> = MutableLiveData()
    val hireObservable: ApiLiveData2<ModelBase<HiPagesJob>, Void> = hireDataProvider.hireLiveData
    val notifyOthersObservable: ApiLiveData2<ModelBase<HiPagesJob>, Void> = hireDataProvider.notifyOthersLiveData

    /**
     * Start listening for job updates as soon as the view model is created. Updates are
     * pushed via live data to the dialog which updates the UI.
     */
    init {
        // Subscribing in init means updates arriving before load are matched against the initial
        // assignment id, not the one load sets.
        setup()
    }

    fun load(assignmentId: String, jobId: String) {
        // By telling our repository to use this job ID, we get our first update to the
        // job fetcher observable below. This takes care of filling the dialog.
        myAssignmentId = assignmentId
        // Ids are stored before setJobId, since the resulting job update filters assignments by
        // myAssignmentId.
        myJobId = jobId
        jobFetcher.setJobId(jobId)
    }

    /**
     * Given the assignment ID and the job ID, we call down to the data provider to make the calls.
     */
    fun hire(assignmentId: String, jobId: String) {
        // The returned observable is not kept here; results reach observers through
        // hireObservable.
        hireDataProvider.sendHire(assignmentId, jobId)
    }

    /**
     * Notify other tradies that this job has been hired. Our backend handles notifying them.
     */
    fun notifyOthers(assignmentId: String, jobId: String) {
        hireDataProvider.notifyOthers(assignmentId, jobId)
    }

    /**
     * Determine if the job has any other assignment whose tradie hasn't been hired.
     */
    fun hasNotHiredTradie(): Boolean {
        val job = myJob
        if (job != null) {
            // Returns true on the first unhired assignment other than ours; before any job has
            // arrived this is always false.
            job.getAssignments().forEach { assignment ->
                // Find an assignment which isn't hired and isn't our assignment ID.
                if( !assignment.isHired() && assignment.getAssignmentId() != myAssignmentId ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Set up the job observable so we can listen for updates on our job.
     */
    fun setup() {
        // Observing on the main thread is required because the value is set directly, which
        // LiveData only allows on the main thread.
        myDisposableBag.add(
            jobFetcher.getJobSubject().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe { job ->
                // Keep the job for later checks.
                myJob = job
                // Find the assignment ID we were given and send it to the dialog. This is the only thing needed
                // for it to function correctly.
                val jobAssignment = job.getAssignments().firstOrNull { it.getAssignmentId() == myAssignmentId }
                // Null when no assignment in the job has myAssignmentId.
                jobAssignmentObservable.value = jobAssignment
            }
        )
    }
}
