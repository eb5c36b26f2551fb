/*
 * Shows a confirmation screen for hiring the business on one job assignment, which arrives in the
 * launch intent with that business's ratings data. A HireFlowViewModel loads the job, so the
 * screen redraws with the job's latest copy of the assignment. Pressing hire sends the call, and
 * the hire live data's callback either opens HiredActivity and finishes with RESULT_OK or shows a
 * toast. Both observers are registered before load is called, and the buttons are wired only after
 * that.
 */
package com.mitetro.consumer.android.ui.hireflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.widgets.ProfileView
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.ui.ConsumerActivity

/**
 * Intent extra keys, written by getStartActivityIntent and read back in onCreate.
 */
private const val ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT"
private const val ARG_JOB_SITE_DATA = "ARG_JOB_SITE_DATA"

/**
 * Asks the user to confirm hiring the assignment's business. "Hire" sends the hire through
 * HireFlowViewModel and, once it succeeds, opens HiredActivity (offering to notify the other
 * businesses when the job has any) with RESULT_OK; "Not now" closes it.
 */
class HireDialog : ConsumerActivity() {

    private lateinit var myJobAssignment: ConsumerJobAssignment
    private lateinit var myTradieSiteData: TradieRatingsData
    /**
     * Created in onCreate and used by every click handler, so no click can run before it exists.
     */
    private lateinit var myViewModel: HireFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_hire)
        // Both extras are forced non-null, so starting this activity without
        // getStartActivityIntent throws a NullPointerException here.
        myJobAssignment = intent.getParcelableExtra(ARG_JOB_ASSIGNMENT)!!
        myTradieSiteData = intent.getParcelableExtra(ARG_JOB_SITE_DATA)!!

        // The factory builds a new Dagger component, but ViewModelProvider calls create only when
        // this activity has no stored HireFlowViewModel, so the same view model survives
        // configuration changes.
        myViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DaggerHireFlowComponent.builder().build().hireFlowViewModel as T
            }
        }).get(HireFlowViewModel::class.java)
        // The job's latest copy of this assignment replaces the one from the intent.
        myViewModel.jobAssignmentObservable.observe(this) { assignment ->
            assignment?.let { updateView(it) }
        }
        // A response that arrives but reports failure and a call that throws both end in a toast;
        // only a successful response moves on to HiredActivity.
        myViewModel.hireObservable.observe(this).subscribe(object : ApiProgressObserver<ModelBase<HiPagesJob>, Void>() {
            override fun onCallComplete(data: ModelBase<HiPagesJob>) {
                if (data.wasSuccessful()) {
                    onHired()
                } else {
                    showError(data.message)
                }
            }

            override fun onCallFailed(throwable: Throwable) {
                showError(throwable.localizedMessage)
            }
        })
        // The view model stores both ids and hands the job id to its repository; each job the
        // repository emits is searched for this assignment id, and the match arrives through
        // jobAssignmentObservable above.
        myViewModel.load(myJobAssignment.assignmentId, myJobAssignment.jobId)

        findViewById<View>(R.id.hireDialog_btnPositive).setOnClickListener { onHireNowClick() }
        findViewById<View>(R.id.hiDialog_btnNegative).setOnClickListener { onNotNowClick() }
        // Draws the intent's copy at once, so the screen is filled before the repository's job
        // arrives.
        updateView(myJobAssignment)
    }

    private fun updateView(assignment: ConsumerJobAssignment) {
        // Replacing the field here means later hire calls, tracking and HiredActivity use the
        // newest copy of the assignment.
        myJobAssignment = assignment
        findViewById<ProfileView>(R.id.dialogHire_profileView).setImage(assignment.siteThumbnail)
        findViewById<TextView>(R.id.dialogHire_lblContact).text = assignment.siteContactName
        findViewById<TextView>(R.id.dialogHire_lblBusinessName).text = assignment.siteName
        // A null count is treated as zero, so the label is hidden; for example, a count of 3 fills
        // the plural string with 3.
        val recommendations = assignment.recommendationCount ?: 0
        findViewById<TextView>(R.id.dialogHire_lblRecommendations).apply {
            // A count of zero or less hides the label, keeping its space.
            if (recommendations > 0) {
                text = resources.getQuantityString(R.plurals.connected_recommedation_count, recommendations, recommendations)
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
        // The site name is formatted into the notify text.
        findViewById<TextView>(R.id.dialogHire_lblNotifyTradie).text =
            String.format(getString(R.string.connected_notify_tradie_of_hire), assignment.siteName)
    }

    private fun onHireNowClick() {
        // This only sends the call; leaving the screen waits for the hireObservable callback.
        myViewModel.hire(myJobAssignment.assignmentId, myJobAssignment.jobId)
        trackHireDialogButton("Yes Hire this Business")
    }

    private fun onNotNowClick() {
        trackHireDialogButton("Not Now")
        // No result is set here, so the caller receives the default RESULT_CANCELED.
        finish()
    }

    private fun onHired() {
        // hasNotHiredTradie reads the job the view model has loaded; until that job arrives it
        // returns false, and the next screen then hides the notify option.
        startActivity(HiredActivity.getStartActivityIntent(this, myJobAssignment, myTradieSiteData, myViewModel.hasNotHiredTradie()))
        setResult(RESULT_OK)
        finish()
    }

    private fun showError(message: String?) {
        // A null message falls back to the generic retry string.
        Toast.makeText(this, message ?: getString(R.string.error_occurred_retry), Toast.LENGTH_LONG).show()
    }

    private fun trackHireDialogButton(label: String) {
        trackPressButton(ConsumerEventCategory.HIRE, ConsumerEventAction.CONFIRM_HIRE_DIALOGUE, label,
            JobContext(myJobAssignment), PlatformFeatureContext().addValue(1, EventPlatformContext.HIRE.toString()))
    }

    companion object {
        /**
         * The assignment to hire and its business's ratings, which HiredActivity shows afterwards.
         */
        @JvmStatic
        fun getStartActivityIntent(context: Context, assignment: ConsumerJobAssignment, tradieSiteData: TradieRatingsData): Intent {
            // Its extras are the two that onCreate reads and forces non-null.
            return Intent(context, HireDialog::class.java).apply {
                putExtra(ARG_JOB_ASSIGNMENT, assignment)
                putExtra(ARG_JOB_SITE_DATA, tradieSiteData)
            }
        }
    }
}
