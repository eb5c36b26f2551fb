/*
 * Renders a job's business assignments and wait list from a BusinessDetailsViewModel through the
 * Contract view interface. Construction runs init(), which shows a spinner and observes the job
 * wrapper live data, so that each emitted job is sorted and rendered grouped or ungrouped. It also
 * subscribes to wait-list connect progress, which moves a connected assignment out of the wait
 * list. A LoginBehaviour reports login changes through userLoggedIn and userLoggedOut. The support
 * channel from the view model is cached so that onOpenSupportChannel can open it.
 */
package com.mitetro.consumer.android.ui.jobdetails.presenters

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.getAppServices
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.LoginNotifier
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.LoginBehaviour
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.pojo.HiPagesJobWrapper
import com.mitetro.consumer.android.ui.jobdetails.BusinessDetailsViewModel
import com.sendbird.android.channel.GroupChannel
import java.util.Collections

class BusinessesPresenter(
        contract: Contract,
        private val myBusinessViewModel: BusinessDetailsViewModel,
        loginNotifier: LoginNotifier,
        userAccountMgr: UserAccountMgr
) : HipPresenter<BusinessesPresenter.Contract>(contract, myBusinessViewModel),
    LoginBehaviour.LoginStateChangeObserver {
    /**
     * Stays null until supportChannelLiveData emits; while it is null, onOpenSupportChannel does
     * nothing.
     */
    private var mySupportChannel: GroupChannel? = null
    val job: HiPagesJob
        get() = myBusinessViewModel.job

    /**
     * The flag is set before re-rendering because displayJobAssignments reads
     * areAssignmentsGrouped() to pick both the layout and the wait-list branch; the view
     * re-renders from the current jobWrapper without waiting for a new live-data emission.
     */
    fun onUngroupClick() {
        myBusinessViewModel.setAssignmentsGrouped(false)
        displayJobAssignments(myBusinessViewModel.jobWrapper)
    }

    fun connectWaitListedAssignment(assignment: ConsumerJobAssignment) {
        myBusinessViewModel.connectWaitlistedAssignment(assignment)
    }

    fun onOpenSupportChannel() {
        if (mySupportChannel != null) {
            contract.openChannel(mySupportChannel!!.url)
        }
    }

    /**
     * The callback gets false when the message centre syncer is not initialized or the assignment
     * has no channel URL. A channel that loads as null counts as zero unread. If the contract has
     * no context, the callback is never invoked.
     */
    fun hasUnreadMessage(job: HiPagesJobWrapper, assignment: ConsumerJobAssignment,
                         callback: (Boolean) -> Unit) {
        val context = contract.getContext() ?: return

        if (!context.getAppServices().messageCentreSyncer.isInitialized) {
            return callback.invoke(false)
        }

        val channelUrl = assignment.channelUrl
        if (channelUrl != null) {
            myBusinessViewModel.loadChannel(channelUrl) {
                callback.invoke((it?.unreadMessageCount ?: 0) > 0)
            }
        } else {
            callback.invoke(false)
        }
    }

    override fun onResume() {
        myBusinessViewModel.refreshJobFromServer()
    }

    private fun init() {
        contract.displayLoadingSpinner()
        // The spinner is hidden on the first emission even when the wrapper is null, which
        // displayJobAssignments then ignores.
        myBusinessViewModel.jobWrapperLiveData.observe(lifecycleOwner) { job: HiPagesJobWrapper? ->
            contract.hideLoadingSpinner()
            displayJobAssignments(job)
        }

        myBusinessViewModel.waitListedLiveData
                .observe(lifecycleOwner)
                .subscribe(object : ApiProgressObserver<ModelBase<Void>, ConsumerJobAssignment>() {
                    override fun onCallFailed(throwable: Throwable) {
                        contract.hideLoadingStateForAssignment(payload)
                        contract.showConnectAssignmentErrorMessage(R.string.connect_assignment_error)
                    }

                    override fun onCallStart() {
                        contract.displayLoadingStateForWaitListAssignment(payload)
                    }

                    // On success the assignment's status is set to 3 and it moves to the connected
                    // list; a wait list of size 1 at this point is hidden outright instead of
                    // being updated.
                    override fun onCallComplete(data: ModelBase<Void>) {
                        contract.hideLoadingStateForAssignment(payload)
                        if (data.wasSuccessful()) {
                            payload.currentStatus = 3
                            if (job!!.waitList.size == 1) {
                                contract.hideWaitList()
                            }
                            contract.moveFromWaitListToConnected(payload)
                        } else {
                            contract.showConnectAssignmentErrorMessage(R.string.connect_assignment_error)
                        }
                    }
                })
    }

    /**
     * Does nothing when the wrapper or its job is null.
     */
    private fun displayJobAssignments(jobWrapper: HiPagesJobWrapper?) {
        if (null != jobWrapper && null != jobWrapper.hiPagesJob) {
            val job = jobWrapper.hiPagesJob
            contract.displayJob(job)

            val assignments = job.assignments
            if (assignments.isNullOrEmpty()) {
                // The constant is the subject and job.jobStatus is the branch, so this is an
                // equality check: NOT_AVAILABLE shows the closed-job view, and any other status
                // shows the no-connections view.
                when (HiPagesJob.JobStatus.NOT_AVAILABLE) {
                    job.jobStatus -> {
                        contract.displayCloseJobView()
                    }
                    else -> {
                        contract.displayNoConnectionsView()
                    }
                }
            } else {
                // Sorts job.assignments in place, so the wrapper handed to the contract already
                // holds the sorted order.
                sortAssignments(assignments)
                if (myBusinessViewModel.areAssignmentsGrouped()) {
                    contract.displayAssignmentsGrouped(jobWrapper)
                } else {
                    contract.displayAssignmentsUngrouped(jobWrapper)
                }
            }
            // Throws if isHired is null.
            val hired: Boolean = job.isHired!!

            // Once the hired branch is excluded, the middle condition reduces to a non-empty wait
            // list in either grouping mode; an empty wait list falls through to hideWaitList.
            when {
                hired -> {
                    contract.hideWaitList()
                }
                ((myBusinessViewModel.areAssignmentsGrouped() && !job.isHired)
                    || !myBusinessViewModel.areAssignmentsGrouped()) && job.waitList.size > 0 -> {
                    contract.updateWaitList(job.waitList)
                }
                else -> {
                    contract.hideWaitList()
                }
            }
        }

    }

    /**
     * Collections.sort is stable, so assignments the comparator ties keep their server order.
     */
    private fun sortAssignments(assignments: List<ConsumerJobAssignment>) {
        Collections.sort(assignments) { c1: ConsumerJobAssignment, c2: ConsumerJobAssignment -> compareAssignments(c1, c2) }
    }

    /**
     * Hired assignments sort before non-hired ones; within the same hired state, those with
     * transactions sort first. For A (not hired, no transactions), B (hired) and C (not hired,
     * with transactions), the order is B, C, A.
     */
    private fun compareAssignments(c1: ConsumerJobAssignment, c2: ConsumerJobAssignment): Int {
        if ((c1.isHired && c2.isHired || !c1.isHired && !c2.isHired) &&
                c1.transactions.isEmpty() &&
                c2.transactions.isEmpty()) {
            // Keep order if both share the hired state and neither has transactions
            return 0
        }
        // Hired assignments first
        if (!c1.isHired && c2.isHired) {
            return 1
        }
        if (c1.isHired && !c2.isHired) {
            return -1
        }
        // Then assignments with transactions first
        return if (c1.transactions.isEmpty()) {
            1
        } else if (c2.transactions.isEmpty()) {
            -1
        } else 0
    }

    /**
     * Uses the contract as lifecycle owner, so updates stop when the view's lifecycle ends.
     */
    private fun registerObservables() {
        myBusinessViewModel
                .supportChannelLiveData
                .observe(contract) { channel: GroupChannel? -> mySupportChannel = channel }
    }

    override fun userLoggedIn() {
        contract.showSignInState()
    }

    override fun userLoggedOut() {
        contract.showContactHipages()
    }

    /**
     * Overrides getLifecycle to return a Lifecycle, which the init block passes to LoginBehaviour.
     */
    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle
        fun displayJob(job: HiPagesJob)
        fun displayCloseJobView()
        fun displayNoConnectionsView()
        fun displayAssignmentsUngrouped(job: HiPagesJobWrapper)
        fun displayAssignmentsGrouped(job: HiPagesJobWrapper)
        fun showConnectAssignmentErrorMessage(errorTextResId: Int)
        fun updateWaitList(assignments: MutableList<ConsumerJobAssignment>)
        fun displayLoadingStateForWaitListAssignment(assignment: ConsumerJobAssignment)
        fun hideLoadingStateForAssignment(assignment: ConsumerJobAssignment)
        fun moveFromWaitListToConnected(assignment: ConsumerJobAssignment)
        fun hideWaitList()
        fun displayLoadingSpinner()
        fun hideLoadingSpinner()
        fun openChannel(channelUrl: String)
        fun showContactHipages()
        fun showSignInState()
    }

    /**
     * This block sits after the property initializers, so mySupportChannel's null initializer has
     * already run before the observer registered here can assign a channel.
     */
    init {
        init()
        addBehaviour(LoginBehaviour(contract.lifecycle, loginNotifier, this, userAccountMgr))
        registerObservables()
    }
}
