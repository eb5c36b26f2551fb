/*
 * Shows the hire confirmation for one assignment and, when the launch flag says other businesses
 * on the job are still unhired, asks whether to notify them. newInstance packs the assignment, the
 * ratings data and the flag into arguments. onCreate reads them, builds a HiredPresenter around a
 * fragment-scoped HireFlowViewModel and the assignment, and seeds the tracking context generator.
 * onViewCreated then fills the views and wires the buttons, whose clicks go to the presenter or
 * finish the host activity. Each click is tracked under the same category, action and contexts,
 * with a different label.
 */
package com.mitetro.consumer.android.ui.hireflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView
import com.mitetro.common.android.widgets.ProfileView
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.track.messagecentre.ConsumerMessageCentreContextGeneratorImpl

/**
 * Acts as the presenter's Contract: the presenter can ask it to dismiss, which finishes the host
 * activity.
 */
class HiredFragment : HipFragment<HiredPresenter>(), HiredPresenter.Contract {
    companion object {
        /**
         * Argument keys shared by newInstance and onCreate; changing one side alone makes
         * onCreate's forced reads throw.
         */
        private const val ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT"
        private const val ARG_JOB_SITE_DATA = "ARG_JOB_SITE_DATA"
        private const val ARG_SHOW_NOTIFY_OTHERS = "ARG_SHOW_NOTIFY_OTHERS"

        @JvmStatic
        fun newInstance(
            assignment: ConsumerJobAssignment,
            tradieSiteData: TradieRatingsData,
            showNotifyOthers: Boolean
        ): HiredFragment {
            // All three values travel in the arguments bundle, so the framework can rebuild the
            // fragment with them after recreation.
            val instance = HiredFragment()
            val args = Bundle()
            args.putParcelable(ARG_JOB_ASSIGNMENT, assignment)
            args.putParcelable(ARG_JOB_SITE_DATA, tradieSiteData)
            args.putBoolean(ARG_SHOW_NOTIFY_OTHERS, showNotifyOthers)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Set in onCreate from the arguments and read by updateView, so it is ready before the view
     * exists.
     */
    private lateinit var myJobAssignment: ConsumerJobAssignment
    /**
     * Mirrors the flag from the arguments and picks every flag-dependent branch below: button
     * texts, visibility, description, the home action and the positive click.
     */
    private var myHasWaitListed = false
    /**
     * Built on first use from the attached context; onCreate touches it first, and a use while
     * detached would throw IllegalStateException.
     */
    private val contextRetriever: ConsumerMessageCentreContextGeneratorImpl by lazy {
        ConsumerMessageCentreContextGeneratorImpl(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so this view model is separate from the one HireDialog used;
        // the factory's unchecked cast holds because the only class requested is
        // HireFlowViewModel.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val fragmentComponent: HireFlowComponent =
                    DaggerHireFlowComponent.builder().build()
                return fragmentComponent.hireFlowViewModel as T
            }
        }).get(HireFlowViewModel::class.java)


        // Throws NullPointerException when the fragment was not created through newInstance.
        myJobAssignment = arguments!!.getParcelable(ARG_JOB_ASSIGNMENT)!!
        myHasWaitListed = arguments!!.getBoolean(ARG_SHOW_NOTIFY_OTHERS, false)

        // The presenter is built here because the later handlers call myPresenter directly.
        myPresenter = HiredPresenter(this, viewModel, myJobAssignment)

        //Tracking
        val siteData = arguments?.getParcelable(ARG_JOB_SITE_DATA) as TradieRatingsData?
        contextRetriever.updateSiteContext(siteData!!).updateJobContext(myJobAssignment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enables onOptionsItemSelected, through which the toolbar's home press arrives.
        setHasOptionsMenu(true)
        return inflateWithProgressBar(R.layout.fragment_hired, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are filled before listeners are wired, so the positive button's text is already
        // set when trackPositiveResponse reads it.
        updateView()
        registerListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Only in the notify-others case does the presenter hear about the close; in
                // either case the press still goes on to the superclass handling.
                if (myHasWaitListed) {
                    myPresenter.onCloseClicked()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Called through the presenter's Contract and finishes the host activity.
     */
    override fun dismiss() {
        activity?.finish()
    }

    private fun updateView() {
        val profilePic = requireView().findViewById<ProfileView>(R.id.activity_hired_successful_profilePic)
        profilePic.setImage(myJobAssignment.getSiteThumbnail())

        val lblSiteName = requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_lblSiteName)
        lblSiteName.text = myJobAssignment.getSiteName()

        // A count of zero or less hides the label with GONE, freeing its space, while HireDialog
        // keeps that space with INVISIBLE.
        val recommendationCount = myJobAssignment.getRecommendationCount()

        if (recommendationCount > 0) {
            val lblRecommendations =
                requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_lblRecommendations)

            lblRecommendations.text = resources.getQuantityString(
                R.plurals.hire_recommendation_count,
                recommendationCount,
                recommendationCount
            )
        } else {
            // This is the same recommendations label as above, looked up again to hide it.
            val groupRecommendations =
                requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_lblRecommendations)
            groupRecommendations.visibility = View.GONE
        }

        // With other businesses waiting, the positive button becomes the notify action and the No
        // Thanks button and title appear; otherwise the positive button becomes the OK text and
        // the extras are hidden.
        if (myHasWaitListed) {
            val positiveButton = requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnPositive)
            positiveButton.text = getString(R.string.connected_notify_others_yes)

            val negativeButton = requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnNegative)
            negativeButton.visibility = View.VISIBLE

            val title = requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_tvNotifyOthersTitle)
            title.visibility = View.VISIBLE

