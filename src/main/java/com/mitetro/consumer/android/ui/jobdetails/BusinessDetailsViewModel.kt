package com.mitetro.consumer.android.ui.jobdetails

import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcher
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcherImpl
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.pojo.HiPagesJobWrapper
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import io.reactivex.schedulers.Schedulers

class BusinessDetailsViewModel(
    private val myUserAccountMgr: UserAccountMgr,
    private val myJobDetailsRepository: JobDetailsRepository,
    val hireWorkflow: HireWorkflow,
    private val myConnectAssignmentManager: ConnectAssignmentManager
) : HipViewModel(),
    SupportChannelFetcher by SupportChannelFetcherImpl() {

    /**
     * Becomes true once the job stream is subscribed; later init calls then only update the job
     * id.
     */
    private var myIsObservingJob: Boolean = false

    private var myAreAssignmentsGrouped: Boolean = true

    var jobWrapperLiveData: MutableLiveData<HiPagesJobWrapper> = MutableLiveData()

    /**
     * Throws if read before the first wrapper is posted; use jobWrapper where none may exist yet.
     */
    val job: HiPagesJob
        get() = jobWrapperLiveData.value!!.hiPagesJob

    val jobWrapper: HiPagesJobWrapper?
        get() = jobWrapperLiveData.value

    val waitListedLiveData: ApiLiveData2<ModelBase<Void>, ConsumerJobAssignment>
        get() = myConnectAssignmentManager.connectWaitListLiveData

    fun init(jobId: String) {

        // set the job id (if not already set)
        if (jobId != myJobDetailsRepository.getJobId()) {
            myJobDetailsRepository.setJobId(jobId)
        }

        // set up view model to subscribe to updated job details (only once)
        if (!myIsObservingJob) {
            myDisposableBag.add(
                myJobDetailsRepository.getJobSubject()
                    .doOnSubscribe {
                        myIsObservingJob = true
                    }
                    .doOnNext { job ->
                        // update live data with just the job
                        val hpJobWrapper =
                            HiPagesJobWrapper(job)
                        // postValue works from any thread, but back-to-back posts may collapse so
                        // observers see only the enriched wrapper.
                        jobWrapperLiveData.postValue(hpJobWrapper)
                    }
                    .flatMap { job ->
                        // get the unread messages for the assignments on the job
                        val siteIds = getSiteIdsFromJob(job)
                        myJobDetailsRepository
                            .getUnreadMessagesForSiteIds(siteIds)
                            .map { unreadMessages ->
                                HiPagesJobWrapper(
                                    job,
                                    unreadMessages
                                )
                            }
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { wrapper ->

                            // if user is currently logged in, update the live data to notify the UI
                            if (myUserAccountMgr.isUserLoggedIn()) {
                                jobWrapperLiveData.postValue(
                                    wrapper
                                )
                            }
                        },
                        { /* noop */ }
                    )
            )
        }
    }

    /**
     * One entry per assignment, in order, with duplicates kept; a job with no assignments gives an
     * empty list.
     */
    private fun getSiteIdsFromJob(job: HiPagesJob): List<String> {
        val siteIds = mutableListOf<String>()
        for (assignment in job.getAssignments()) {
            siteIds.add(assignment.getSiteId().toString())
        }
        return siteIds
    }

    fun setAssignmentsGrouped(areAssignmentsGrouped: Boolean) {
        myAreAssignmentsGrouped = areAssignmentsGrouped
    }

    fun areAssignmentsGrouped(): Boolean {
        return myAreAssignmentsGrouped
    }

    fun connectWaitlistedAssignment(assignment: ConsumerJobAssignment) {
        myConnectAssignmentManager.connectAssignment(assignment)
    }

    /**
     * Starts the hire workflow for the given assignment
     */
    fun hireAssignment(
        hireAssignment: ConsumerJobAssignment,
        hireWorkflowCallback: HireWorkflow.HireWorkflowCallback
    ) {
        val job = this.job

        // make sure hire assignment is part of job
        for (assignment in job.getAssignments()) {
            if (assignment.getAssignmentId() == hireAssignment.getAssignmentId()) {

                // start hire workflow
                hireWorkflow.startHire(job, hireAssignment, hireWorkflowCallback)
                return
            }
        }
        throw IllegalStateException("The passed in assignment doesn't match an assignment for the current job")
    }

    fun refreshJobFromServer() {
        myJobDetailsRepository.refreshJobFromServer()
    }

    fun loadChannel(channelUrl: String, callback: (GroupChannel?) -> Unit) {
        // The callback gets null on error or a missing channel; otherwise it gets the channel
        // after refresh, whatever refresh reports.
        GroupChannel.getChannel(channelUrl) { channel: GroupChannel?, e: SendbirdException? ->
            if (e != null) {
                callback(null)
            } else {
                if (channel != null) {
                    channel.refresh { e -> callback(channel) }
                } else {
                    callback(null)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        myJobDetailsRepository.onFinish()
    }
}
