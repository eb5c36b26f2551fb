/*
 * A fragment that lists the businesses connected to one job, with an optional wait list of
 * businesses that can be connected. onCreate reads the arguments, builds the view model through a
 * Dagger factory, and creates BusinessesPresenter. The presenter then calls back through the
 * Contract methods, which switch which section is visible and feed the inner Adapter and the
 * WaitListAdapter. Each wait-list update also runs a one-time auto-connect requested through the
 * deep-link action. The host activity has to implement AssignmentClickListener, because row clicks
 * are passed to it.
 */
package com.mitetro.consumer.android.ui.jobdetails

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.context.JobContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.utils.UpdateableViewHolder
import com.mitetro.common.android.utils.ViewUtils
import com.mitetro.common.android.widgets.FontableButton
import com.mitetro.common.android.widgets.FontableTextView
import com.mitetro.common.android.widgets.RecyclerViewAdapter
import com.mitetro.common.android.widgets.VerticalSpaceItemDecoration
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.deeplink.ConsumerDeepLinkIntents
import com.mitetro.consumer.android.injection.components.DaggerJobDetailsComponent
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.ConsumerJobAssignmentWrapper
import com.mitetro.consumer.android.pojo.HiPagesJob
import com.mitetro.consumer.android.pojo.HiPagesJobWrapper
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory
import com.mitetro.consumer.android.ui.LoginActivity
import com.mitetro.consumer.android.ui.jobdetails.presenters.BusinessesPresenter
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity

