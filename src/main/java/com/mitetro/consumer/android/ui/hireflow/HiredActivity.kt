package com.mitetro.consumer.android.ui.hireflow

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.mitetro.common.android.utils.FragmentUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.ui.ConsumerActivity

/**
 * Keys shared by getStartActivityIntent and onCreate; changing one without the other loses that
 * extra.
 */
private const val ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT"
private const val ARG_JOB_SITE_DATA = "ARG_JOB_SITE_DATA"
private const val ARG_SHOW_NOTIFY_OTHERS = "ARG_SHOW_NOTIFY_OTHERS"

/**
 * Launch the activity when the user has successfully hired a tradie. The caller should
 * pass in the job assignment for the tradie, the tradie site data and whether to show
 * the notify others option.
 */
class HiredActivity: ConsumerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create a content view with the container that hosts the hired fragment.
        setContentBase(R.layout.activity_base_toolbar)
        setContentView(R.layout.activity_fragment_activity)
        // Now we get everything needed when displaying this fragment's UI: the job assignment
        // which has the tradie details along with their ID, and the tradie site data.
        val assignmentIntent = intent.getParcelableExtra<ConsumerJobAssignment>(ARG_JOB_ASSIGNMENT)
        // A missing flag defaults to false, which hides the notify-others option.
        val notifyOthers = intent.getBooleanExtra(ARG_SHOW_NOTIFY_OTHERS, false)
        val siteDataIntent = intent?.extras?.getParcelable<TradieRatingsData>(ARG_JOB_SITE_DATA)
        // Both parcelables are required: an intent lacking either throws a NullPointerException at
        // the !! here.
        FragmentUtils.replace(supportFragmentManager, R.id.fragmentActivity_vgMain,
            HiredFragment.newInstance(assignmentIntent!!, siteDataIntent!!, notifyOthers))
    }

    /**
     * Callers should build the launch intent here so that all three extras are present.
     */
    companion object {
        /**
         * Get an intent to this activity stuffed with the ratings data.
         */
        fun getStartActivityIntent(context: Context, assignment:ConsumerJobAssignment, tradieSiteData: TradieRatingsData, isNotifyingOthers: Boolean): Intent {
            // Set up the bundle containing the assignment which has the tradie's ID,
            // the tradie site data and whether to show the notify others option.
            return Intent(context, HiredActivity::class.java).apply {
                putExtra(ARG_JOB_ASSIGNMENT, assignment)
                putExtra(ARG_JOB_SITE_DATA, tradieSiteData)
                // These extras are exactly the ones onCreate reads; the assignment and the site
                // data must both be present.
                putExtra(ARG_SHOW_NOTIFY_OTHERS, isNotifyingOthers)
            }
        }
    }
}
