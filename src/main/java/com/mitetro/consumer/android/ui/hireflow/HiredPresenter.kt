/*
 * Presenter for the step after a hire where the user can send a notice to the other businesses on
 * the job. A "notify others" tap asks the view model to notify them for this assignment's
 * assignment and job ids. The result does not come back from that call: it arrives through the
 * view model's notifyOthersObservable, which is subscribed once in init. Every callback hides the
 * progress bar, but the view is dismissed only when the result reports success. The three button
 * handlers each send the same tracking event, which differs only in its label.
 */
package com.mitetro.consumer.android.ui.hireflow

import androidx.lifecycle.Lifecycle

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory

/**
 * Allows a user to notify other pros they no longer need
 */
class HiredPresenter(contract: Contract, val viewModel: HireFlowViewModel, val assignment: ConsumerJobAssignment) : HipPresenter<HiredPresenter.Contract>(contract, viewModel) {

    init {
        // The subscription is made at construction, so it is already in place before any tap can
        // start a notifyOthers call.
        registerObservables()
    }

    fun onNotifyOthersClicked() {
        // The outcome is handled by the observer in registerObservables, not here.
        viewModel.notifyOthers(assignment.assignmentId, assignment.jobId)
        trackNotifyOthers()
    }

    fun onNoThanksClicked() {
        // This only tracks the tap: nothing is sent to the view model, and the view is not
        // dismissed from here.
        trackDontNotifyOthers()
    }

    fun onCloseClicked() {
        trackClosed()
    }

    private fun registerObservables() {
        viewModel.notifyOthersObservable.observe(contract)
                .subscribe(object : ApiProgressObserver<ModelBase<HiPagesJob>, Void>() {
                    override fun onCallStart() {
                        contract.showProgressBar()
                    }

                    override fun onCallComplete(data: ModelBase<HiPagesJob>) {
                        contract.hideProgressBar()
                        // A completed call that does not report success hides the progress bar but
                        // leaves the view open.
                        if (data.wasSuccessful()) {
                            contract.dismiss()
                        }
                    }

                    override fun onCallFailed(throwable: Throwable) {
                        // On failure only the progress bar is hidden; no error is passed to the
                        // view and it stays open.
                        contract.hideProgressBar()
                    }
                })
    }

    private fun trackNotifyOthers() {
        // This has the same category, action, job context and HIRE platform context as the other
        // two tracking methods, so the label "Yes Please" is the only field that tells these taps
        // apart.
        trackPressButton(
                ConsumerEventCategory.HIRE,
                ConsumerEventAction.NOTIFY_OTHER_BUSINESSES,
                "Yes Please",
                JobContext(assignment),
                PlatformFeatureContext().addValue(
                        1,
                        EventPlatformContext.HIRE.toString()
                )
        )
    }

    private fun trackDontNotifyOthers() {
        trackPressButton(
                ConsumerEventCategory.HIRE,
                ConsumerEventAction.NOTIFY_OTHER_BUSINESSES,
                "No Thanks",
                JobContext(assignment),
                PlatformFeatureContext().addValue(
                        1,
                        EventPlatformContext.HIRE.toString()
                )
        )
    }

    private fun trackClosed() {
        trackPressButton(
                ConsumerEventCategory.HIRE,
                ConsumerEventAction.NOTIFY_OTHER_BUSINESSES,
                "Close",
                JobContext(assignment),
                PlatformFeatureContext().addValue(
                        1,
                        EventPlatformContext.HIRE.toString()
                )
        )
    }

    /**
     * This is the view side the presenter drives. getLifecycle is redeclared here from
     * PresenterContract.
     */
    interface Contract : PresenterContract {
        fun showProgressBar()

        fun hideProgressBar()

        fun dismiss()

        override fun getLifecycle(): Lifecycle
    }
}