class BusinessesFragment : HipFragment<BusinessesPresenter>(), DialogInteraction, BusinessesPresenter.Contract {
    companion object {
        private const val ARG_NEW_USER = "ARG_NEW_USER"
        private const val ARG_JOB_ID = "ARG_JOB_ID"
        private const val ARG_ACTION = "ARG_ACTION"
        /**
         * This key is the same string as the file-level
         * INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID, not a string built like the other ARG_
         * keys.
         */
        private const val ARG_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID = "INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID"

        /**
         * Values go into the arguments Bundle, which the fragment keeps across recreation;
         * onCreate reads them back, and processAutoConnectWaitList clears the action pair once it
         * has been used.
         */
        fun newInstance(
            isNewUser: Boolean,
            jobId: String?,
            action: String?,
            connectToWaitListAssignmentId: String?
        ): BusinessesFragment {

            val args = Bundle()
            args.putBoolean(ARG_NEW_USER, isNewUser)
            args.putString(ARG_JOB_ID, jobId)
            args.putString(ARG_ACTION, action)
            args.putString(
                ARG_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID,
                connectToWaitListAssignmentId
            )

            val fragment = BusinessesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This label is sent with the tracking event when a wait-list item's button is tapped.
     */
    private val myConnectButtonTrackingLabel = "Connect"

    private var myLayoutManager: LinearLayoutManager? = null
    private var myAdapter: Adapter? = null
    private var myWaitListAdapter: WaitListAdapter? = null
    private var myJob: HiPagesJob? = null
    private var myIsNewUser = false
    private var myProgressBar: FrameLayout? = null
    private var isUserLoggedIn = false
    private var myIsFirstRecyclerViewGrouped = false
    private var waitList: MutableList<ConsumerJobAssignment>? = null
    private var myWaitListLayoutManager: LinearLayoutManager? = null
    private var myAction: String? = null
    private var myConnectToWaitListAssignmentId: String? = null

    /**
     * Set in onAttach and cleared in onDetach; it is handed to hired and connected row holders as
     * their click target.
     */
    private var myListener: AssignmentClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty id when there are no arguments, and getString with a default also
        // returns it when the key is missing or holds null.
        var jobId = ""

        arguments?.let {
            myIsNewUser = it.getBoolean(ARG_NEW_USER, false)
            myAction = it.getString(ARG_ACTION)
            myConnectToWaitListAssignmentId =
                it.getString(ARG_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID)
            jobId = it.getString(ARG_JOB_ID, "")
        }

        val loginNotifier = HipApplication.getAppContext().getAppServicesComponent().loginNotifier
        // The factory runs only when this fragment's ViewModelStore has no
        // BusinessDetailsViewModel yet, so init(jobId) runs once per store and an existing
        // instance is reused after a configuration change. The factory ignores modelClass, so the
        // only class it can serve is BusinessDetailsViewModel.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DaggerJobDetailsComponent.create().businessDetailsViewModel().also {
                    it.init(jobId)
                } as T
            }
        }).get(BusinessDetailsViewModel::class.java)
        val userAccountMgr = UserAccountMgr.getInstance()
        // A new presenter is created on every onCreate, and it wraps whichever view model instance
        // the provider returned.
        myPresenter = BusinessesPresenter(
            this,
            viewModel,
            loginNotifier,
            userAccountMgr
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ViewUtils.inflateWithProgressBar(context, R.layout.fragment_connected_businesses, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        myProgressBar = view.findViewById(R.id.loader_loading)
        requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).setHasFixedSize(true)
        myLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).layoutManager = myLayoutManager
        // padding_single is converted to pixels and used as the vertical gap between assignment
        // rows.
        val dimension = resources.getDimensionPixelSize(R.dimen.padding_single)
        requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).addItemDecoration(
            VerticalSpaceItemDecoration(dimension)
        )
        myWaitListLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.connected_waitList).layoutManager = myWaitListLayoutManager
        requireView().findViewById<RecyclerView>(R.id.connected_waitList).addItemDecoration(
            DividerItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).context,
                DividerItemDecoration.VERTICAL
            )
        )
        requireView().findViewById<CardView>(R.id.what_happens_next_layout).visibility = View.VISIBLE

        val notifyMeText = getString(R.string.turn_on_notifications)
        val spanString = SpannableString(notifyMeText)
        // The underline covers the whole notification prompt, from index 0 to its length.
        spanString.setSpan(UnderlineSpan(), 0, notifyMeText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<FontableTextView>(R.id.turn_on_pushnotifications).text = spanString

        // The banner appears only when notifications are off for the app. This is checked only
        // when the view is created, so turning them on in settings does not hide it until the view
        // is created again.
        when(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            false -> requireView().findViewById<RelativeLayout>(R.id.get_instant_alerts_layout).visibility = View.VISIBLE
            true -> requireView().findViewById<RelativeLayout>(R.id.get_instant_alerts_layout).visibility = View.GONE
        }


        // These run after the views are found and configured, because each one looks its views up
        // through requireView.
        updateSignInAttributes()
        setupVerifiedLicenseText()
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row when the screen returns, so onBindViewHolder asks hasUnreadMessage
        // again and the message icons are refreshed.
        myAdapter?.notifyDataSetChanged()
    }

    /**
     * The text starts in the collapsed form. Tapping the title looks at whether the expanded view
     * is visible and switches to the other form.
     */
    private fun setupVerifiedLicenseText() {
        contractVerifiedTradieText()

        requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_title).setOnClickListener {
            when (requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_expanded).getVisibility()) {
                View.VISIBLE -> { contractVerifiedTradieText() }
                else -> { expandVerifiedTradieText() }
            }
        }
    }

    private fun contractVerifiedTradieText() {
        var readMore = getString(R.string.show_more)
        // The line is built as the condensed text, a space, the show_more text and two trailing
        // spaces; the last of those spaces becomes the icon.
        var fullLine = getString(R.string.check_verified_tradie_license_condensed) + " " + readMore + "  "
        var spanString = SpannableString(fullLine)
        var start = fullLine.indexOf(readMore)
        // The underline always covers 9 characters from where show_more first appears. For
        // example, if it starts at index 40, characters 40 to 48 are underlined, whatever the
        // length of show_more.
        var end = start + 9
        spanString.setSpan(UnderlineSpan(), start, end, 0)
        // The ImageSpan covers only the last character, so the final trailing space is drawn as
        // the show-more icon.
        spanString.setSpan(
            ImageSpan(requireContext(), R.drawable.ic_show_more),
            spanString.length - 1,
            spanString.length,
            0
        )
        var boldSpan = StyleSpan(Typeface.BOLD)
        var boldText = getString(R.string.check_verified_tradie_license_bold_text)
        // The bold text has to occur inside the condensed string; if it does not, indexOf returns
        // -1 and setSpan throws.
        start = fullLine.indexOf(boldText)
        end = start + boldText.length
        spanString.setSpan(boldSpan, start, end, 0);
        requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_title).setText(spanString)
        requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_expanded).setVisibility(View.GONE)
    }

    /**
     * Uses the same condensed line without the show-more text or icon, makes the part found by
     * indexOf bold, and shows the expanded view.
     */
    private fun expandVerifiedTradieText() {
        var fullLine = getString(R.string.check_verified_tradie_license_condensed)
        var spanString = SpannableString(fullLine)
        var boldSpan = StyleSpan(Typeface.BOLD)
        var boldText = getString(R.string.check_verified_tradie_license_bold_text)
        var start = fullLine.indexOf(boldText)
        var end = start + boldText.length
        spanString.setSpan(boldSpan, start, end, 0);
        requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_title).setText(spanString)
        requireView().findViewById<FontableTextView>(R.id.checkVerifiedTradies_expanded).setVisibility(View.VISIBLE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement AssignmentClickListener fails at once, so
        // rows never have a null listener while the fragment is attached.
        if (context is AssignmentClickListener) {
            myListener = context
        } else {
            throw RuntimeException("$context must implement OnCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        myListener = null
    }

    override fun displayJob(job: HiPagesJob) {
        // Only stored here; displayNoConnectionsView reads myJob!!.id, so this has to be called
        // before that method.
        myJob = job
    }

    override fun displayAssignmentsGrouped(jobWrapper: HiPagesJobWrapper) {
        showAssignmentsList()

        // true makes the adapter fold the trailing assignments of a hired job into one grouped
        // row; see getItemCount.
        updateAdapter(jobWrapper, true)
    }

    override fun displayAssignmentsUngrouped(jobWrapper: HiPagesJobWrapper) {
        showAssignmentsList()

        updateAdapter(jobWrapper, false)
    }

    /**
     * Both adapters are dropped, so the next display call builds new adapters instead of updating
     * old ones.
     */
    override fun displayCloseJobView() {
        requireView().findViewById<View>(R.id.connected_noBusinesses).visibility = View.GONE
        requireView().findViewById<View>(R.id.connected_noBusinessesClosed).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.connected_Businesses).visibility = View.GONE

        myAdapter = null
        requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).adapter = null

        myWaitListAdapter = null
        requireView().findViewById<RecyclerView>(R.id.connected_waitList).adapter = null
    }

    override fun displayNoConnectionsView() {
        requireView().findViewById<View>(R.id.connected_noBusinesses).visibility = View.VISIBLE

        // The local-recommendations card is tracked with the job id and the community-feed
        // platform feature at slot 1.
        trackItem(
            ConsumerEventCategory.COMMUNITY_FEED,
            ConsumerEventAction.VIEW_LOCAL_RECOMMENDATIONS,
            "Show Local Recommendations Card",
            JobContext(myJob!!.id),
            PlatformFeatureContext().addValue(
                1,
                EventPlatformContext.COMMUNITY_FEED.toString()
            )
        )

        requireView().findViewById<View>(R.id.connected_noBusinessesClosed).visibility = View.GONE
        requireView().findViewById<View>(R.id.connected_Businesses).visibility = View.GONE

        // Only the main list's adapter is dropped; the wait-list adapter and its card are left as
        // they are.
        myAdapter = null
        requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).adapter = null
    }

    override fun showSignInState() {
        isUserLoggedIn = false
    }

    override fun showContactHipages() {
        isUserLoggedIn = true
    }

    override fun displayLoadingStateForWaitListAssignment(assignment: ConsumerJobAssignment) {
        myWaitListAdapter?.showLoadingForAssignment(assignment)
    }

    override fun showConnectAssignmentErrorMessage(@StringRes messageRes: Int) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show()
    }

    /**
     * The assignment is appended to the connected list first. Its wait-list index is then found
     * with equals and removed, and that one row is reported as removed. For example, with [a, b,
     * c] and b, index 1 is removed, leaving [a, c]. The assignment has to be in waitList: indexOf
     * returns -1 otherwise, and removeAt then throws.
     */
    override fun moveFromWaitListToConnected(assignment: ConsumerJobAssignment) {
        myAdapter?.addAssignment(assignment)

        val assignmentIndex = waitList!!.indexOf(assignment)
        waitList?.removeAt(assignmentIndex)

        myWaitListAdapter?.notifyItemRangeRemoved(assignmentIndex, 1)
    }

    override fun hideLoadingStateForAssignment(assignment: ConsumerJobAssignment) {
        myWaitListAdapter?.hideLoadingForAssignment(assignment)
    }

    private fun showAssignmentsList() {
        requireView().findViewById<View>(R.id.connected_noBusinesses).visibility = View.GONE
        requireView().findViewById<View>(R.id.connected_noBusinessesClosed).visibility = View.GONE
        requireView().findViewById<View>(R.id.connected_Businesses).visibility = View.VISIBLE
    }

    private fun updateAdapter(job: HiPagesJobWrapper, areAssignmentsGrouped: Boolean) {
        // The first call creates the adapter and its click handler. Later calls keep the same
        // adapter and only swap in the new job and grouping flag.
        if (myAdapter == null) {
            myAdapter = Adapter(job, areAssignmentsGrouped)
            requireView().findViewById<RecyclerView>(R.id.connected_recAssignments).adapter = myAdapter
            // Only a tap on the grouped row reaches the presenter, which calls onUngroupClick;
            // taps on other row types are ignored here.
            myAdapter?.setOnItemClickListener { _, holder ->
                when (holder) {
                    is ConnectedGroupedViewHolder -> myPresenter?.onUngroupClick()
                    else -> {
                    }
                }
            }
        } else {
            myAdapter?.updateJob(job, areAssignmentsGrouped)
        }
    }

    private fun updateSignInAttributes() {
        var signInManageJobsString = getString(R.string.connected_signin_to_manage_jobs)
        var spanString = SpannableString(signInManageJobsString)
        // The colour and underline always cover characters 0 to 7. The sign-in string therefore
        // has to be at least 8 characters long, or setSpan throws.
        var start = 0
        var end = 8
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.hipages_orange)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<FontableTextView>(R.id.textViewSignInManageJobs).text = spanString
    }

    /**
     * Keeps this list for moveFromWaitListToConnected and processAutoConnectWaitList, and makes
     * the wait-list card visible every time.
     */
    override fun updateWaitList(waitList: MutableList<ConsumerJobAssignment>) {
        this.waitList = waitList

        requireView().findViewById<CardView>(R.id.connected_waitlist_assignments).visibility = View.VISIBLE

        if (myWaitListAdapter == null) {
            myWaitListAdapter = WaitListAdapter(waitList)
            requireView().findViewById<RecyclerView>(R.id.connected_waitList).adapter = myWaitListAdapter
            // A tap is tracked first, then passed to the presenter to connect the tapped
            // assignment.
            myWaitListAdapter?.setItemClickListener { item, _ ->
                myPresenter?.trackPressButton(
                    ConsumerEventCategory.SINGLE_JOB_MANAGEMENT,
                    ConsumerEventAction.SELECT_WAILISTED_BUSINESS,
                    myConnectButtonTrackingLabel)
                myPresenter?.connectWaitListedAssignment(item)
            }
        } else {
            myWaitListAdapter?.update(waitList)
        }

        // Runs after the adapter has the new list, so a deep-link auto-connect can find its
        // assignment in waitList.
        processAutoConnectWaitList()
    }

    override fun hideWaitList() {
        requireView().findViewById<CardView>(R.id.connected_waitlist_assignments).visibility = View.GONE
    }

    override fun displayLoadingSpinner() {
        myProgressBar?.visibility = View.VISIBLE
    }

    override fun hideLoadingSpinner() {
        myProgressBar?.visibility = View.GONE
    }

    override fun openChannel(url: String) {
        // Opens the messages screen for the channel URL supplied by the presenter.
        startActivity(ConsumerMessagesActivity.getStartActivityIntent(requireContext(), url))
    }

    override fun getScreenViewName(): String? {
        return EventScreenNames.BUSINESSES.toString()
    }

    /**
     * Each screen view is tagged with the job-details platform feature at slot 1.
     */
    override fun getScreenContexts(): Array<EventContext?>? {
        val context: EventContext = PlatformFeatureContext()
            .addValue(
                1,
                EventPlatformContext.JOB_DETAILS.toString()
            )
        return arrayOf<EventContext?>(context)
    }

    override fun onPositiveClick(dialogTag: String, parcelable: Parcelable?) {
    }

    override fun onNegativeClick(dialogTag: String, parcelable: Parcelable?) {
    }

    /**
     * Acts only when the action is CONNECT_WAIT_LISTED and an assignment id is set. It connects
     * the first wait-list entry whose assignmentId matches. Both fields and their argument keys
     * are then cleared, even when nothing matched. The arguments survive recreation, so clearing
     * them keeps the connect from running again. Any other action stays set and is checked again
     * on each wait-list update.
     */
    private fun processAutoConnectWaitList() {
        val action = myAction ?: return

        if (action == ConsumerDeepLinkIntents.PageAction.CONNECT_WAIT_LISTED.action &&
            myConnectToWaitListAssignmentId != null
        ) {
            for (a in waitList!!) {
                if (a.assignmentId == myConnectToWaitListAssignmentId) {
                    myPresenter?.connectWaitListedAssignment(a)
                    break
                }
            }

            myAction = null
            myConnectToWaitListAssignmentId = null
            arguments?.let {
                it.putString(ARG_ACTION, null)
                it.putString(ARG_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID, null)
            }
        }
    }

    private fun registerListeners() {
        requireView().findViewById<FontableButton>(R.id.connected_btnSupportClosed).setOnClickListener {
            myPresenter.onOpenSupportChannel()
        }

        requireView().findViewById<FontableTextView>(R.id.textViewSignInManageJobs).setOnClickListener {
            startActivity(Intent(context, LoginActivity::class.java))
        }

        requireView().findViewById<FontableTextView>(R.id.turn_on_pushnotifications).setOnClickListener {
            // Opens this app's own details page in system settings, found by its package name, in
            // a new task.
            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(settingsIntent)
        }
    }

    /**
     * Rows for the connected list. The shape depends on the job: an unhired job shows one row per
     * assignment plus an overview row at the end. A hired job shows its assignments, and when
     * grouping is on it stops at the first one that is neither hired nor has an open transaction.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private inner class Adapter(
        internal var myJob: HiPagesJobWrapper,
        private var myAreAssignmentsGrouped: Boolean
    ) : RecyclerViewAdapter<UpdateableViewHolder<*>>() {

        init {
            myIsFirstRecyclerViewGrouped = false
        }

        /**
         * For a hired job the loop counts rows up to and including the first assignment that is
         * not hired and has no open transaction, but only while grouping is on; with grouping off
         * it counts every assignment. For example, grouped [hired, open, plain, plain] gives 3. An
         * unhired job gets assignmentsCount plus 1 for the overview row.
         */
        override fun getItemCount(): Int {
            val count: Int = if (myJob.hiPagesJob.isHired) {
                var count = 0
                for (assignment in myJob.hiPagesJob.assignments) {
                    ++count
                    if (assignment.isHired || assignment.hasOpenTransaction() || !myAreAssignmentsGrouped) {
                        continue
                    }
                    break
                }
                count
            } else {
                1 + myJob.hiPagesJob.assignmentsCount
            }
            return count
        }

        override fun onBindViewHolder(
            holder: UpdateableViewHolder<*>,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            when (holder) {
                is OverviewViewHolder -> holder.update(myJob.hiPagesJob)
                else -> {
                    // Any row that is not the overview has the same position in assignments,
                    // because the overview is always the last row.
                    val assignment = myJob.hiPagesJob.assignments[position]
                    val wrapper = ConsumerJobAssignmentWrapper(assignment, false)

                    // when takes the first branch that matches, so ConnectedGroupedViewHolder is
                    // tested before ConnectedViewHolder.
                    when (holder) {
                        is HiredViewHolder -> {
                            holder.update(wrapper)
                            // The callback is given the unread state and sets this holder's
                            // message icon.
                            myPresenter.hasUnreadMessage(myJob, assignment) {
                                (holder as HiredViewHolder).updateMsgIcon(it)
                            }
                        }
                        is ConnectedGroupedViewHolder -> {
                            holder.update(wrapper)
                        }
                        is ConnectedViewHolder -> {
                            holder.update(wrapper)
                            myPresenter.hasUnreadMessage(myJob, assignment) {
                                (holder as ConnectedViewHolder).updateMsgIcon(it)
                            }
                        }
                    }
                }
            }

        }

        override fun getItemViewType(position: Int): Int {
            var viewType = 0

            // The last row of a job without a hire is the overview
            if (myJob.hiPagesJob.isHired || position != itemCount - 1) {
                // does have an assignment check to see if hired
                val assignment = myJob.hiPagesJob.assignments[position] as ConsumerJobAssignment

                // if hired seller
                if (assignment.isHired) {
                    viewType = 1
                } else if (!assignment.hasOpenTransaction() && myJob.hiPagesJob.isHired && myAreAssignmentsGrouped) {
                    viewType = 2
                }

            } else {
                viewType = 3
            }
            return viewType
        }

        @NonNull
        override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): UpdateableViewHolder<*> {
            // The type numbers come from getItemViewType. Only hired and connected rows get
            // myListener; grouped and overview rows take their clicks from the adapter's item
            // listener.
            val vh: UpdateableViewHolder<*> = when (viewType) {
                1 -> {
                    val hired = HiredViewHolder.newInstance(parent)
                    hired.setAssignmentClickListener(myListener)
                    hired
                }
                2 -> ConnectedGroupedViewHolder.newInstance(parent)
                3 -> OverviewViewHolder.newInstance(parent)
                else -> {
                    val connectedVH = ConnectedViewHolder.newInstance(parent)
                    connectedVH.setAssignmentClickListener(myListener)
                    connectedVH
                }
            }
            return vh
        }

        fun updateJob(job: HiPagesJobWrapper, areAssignmentsGrouped: Boolean) {
            myJob = job
            myAreAssignmentsGrouped = areAssignmentsGrouped
            // Replaces the job and the grouping flag, then redraws every row, because both the row
            // count and the row types may change.
            myIsFirstRecyclerViewGrouped = false
            notifyDataSetChanged()
        }

        fun addAssignment(assignment: ConsumerJobAssignment) {
            // Adds the assignment to the wrapped job's own assignments, so getItemCount and
            // getItemViewType include it when the rows are redrawn.
            myJob.hiPagesJob.addAssignment(assignment)
            notifyDataSetChanged()
        }
    }
}

private const val INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID =
    "INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID"

/**
 * These names match the literal numbers used in Adapter.getItemViewType and onCreateViewHolder,
 * where 0 is also the fallback type.
 */
private const val VIEW_TYPE_CONNECTED = 0
private const val VIEW_TYPE_HIRED = 1
private const val VIEW_TYPE_GROUPED = 2
private const val VIEW_TYPE_OVERVIEW = 3
