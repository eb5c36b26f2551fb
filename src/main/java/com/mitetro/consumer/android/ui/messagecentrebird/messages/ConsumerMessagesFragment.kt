/*
 * Shows a consumer's message thread on top of the generic MessagesFragment, adding payment,
 * hiring, profile and support features. Taps on the payment button, menu action views, banners and
 * the bottom sheet are forwarded to a lazily built ConsumerMessagesPresenter. The presenter calls
 * back through the Contract methods to open activities, fill the banner container and toggle menu
 * items. The host activity or parent fragment must implement OnCallback, which onAttach checks,
 * and it receives title and subtitle updates. loadView hands the channel and the optional
 * assignment id from the arguments to the presenter, and onActivityResult refreshes invoices,
 * receipts or jobs by request code.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.ui.AuthenticatedWebViewActivity
import com.mitetro.common.android.ui.WebViewFragment
import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesFragment
import com.mitetro.common.android.ui.messagecentrebird.messages.widgets.MessageInputView
import com.mitetro.common.android.ui.widget.ListBottomSheet
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.track.messagecentre.ConsumerMessageCentreTrackerHelper
import com.mitetro.consumer.android.ui.FeedbackActivity
import com.mitetro.consumer.android.ui.PaymentActivity
import com.mitetro.consumer.android.ui.hireflow.HireDialog
import com.mitetro.consumer.android.ui.messagecentrebird.messages.widgets.TradieProfileBanner
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User

class ConsumerMessagesFragment : MessagesFragment<ConsumerMessagesAdapter>(), ConsumerMessagesPresenter.Contract {

    companion object {
        private const val TAG_BOTTOM_SHEET = "TAG_BOTTOM_SHEET"
        /**
         * Request code for the hire dialog, so that onActivityResult can route its result to
         * refreshJobs.
         */
        private const val REQUEST_RATE = 102

        private const val ARG_JOB_ASSIGNMENT_ID = "ARG_JOB_ASSIGNMENT_ID"

        /**
         * The channel URL is stored under the inherited ARG_CHANNEL_URL key, read through the new
         * instance. A null assignmentId is stored as null, and loadView then passes null on to the
         * presenter.
         */
        @JvmStatic
        fun newInstance(channelUrl: String, assignmentId: String? = null): ConsumerMessagesFragment {
            val fragment = ConsumerMessagesFragment()
            val args = Bundle()
            args.putString(fragment.ARG_CHANNEL_URL, channelUrl)
            args.putString(ARG_JOB_ASSIGNMENT_ID, assignmentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Implemented by the host activity or a parent fragment to show the other party's name and
     * status in its toolbar.
     */
    interface OnCallback {
        fun updateSubTitle(isOnline: Boolean, text: CharSequence, style: Int = Typeface.NORMAL)
        fun updateTitle(title: CharSequence)
    }

    /**
     * Set in onCreateOptionsMenu. While it is null, showCallButton and showOverflowMenu do
     * nothing.
     */
    private var myOptionsMenu: Menu? = null
    /**
     * Built on first use with requireContext, so the first access must happen while the fragment
     * is attached.
     */
    private val myEventTrackerHelper by lazy { ConsumerMessageCentreTrackerHelper(requireContext(), this@ConsumerMessagesFragment) }

    /**
     * Created on first access. The factory ignores modelClass and returns the Dagger-built view
     * model through an unchecked cast. Because the ViewModelProvider is scoped to this fragment,
     * the same view model is returned for as long as its store lives. The tracker's account
     * context is updated once, right after the presenter is constructed.
     */
    private val myConsumerPresenter by lazy {

        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerConsumerMessagesComponent.create().consumerMessagesViewModel as T
        }
        val viewModel = ViewModelProvider(this, factory)[ConsumerMessagesViewModel::class.java]
        val helper= myEventTrackerHelper
        ConsumerMessagesPresenter(this, viewModel, appServicesComponent.messageCentreSyncer, myEventTrackerHelper).also {
            helper.updateAccountContext(UserAccountMgr.getInstance())
        }

    }

    private var myListener: OnCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this call onCreateOptionsMenu would not run, so the action views would never get
        // their click listeners.
        setHasOptionsMenu(true)
        return inflateWithProgressBar(R.layout.fragment_consumer_messages, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.messages_btnPayment).setOnClickListener {
            myConsumerPresenter.onPaymentButtonClick()
        }
    }

    /**
     * The context is checked first and the parent fragment second. If neither implements
     * OnCallback, attaching fails with an exception instead of silently losing title updates.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // have a listener for setting title

        if (context is OnCallback) {
            myListener = context
        } else if (parentFragment != null && parentFragment is OnCallback) {
            // Fallback to parent fragment if available
            myListener = parentFragment as OnCallback
        }

        if (myListener == null) {
            throw RuntimeException("$context or a target fragment must implement ConsumerMessagesFragment.OnCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached host is not held. Later callbacks use safe calls and become
        // no-ops.
        myListener = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_message_thread, menu)
        myOptionsMenu = menu
        // Clicks are taken from the items' action views rather than through onOptionsItemSelected.
        menu.findItem(R.id.action_overflow)?.actionView?.setOnClickListener {
            myConsumerPresenter.onOverflowMenuClicked()
        }
        menu.findItem(R.id.action_call)?.actionView?.setOnClickListener {
            myConsumerPresenter.onCallClicked()
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Support channels never show the overflow or call items, whatever showCallButton or
     * showOverflowMenu set. If the channel has not loaded yet, visibility is left as it is, which
     * is why loadView runs this method again once the channel is known.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val ch: GroupChannel? = myPresenter.viewModel.channelLiveData.value
        if (ch != null && ch.isSupportChannel()) {
            menu.findItem(R.id.action_overflow)?.isVisible = false
            menu.findItem(R.id.action_call)?.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routing depends only on the request code, not on resultCode, so a cancelled screen still
        // triggers a refresh. Unknown codes go to the base class.
        when (requestCode) {
            REQUEST_CODE_MAKE_PAYMENT -> {
                myPresenter.refreshInvoices()
            }
            REQUEST_CODE_REQUEST_RECEIPT -> {
                myPresenter.refreshReceipts()
            }
            REQUEST_RATE -> {
                myConsumerPresenter.refreshJobs()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initMessagesAdapter(channel: GroupChannel): ConsumerMessagesAdapter {
        // The presenter serves as the adapter's handler for item actions.
        return ConsumerMessagesAdapter(myConsumerPresenter, channel)
    }

    /**
     * Evaluated on each access and delegated to the presenter.
     */
    override val dataProvider: AppMessageDataProvider get() = myConsumerPresenter.getDataProvider()

    /**
     * A new customisations object is created on every access.
     */
    override val presenterCustomisations: ConsumerMessageCentrePresenterCusomisations get() {
        return ConsumerMessageCentrePresenterCusomisations()
    }

    override fun onPositiveClick(dialogTag: String, item: Parcelable?) {
        // The base class handles the dialog first, then the consumer presenter gets its turn.
        super.onPositiveClick(dialogTag, item)
        myConsumerPresenter.onPositiveClick(dialogTag, item)
    }

    override fun onNegativeClick(dialogTag: String, item: Parcelable?) {
        super.onNegativeClick(dialogTag, item)
        myConsumerPresenter.onNegativeClick(dialogTag, item)
    }

    /**
     * The presenter picks the request code. For example, REQUEST_CODE_MAKE_PAYMENT brings the
     * result back to onActivityResult, which calls refreshInvoices.
     */
    override fun openPaymentScreen(requestPayment: Int, requestCode: Int, assignment: ConsumerJobAssignment) {
        val intent = Intent(context, PaymentActivity::class.java).apply {
            putExtra("INTENT_EXTRA_JOB_ASSIGNMENT", assignment)
            putExtra("INTENT_EXTRA_REQUEST_PAYMENT", requestPayment)
        }
        startActivityForResult(intent, requestCode)
    }

    override fun updatePaymentButtonVisibility(show: Boolean) {
        requireView().findViewById<ImageButton>(R.id.messages_btnPayment).apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun openTradieProfile(title: String, url: String, tradieId: Int, imageUrl: String?) {
        startActivity(TradieProfileActivity.getStartActivityIntent(requireContext(), title, url, tradieId, imageUrl))
    }

    override fun openSupportChannel(supportChannel: GroupChannel) {
        startActivity(ConsumerMessagesActivity.getStartActivityIntent(requireContext(), supportChannel.url))
    }

    override fun openFeedbackForm(assignment: ConsumerJobAssignment) {
        val intent = Intent(requireContext(), FeedbackActivity::class.java)
        intent.putExtra("INTENT_EXTRAS", FeedbackActivity.IntentExtras(assignment.consumerId, assignment.jobId, assignment.assignmentId, assignment.siteContactName))
        startActivity(intent)
    }

    // these two methods are not implemented on the consumer side
    override fun payInvoice() {
        TODO("not implemented")
    }

    override fun requestReceipt() {
        TODO("not implemented")
    }

    /**
     * The banner view exists only after setupJobBanner has inflated banners_message_centre into
     * the container.
     */
    override fun updateHiredStatus(hired: Boolean) {
        requireView().findViewById<TradieProfileBanner>(R.id.banners_message_centre_tradie_profile).apply {
            visibility = View.VISIBLE
            setHiredState(hired)
        }
    }

    override fun showTradieSiteBanner(rating: Double, ratings: Int, recommendations: Int, verified: Boolean) {
        requireView().findViewById<TradieProfileBanner>(R.id.banners_message_centre_tradie_profile).apply {
            visibility = View.VISIBLE
            setRatings(rating, ratings)
            setRecommendations(recommendations)
            setVerified(verified)
        }
    }

    override fun showHireDialog(assignment: ConsumerJobAssignment, data: TradieRatingsData) {
        // Started with REQUEST_RATE so that refreshJobs runs when the dialog returns.
        startActivityForResult(HireDialog.getStartActivityIntent(requireContext(), assignment, data), REQUEST_RATE)
    }

    override fun showBottomSheet(title: String?, items: ArrayList<ListBottomSheet.ListItem>) {
        // Shown through the child fragment manager, and row taps come back through
        // onListItemClick.
        val fragmentManager = childFragmentManager.beginTransaction()
        ListBottomSheet.newInstance(title, items, ListBottomSheet.TextAlignment.LEFT, ListBottomSheet.IconPosition.RIGHT)
                .show(fragmentManager, TAG_BOTTOM_SHEET)
    }

    override fun onListItemClick(position: Int) {
        // The presenter returns true when it handled the row. Otherwise the base class gets the
        // position.
        if (!myConsumerPresenter.onBottomSheetItemClicked(position)) {
            super.onListItemClick(position)
        }
    }

    override fun showCallButton(show: Boolean) {
        // After setting visibility, onPrepareOptionsMenu runs again so a support channel still
        // hides the item even when show is true.
        myOptionsMenu?.let {
            it.findItem(R.id.action_call).isVisible = show
            onPrepareOptionsMenu(it)
        }
    }

    override fun showOverflowMenu(show: Boolean) {
        myOptionsMenu?.let {
            it.findItem(R.id.action_overflow).isVisible = show
            onPrepareOptionsMenu(it)
        }
    }

    /**
     * The FAQ banner and the job banner share the messages_vgBanner container. Clearing it first
     * means each call replaces the previous banner instead of stacking another one. Tapping the
     * container opens an authenticated web view with the FAQ URL and title taken from string
     * resources.
     */
    override fun displayFaqBanner() {
        requireView().findViewById<FrameLayout>(R.id.messages_vgBanner).apply {

            removeAllViews()

            LayoutInflater.from(requireContext()).inflate(R.layout.banner_faq, requireView().findViewById(R.id.messages_vgBanner), true)
            requireView().findViewById<FrameLayout>(R.id.messages_vgBanner).setOnClickListener {
                val intent = Intent(activity, AuthenticatedWebViewActivity::class.java)
                intent.putExtra("FRAGMENT_CLASS", WebViewFragment::class.java)
                intent.putExtra("URL", getString(R.string.webview_faq))
                intent.putExtra("TITLE", getString(R.string.title_activity_faq))
                startActivity(intent)
            }

            visibility = View.VISIBLE
        }
    }

    override fun setupJobBanner() {
        requireView().findViewById<FrameLayout>(R.id.messages_vgBanner).apply {

            removeAllViews()

            // setupTopControls must come after this inflation, because it looks up views that
            // exist only in the inflated layout.
            LayoutInflater.from(requireContext()).inflate(R.layout.banners_message_centre, requireView().findViewById(R.id.messages_vgBanner), true)
            setupTopControls()

            visibility = View.VISIBLE
        }
    }

    override fun loadView(channel: GroupChannel) {
        // The base class loads the channel first, which makes it available to
        // onPrepareOptionsMenu.
        super.loadView(channel)

        // Support channels hide the payment button. For other channels the menu is re-prepared now
        // that the channel is known, so the support check gives an up-to-date answer.
        if (channel.isSupportChannel()) {
            requireView().findViewById<ImageButton>(R.id.messages_btnPayment).visibility = View.GONE
        } else {
            myOptionsMenu?.let {
                onPrepareOptionsMenu(it)
            }
        }
        // The assignment id is null when newInstance was given none.
        myConsumerPresenter.load(channel, arguments?.getString(ARG_JOB_ASSIGNMENT_ID))
    }

    override fun setupInputView(inputView: MessageInputView) {
        super.setupInputView(inputView)
    }

    override fun updateOtherPartyName(channel: GroupChannel, user: User) {
        // For a support channel the title is the other user's nickname; otherwise it is the
        // channel name.
        if (channel.isSupportChannel()) myListener?.updateTitle(user.nickname) else myListener?.updateTitle(channel.name)
    }

    override fun updateOtherPartyOnlineStatus(isOnline: Boolean, text: String) {
        myListener?.updateSubTitle(isOnline, text)
    }

    /**
     * While typing, the subtitle shows the typing text in italics, prefixed by a space, and
     * reports the user as online. When typing stops, it reverts to the online text in normal
     * style, so the user is reported online in both cases.
     */
    override fun updateOtherPartyTypingStatus(isTyping: Boolean) {
        if (isTyping) {
            myListener?.updateSubTitle(true, " ${getString(R.string.message_centre_typing_message)}", Typeface.ITALIC)
        } else {
            myListener?.updateSubTitle(true, getString(R.string.message_centre_online))
        }
    }

    /**
     * Called only from setupJobBanner, after the banner layout exists. A tap on the profile area
     * goes to onViewProfile, and a tap on the hired-status text goes to onHireClicked.
     */
    private fun setupTopControls() {
        requireView().findViewById<View>(R.id.banners_message_centre_tradie_profile_clickable).setOnClickListener {
            myConsumerPresenter.onViewProfile()
        }

        requireView().findViewById<TradieProfileBanner>(R.id.banners_message_centre_tradie_profile).binding.bannerTradieProfileTvHiredStatus
                .setOnClickListener {
                    myConsumerPresenter.onHireClicked()
                }
    }

    /**
     * Returns the same lazily created tracker that the presenter receives.
     */
    override fun getMessageCentreTracker(): ConsumerMessageCentreTrackerHelper {
        return myEventTrackerHelper
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {

        return super.getDefaultViewModelCreationExtras()
    }
}
