/*
 * Drives a consumer's message-centre conversation screen, which is either a chat with a business
 * or the support channel. load stores the channel, asks the view model for job assignments and
 * picks a banner. Observers registered at construction handle the results: the first assignment
 * updates tracking context and starts the job and connection-data loads; connection data stores
 * the business site data; pending-payment checks either show a server-supplied dialog or open the
 * payment screen. User actions (call, hire, bottom-sheet items, quick replies, dialog buttons)
 * record tracking events and then hand off to the Contract view or the view model. Profile, phone
 * and site-rating behaviour wait on site data, which exists only after connection data returns.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.os.Parcelable
import android.text.SpannableString

import androidx.lifecycle.Lifecycle

import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.EventTracking.filterNotNullEventContexts
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.QuickReplyMsg
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentAction
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentPayload
import com.mitetro.common.android.track.MessageCentreEventActions
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.PaymentContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.track.messagecentre.MessageCentreTrackerHelper
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.mitetro.common.android.ui.messagecentrebird.SupportChannelFetcher
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.QuickReplyMsgCallback
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.common.android.ui.widget.ListBottomSheet
import com.mitetro.common.android.utils.AppNonFatalException
import com.mitetro.common.android.utils.StringParcelable
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.JobConnectionData
import com.mitetro.consumer.android.pojo.TradieRatingsData
import com.mitetro.consumer.android.pojo.TradieSiteData
import com.mitetro.consumer.android.track.messagecentre.ConsumerMessageCentreContextGenerator
import com.sendbird.android.channel.GroupChannel

/**
 * Implements QuickReplyMsgCallback so quick-reply selections arrive here, and DialogInteraction so
 * button presses on tagged dialogs come back through onPositiveClick and onNegativeClick.
 */