            val desc = requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_tvNotifyOthersDesc)
            desc.text = getString(R.string.connected_notify_others_desc)
        } else {
            val positiveButton = requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnPositive)
            positiveButton.text = getString(R.string.connected_hired_ok)

            val negativeButton = requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnNegative)
            negativeButton.visibility = View.GONE

            val title = requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_tvNotifyOthersTitle)
            title.visibility = View.GONE

            val desc = requireView().findViewById<FontableTextView>(R.id.activity_hired_successful_tvNotifyOthersDesc)
            desc.text = getString(R.string.connected_single_tradie_desc)
        }
    }

    private fun registerListeners() {
        requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnPositive)
            .setOnClickListener {
                trackPositiveResponse()
                // With other businesses waiting, the presenter handles the notify request and this
                // fragment does not finish the activity; otherwise the activity closes at once.
                if (myHasWaitListed) {
                    myPresenter.onNotifyOthersClicked()
                } else {
                    activity?.finish()
                }
            }

        requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnNegative)
            .setOnClickListener {
                trackNegativeResponse()
                // The presenter is told before the activity finishes, so it still runs while the
                // fragment is attached.
                myPresenter.onNoThanksClicked()
                activity?.finish()
            }
    }

    /**
     * Tracking
     */
    private fun trackPositiveResponse() {
        // The label follows the text updateView set: the OK text from connected_hired_ok gives
        // "Press Too Easy Button", and any other text gives the notify label.
        val isPositiveResponse: String =
            if (requireView().findViewById<FontableButton>(R.id.activity_hired_successful_btnPositive)
                    .getText() == getString(R.string.connected_hired_ok)
            ) {
                "Press Too Easy Button"
            } else {
                "Press Notify I've Hired Button"
            }

        val category = ConsumerEventCategory.HIRE
        val action = ConsumerEventAction.NOTIFY_OTHER_BUSINESSES
        val label = isPositiveResponse
        // The job and site contexts come from contextRetriever, which onCreate filled; the
        // platform feature context carries the message centre value at 1 and the hire value at 2.
        val contexts = arrayOf<EventContext?>(
            contextRetriever.jobContext,
            contextRetriever.siteContext,
            PlatformFeatureContext()
                .addValue(
                    1,
                    MessageCentreEventPlatforms.MESSAGE_CENTER.toString()
                )
                .addValue(
                    2,
                    EventPlatformContext.HIRE.toString()
                )
        )

        // The array allows nulls; it is filtered by the helper and then spread into trackItem's
        // varargs.
        trackItem(category, action, label, *contexts.filterNotNullEventContexts())
    }

    private fun trackNegativeResponse() {
        val category = ConsumerEventCategory.HIRE
        val action = ConsumerEventAction.NOTIFY_OTHER_BUSINESSES
        val label = "Press No Thanks Button"
        // These contexts are the same ones the positive button tracks; only the label differs.
        val contexts = arrayOf<EventContext?>(
            contextRetriever.jobContext,
            contextRetriever.siteContext,
            PlatformFeatureContext()
                .addValue(
                    1,
                    MessageCentreEventPlatforms.MESSAGE_CENTER.toString()
                )
                .addValue(
                    2,
                    EventPlatformContext.HIRE.toString()
                )
        )
        trackItem(category, action, label, *contexts.filterNotNullEventContexts())
    }

    interface OnCallback
}
