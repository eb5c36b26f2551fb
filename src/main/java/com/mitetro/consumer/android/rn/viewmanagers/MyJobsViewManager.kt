/*
 * Hosts the jobs centre fragment inside a React-managed view, set up with two filters. Creation
 * follows the base class order: check, layout setup, then a fragment replacement keyed by the view
 * id.
 */
package com.mitetro.consumer.android.rn.viewmanagers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.facebook.react.bridge.ReactApplicationContext
import com.mitetro.consumer.android.pojo.JobFilter
import com.mitetro.consumer.android.ui.jobSelect.JobsCentreFragment

class MyJobsViewManager(reactContext: ReactApplicationContext) : ReactViewManager(reactContext) {

    override fun getName(): String = "MyJobsViewManager"

    override fun createFragment(root: FrameLayout, viewId: Int) {

        if (canAddFragment(viewId)) {
            val view = root.findViewById<View>(viewId)
            // The cast assumes the view with this id is a ViewGroup. The base layout loop then
            // sizes it to the React style width and height.
            setupLayout(view as ViewGroup)


            val args = arrayListOf<JobsCentreFragment.JobCentreArgs>().apply {
                add(JobsCentreFragment.JobCentreArgs().apply {
                    filterName = "Open Jobs"
                    jobFilter = JobFilter.OPEN
                })

                add(JobsCentreFragment.JobCentreArgs().apply {
                    filterName = "Closed Jobs"
                    jobFilter = JobFilter.CLOSED
                })
            }

            val jobsFragment = JobsCentreFragment.newInstance(args)

            replaceView(viewId, jobsFragment)
        }
    }
}