class ConsumerMessagesPresenter(contract: Contract, val viewModel: ConsumerMessagesViewModel,
                                val supportChannelFetcher: SupportChannelFetcher,
                                val myTrackerHelper: MessageCentreTrackerHelper<ConsumerMessageCentreContextGenerator>) :
    HipPresenter<ConsumerMessagesPresenter.Contract>(contract, viewModel), QuickReplyMsgCallback, DialogInteraction {

    /**
     * Set only by load, so refreshJobs and onCallClicked do nothing before then; the assignment
     * observer reads its url to build the message tracking context.
     */
    private var myChannel: GroupChannel? = null
    /**
     * Filled only by a successful connection-data result that carries site data; until then
     * openTradieProfile does nothing, getTradieContactPhoneNumber returns null and the hire dialog
     * takes ratings from the assignment.
     */
    private var myTradieSiteData: TradieSiteData? = null

    /**
     * Observers are attached at construction, before any load call, so results from loads started
     * later reach these handlers.
     */
    init {
        registerObservables()
    }

    /**
     * Reloads all assignments for the stored channel, for example after returning from another
     * screen; it has no effect before load has stored a channel.
     */
    fun refreshJobs() {
        myChannel?.let {
            viewModel.loadJobAssignments(myChannel!!)
        }
    }

    /**
     * The channel is stored before any load starts because the assignment observer reads it. A
     * null or empty assignmentId loads every assignment for the channel; otherwise only that
     * assignment is requested.
     */
    fun load(channel: GroupChannel, assignmentId: String?) {
        myChannel = channel

        if (assignmentId.isNullOrEmpty()) {
            viewModel.loadJobAssignments(channel)
        } else {
            viewModel.loadJobAssignment(assignmentId)
        }

        setupBanner(channel)
    }

    fun onViewProfile() {
        myTrackerHelper.trackItem(MessageCentreEventActions.VIEW_BUSINESS, "View Profile", null, false, true)
        openTradieProfile()
    }

    /**
     * Only records the event and asks for confirmation; the receipt is actually cancelled in
     * onPositiveClick, which recognises the same dialog tag string.
     */
    fun cancelReceipt(receipt: PaymentReceipt) {
        val paymentContext = PaymentContext(receipt)
        val categories = MessageCentreEventCategories.PAYMENTS
        val actions = MessageCentreEventActions.REQUEST_PAYMENT_CONFIRMATION
        // filterNotNullEventContexts removes any null entries, such as a job context that is not
        // yet available, so only present contexts are spread into trackItem.
        val contexts = arrayOf<EventContext?>(myTrackerHelper.jobContext,
            paymentContext,
            PlatformFeatureContext().addValue(1, MessageCentreEventPlatforms.MESSAGE_CENTER.toString())
                .addValue(2, MessageCentreEventPlatforms.PAYMENT.toString())).filterNotNullEventContexts()
        trackItem(categories, actions, "Press Cancel Confirmation Request", *contexts)

        // The receipt id travels with the dialog inside a StringParcelable and is read back in
        // onPositiveClick.
        val context = receipt.id
        val dialog = HipagesDialog.Builder().setTitle(R.string.payment_dialog_cancel_payment_title)
            .setDesc(R.string.payment_dialog_cancel_payment_desc)
            .setPositiveBtnText(R.string.yes).setNegativeBtnText(R.string.no).setExtra(StringParcelable(context))
        contract.showDialog(dialog, "DIALOG_TAG_CANCEL_RECEIPT")
    }

    /**
     * Opens the payment screen for the latest job straight away, with no pending-payment check,
     * unlike the Make Payment bottom-sheet item.
     */
    fun payInvoice(invoice: PaymentInvoice) {
        myTrackerHelper.trackItem(MessageCentreEventActions.MAKE_A_PAYMENT,
            "Press Pay Now Bubble",
            MessageCentreEventPlatforms.PAYMENT.toString(),
            PaymentContext(invoice))
        // payment status 0 = make payment, request code 100
        contract.openPaymentScreen(0, REQUEST_CODE_MAKE_PAYMENT, latestJob!!)
    }

    /**
     * Both items are identified by their label string resource, and onBottomSheetItemClicked
     * dispatches on that id.
     */
    fun onPaymentButtonClick() {
        val items = arrayListOf(
            ListBottomSheet.ListItem(R.string.make_payment, R.color.black_tint_80,
                R.drawable.ic_credit_card_with_strip),
            ListBottomSheet.ListItem(R.string.request_receipt,
                R.color.black_tint_80, R.drawable.ic_payment_confirm_req_icon)
        )
        contract.showBottomSheet(null, items)
    }

    /**
     * The hire dialog appears only when a latest job exists and is not already hired.
     */
    fun onHireClicked() {
        myTrackerHelper.trackItem(MessageCentreEventActions.VIEW_BUSINESS, "Press Hire Button")

        latestJob?.let {
            if (!it.isHired) {
                // Without the business's site data the ratings come from the assignment, as on job details.
                contract.showHireDialog(it, myTradieSiteData?.let { siteData -> TradieRatingsData.getInstance(siteData) }
                    ?: TradieRatingsData.getInstance(it))
            }
        }
    }

    /**
     * Records both an analytics event and an attribution event, then dials. The support channel
     * always uses the hotline string; other channels use the business number, preferring mobile.
     */
    fun onCallClicked() {
        val categories = MessageCentreEventCategories.MESSAGES
        val actions = MessageCentreEventActions.CONTACT_TRADIE
        val contexts = arrayOf<EventContext?>(myTrackerHelper.jobContext,
            myTrackerHelper.messageCentreContextGenerator.siteContext,
            PlatformFeatureContext().addValue(1, MessageCentreEventPlatforms.CONTACT_TRADIE.toString())
                .addValue(2, MessageCentreEventPlatforms.PHONE.toString())).filterNotNullEventContexts()
        trackItem(categories, actions, "Press Phone Icon", *contexts)

        val context = CustomMapContext()
        context.eventMap["hasNewMC"] = true
        trackAttributionEvent("call via message center", context)

        myChannel?.let {
            val phoneNumber: String? = if (it.isSupportChannel()) {
                getString(R.string.msgcentre_support_hotline)
            } else {
                getTradieContactPhoneNumber()
            }

            // With no site data, or no number at all, the dialer is not opened.
            phoneNumber?.let {
                contract.openDialer(phoneNumber)
            }
        }
    }

    /**
     * The sheet header is the latest job's site name, or null while no job is loaded.
     */
    fun onOverflowMenuClicked() {
        contract.showBottomSheet(latestJob?.siteName, getOverflowMenuItems())
    }

    /**
     * The id is the label string resource of the chosen item. Returns false for ids it does not
     * know so the caller can handle them. The payment items do not open a screen here: they start
     * a pending-payment check whose result is handled in registerCheckPendingPaymentObservable.
     */
    fun onBottomSheetItemClicked(id: Int): Boolean {
        when (id) {
            R.string.hipages_support -> {
                myTrackerHelper.trackItem(MessageCentreEventActions.SELECT_MORE_OPTION,
                    "Press Acme Support Button", null, false, false)

                // Reads the fetcher's current LiveData value, so nothing opens while the support
                // channel has not been fetched.
                val channel = supportChannelFetcher.supportChannelLiveData.value
                channel?.let {
                    contract.openSupportChannel(channel)
                }
            }

            R.string.view_profile -> {
                myTrackerHelper.trackItem(MessageCentreEventActions.SELECT_MORE_OPTION,
                    "Press View Profile Button", null, false, true)
                openTradieProfile()
            }

            R.string.leave_feedback -> {
                myTrackerHelper.trackItem(MessageCentreEventActions.SELECT_MORE_OPTION,
                    "Press Leave Feedback Button", MessageCentreEventPlatforms.FEEDBACK.toString(), false, true)

                latestJob?.let {
                    contract.openFeedbackForm(latestJob!!)
                }
            }

            R.string.make_payment -> {
                myTrackerHelper.trackItem(MessageCentreEventActions.MAKE_A_PAYMENT,
                    "Press Pay Now Button",
                    MessageCentreEventPlatforms.PAYMENT.toString(), false)

                latestJob?.let {
                    viewModel.checkPendingPaymentTransaction(it.assignmentId,
                        CheckPendingPaymentAction.MAKE_PAYMENT)
                }
            }

            R.string.request_receipt -> {
                myTrackerHelper.trackItem(MessageCentreEventCategories.PAYMENTS,
                    MessageCentreEventActions.REQUEST_PAYMENT_CONFIRMATION,
                    "Press Request Payment Confirmation",
                    MessageCentreEventPlatforms.PAYMENT.toString(), false)
                latestJob?.let {
                    viewModel.checkPendingPaymentTransaction(it.assignmentId, CheckPendingPaymentAction.REQUEST_RECEIPT)
                }
            }

            else ->
                return false
        }

        return true
    }


    /**
     * Only the cancel-receipt tag is acted on. Dialogs shown with an empty tag by the
     * pending-payment observer match no branch, so their positive button only closes them.
     */
    override fun onPositiveClick(dialogTag: String, parcelable: Parcelable?) {
        when (dialogTag) {
            "DIALOG_TAG_CANCEL_RECEIPT" -> {
                // The parcelable is the StringParcelable attached in cancelReceipt, so its value
                // is the receipt id.
                val receiptId = (parcelable as StringParcelable).value
                viewModel.cancelReceipt(receiptId, latestJob!!)
            }
        }
    }

    override fun onNegativeClick(dialogTag: String, parcelable: Parcelable?) {
        when (dialogTag) {
            "DIALOG_TAG_CANCEL_RECEIPT" -> {
            }
        }
    }

    /**
     * Matching uses contains and checks message 1, then 2, then 3. Text that contains none of the
     * templates is still tracked, with an empty event label, and is still placed in the input box.
     */
    override fun onQuickReplySelected(msgText: String) {

        val event: String = when {
            msgText.contains(getString(R.string.quick_reply_msg_1)) -> {
                "Press I'd like to arrange a quote"
            }

            msgText.contains(getString(R.string.quick_reply_msg_2)) -> {
                "Press When is your next availability?"
            }

            msgText.contains(getString(R.string.quick_reply_msg_3)) -> {
                "Press I'd love to chat. When can I call you?"
            }

            else -> {
                ""
            }
        }

        myTrackerHelper.trackItem(MessageCentreEventActions.SELECT_QUICK_REPLY, event,
            MessageCentreEventPlatforms.QUICK_REPLY.toString())

        val context = CustomMapContext()
        context.eventMap["hasNewMC"] = true
        trackAttributionEvent("sent quick reply using message center", context)
        contract.inputText(msgText)
    }

    /**
     * Builds a new list on every access, all with id 0, in the display order 1, 3, 2, which
     * differs from the matching order in onQuickReplySelected.
     */
    override val quickReplyOptions: MutableList<QuickReplyMsg> get() {
        val messageOptions = ArrayList<QuickReplyMsg>()
        messageOptions.add(QuickReplyMsg(0, SpannableString(getString(R.string.quick_reply_msg_1))))
        messageOptions.add(QuickReplyMsg(0, SpannableString(getString(R.string.quick_reply_msg_3))))
        messageOptions.add(QuickReplyMsg(0, SpannableString(getString(R.string.quick_reply_msg_2))))
        return messageOptions
    }

    private fun registerObservables() {
        registerJobAssignmentObservable()
        registerJobConnectionObservable()
        registerCheckPendingPaymentObservable()
    }

    private fun registerJobAssignmentObservable() {
        // Only the first assignment in the result is used. Failures are ignored, so the hire
        // status and the payment button stay unchanged.
        viewModel.jobAssignmentsObservable.setNextObserver(contract).subscribe(object : ApiProgressObserver<Array<ConsumerJobAssignment>, Void>() {
            override fun onCallComplete(data: Array<ConsumerJobAssignment>) {
                val assignment = data.firstOrNull()
                assignment?.let {
                    // The channel url is converted to an Int to serve as the message id in the
                    // tracking context.
                    myTrackerHelper.messageCentreContextGenerator.updateJobAndMessageContext(assignment,
                        myChannel!!.url.toInt())

                    // These two loads feed latestJob and the connection-data observer.
                    viewModel.loadJob(assignment.jobId)
                    viewModel.getJobConnectionData(assignment.assignmentId)
                    contract.updateHiredStatus(assignment.isHired)
                    contract.updatePaymentButtonVisibility(true)
                }
            }

            override fun onCallFailed(throwable: Throwable) {
            }
        })
    }

    private fun registerJobConnectionObservable() {
        viewModel.jobConnectionDataObservable.observe(contract).subscribe(
            object : ApiProgressObserver<ModelBase<JobConnectionData>, Void>() {
            override fun onCallComplete(data: ModelBase<JobConnectionData>) {
                // Unsuccessful results, or results without site data, leave the banner, call
                // button and overflow menu unchanged.
                if (data.wasSuccessful()) {
                    val siteData = data.data.tradieSiteData

                    siteData?.let {
                        // Stored before the call button check below, because
                        // getTradieContactPhoneNumber reads this field.
                        myTradieSiteData = siteData
                        contract.showTradieSiteBanner(it.siteBasicInfo.starRating,
                            it.siteBasicInfo.totalRatings,
                            it.siteBasicInfo.totalRecommendations,
                            it.siteBasicInfo.isVerified)
                        // A negative rating is still shown in the banner, but it is also logged as
                        // an event and as a non-fatal error with the job id, or "Not known" when
                        // no job is loaded.
                        if (it.siteBasicInfo.starRating < 0) {
                            val message = "The TradieSiteData has as a starrating less than 0 ${it.siteBasicInfo.starRating}" +
                                    " The job id is ${latestJob?.jobId ?: "Not known"}"
                            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.GENERIC,
                                ConsumerMessagesPresenter::class.java,
                                message)
                            val exception = AppNonFatalException("Site context has a star rating less than 0")
                            ErrorReportingMgr.logNonFatalError(exception)
                        }
                        myTrackerHelper.messageCentreContextGenerator.updateSiteContext(TradieRatingsData.getInstance(it))
                        // The call button shows only when the site has a non-empty mobile number
                        // or phone number.
                        contract.showCallButton(!getTradieContactPhoneNumber().isNullOrEmpty())
                        contract.showOverflowMenu(true)
                    }
                }
            }

            override fun onCallFailed(throwable: Throwable) {
            }
        })
    }

    private fun registerCheckPendingPaymentObservable() {
        viewModel.getCheckPendingPaymentTransactionLiveData().observe(contract).subscribe(object : ApiProgressObserver<ModelBase<PendingPaymentMessage>, CheckPendingPaymentPayload>() {
            // The progress bar shown here is hidden on both completion and failure.
            override fun onCallStart() {
                contract.showProgressBar()
            }

            override fun onCallComplete(data: ModelBase<PendingPaymentMessage>) {
                contract.hideProgressBar()

                // A non-null title means the server returned a message to show in place of the
                // payment form. The dialog has an empty tag, so its button triggers nothing in
                // onPositiveClick.
                if (data.data.title != null) {
                    //Show dialog
                    val dialog = HipagesDialog.Builder().setTitle(data.data.title)
                        .setDesc(data.data.description)
                        .setPositiveBtnText(data.data.button)
                    contract.showDialog(dialog, "")
                }
                else {
                    // payload is the request that started this call, carrying the assignment id
                    // and the chosen action.
                    processOpenPaymentForm(payload)
                }
            }

            override fun onCallFailed(throwable: Throwable) {
                contract.hideProgressBar()
                // Any failure shows a generic error dialog with an empty title and an OK button.
                val dialog = HipagesDialog.Builder().setTitle("")
                    .setDesc(R.string.oops_something_went_wrong)
                    .setPositiveBtnText(android.R.string.ok)
                contract.showDialog(dialog, "")
            }
        })
    }

    /**
     * Looks up the assignment whose id matches the payload among those already loaded. Nothing
     * opens when no assignments are loaded, when none match, or when the action is neither
     * MAKE_PAYMENT nor REQUEST_RECEIPT.
     */
    private fun processOpenPaymentForm(payload: CheckPendingPaymentPayload) {
        val assignments: Array<ConsumerJobAssignment>? = viewModel.jobAssignmentsLiveData.value
        if (assignments != null) {
            assignments.firstOrNull {
                it.assignmentId == payload.assignmentId
            }?.let {
                when (payload.action) {
                    CheckPendingPaymentAction.MAKE_PAYMENT -> {
                        // payment status 0 = make payment, request code 100
                        contract.openPaymentScreen(0,
                            REQUEST_CODE_MAKE_PAYMENT,
                            it
                        )
                    }

                    CheckPendingPaymentAction.REQUEST_RECEIPT -> {
                        // payment status 1 = request receipt, request code 101
                        contract.openPaymentScreen(1,
                            REQUEST_CODE_REQUEST_RECEIPT,
                            it
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Read from the view model on every access, so it reflects the most recent job load.
     */
    val latestJob: ConsumerJobAssignment?
        get() = viewModel.latestJob

    private fun openTradieProfile() {
        myTradieSiteData?.let {
            contract.openTradieProfile(
                it.siteName,
                getTradieProfileUrl(it),
                viewModel.getCurrentUserId(),
                getTradieContactPhoneNumber()
            )
        }
    }

    /**
     * Inserts the site key into the profile URL format string resource.
     */
    private fun getTradieProfileUrl(tradieSiteData: TradieSiteData): String = getString(R.string.webview_tradie_connect_profile, tradieSiteData.siteKey)

    /**
     * Returns the mobile number when it is non-empty and otherwise the phone number, which may
     * itself be null or empty. Returns null while no site data is stored.
     */
    private fun getTradieContactPhoneNumber(): String? {
        return myTradieSiteData?.let {
            if (!it.contactDetails.mobileNumber.isNullOrEmpty()) {
                it.contactDetails.mobileNumber
            } else {
                it.contactDetails.phoneNumber
            }
        }
    }

    /**
     * Menu order is view profile, leave feedback, then support; each id is handled in
     * onBottomSheetItemClicked.
     */
    private fun getOverflowMenuItems(): ArrayList<ListBottomSheet.ListItem> {
        val items = arrayListOf(
            ListBottomSheet.ListItem(R.string.view_profile, R.color.black_tint_80,
                R.drawable.ic_mc_view_profile),
            ListBottomSheet.ListItem(R.string.leave_feedback, R.color.black_tint_80, R.drawable.ic_mc_leave_feedback),
            ListBottomSheet.ListItem(R.string.hipages_support, R.color.black_tint_80, R.drawable.ic_mc_hipages_support)
        )

        return items
    }

    /**
     * The support channel gets the FAQ banner; any other channel gets the job banner, whose
     * ratings arrive later through showTradieSiteBanner.
     */
    private fun setupBanner(channel: GroupChannel) {
        if (channel.isSupportChannel()) {
            contract.displayFaqBanner()
        } else {
            contract.setupJobBanner()
        }
    }


    /**
     * The view model itself serves as the message data provider for the screen.
     */
    fun getDataProvider(): AppMessageDataProvider {
        return viewModel
    }

    /**
     * Implemented by the screen. The contract itself is passed to the observables' observe and
     * setNextObserver calls, and it exposes its Lifecycle through getLifecycle.
     */
    interface Contract : PresenterContract {
        fun displayFaqBanner()
        fun showHireDialog(jobAssignment: ConsumerJobAssignment, tradieRatingsData: TradieRatingsData)
        fun setupJobBanner()
        fun showTradieSiteBanner(starRating: Double, totalRatings: Int, totalRecommendation: Int, verified: Boolean)
        fun showCallButton(show: Boolean)
        fun showOverflowMenu(show: Boolean)
        fun openTradieProfile(siteName: String, htmlUrl: String, currentUserId: Int, phoneNo: String?)
        fun showBottomSheet(header: String?, items: ArrayList<ListBottomSheet.ListItem>)
        fun openFeedbackForm(assignment: ConsumerJobAssignment)
        fun updateHiredStatus(enable: Boolean)
        fun openPaymentScreen(status: Int, requestCode: Int, assignment: ConsumerJobAssignment)
        fun updatePaymentButtonVisibility(visibility: Boolean)
        fun openDialer(phoneNo: String)
        fun openSupportChannel(channel: GroupChannel)
        fun inputText(text: String)
        fun showProgressBar()
        fun hideProgressBar()
        fun payInvoice()
        fun requestReceipt()
        override fun getLifecycle(): Lifecycle
    }
}
