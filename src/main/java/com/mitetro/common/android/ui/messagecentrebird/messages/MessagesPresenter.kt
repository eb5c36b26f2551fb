package com.mitetro.common.android.ui.messagecentrebird.messages

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData

import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.common.android.R
import com.mitetro.common.android.exceptions.PropertyNotInitialisedException
import com.mitetro.common.android.pojo.TradieCompanyDetails
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.services.messagecentre.MessageSyncManager
import com.mitetro.common.android.track.EventAction
import com.mitetro.common.android.track.MessageCentreEventActions
import com.mitetro.common.android.track.MessageCentreEventCategories
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.messagecentre.MessageCentreTrackerHelper
import com.mitetro.common.android.ui.DialogDismissInteractor
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.HipagesDialog
import com.mitetro.common.android.ui.messagecentrebird.base.BaseMessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.base.SendBirdUIKit
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageType
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolderFactory
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnItemClickListener
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnResultHandler
import com.mitetro.common.android.ui.messagecentrebird.base.log.Logger
import com.mitetro.common.android.ui.messagecentrebird.base.model.DialogListItem
import com.mitetro.common.android.ui.messagecentrebird.base.model.FileInfo
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage
import com.mitetro.common.android.ui.messagecentrebird.base.vm.ChannelViewModel
import com.mitetro.common.android.ui.messagecentrebird.base.vm.PendingMessageRepository
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.PagerRecyclerView
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.BaseTemporaryMessage
import com.mitetro.common.android.ui.widget.ListBottomSheet
import com.mitetro.common.android.utils.DateUtils
import com.mitetro.common.android.utils.FileUtils
import com.mitetro.common.android.utils.StringUtils
import com.mitetro.common.android.ui.messagecentrebird.toOverridableMessages
import com.mitetro.common.android.ui.messagecentrebird.getMetaCustomType
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.mitetro.common.android.ui.messagecentrebird.getOtherParty
import com.mitetro.common.android.ui.messagecentrebird.getConsumer
import com.mitetro.common.android.ui.messagecentrebird.getTradie
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.User

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * getAppSource comes from appCustomisations through interface delegation.
 */
class MessagesPresenter(
    contract: Contract,
    val viewModel: MessagesViewModel,
    val messageCentreTrackerHelper: MessageCentreTrackerHelper<*>,
    appCustomisations: MessageCentrePresenterCustomisations,
    val messageSyncManager: MessageSyncManager
) :
    BaseMessagesPresenter<MessagesPresenter.Contract>(contract, viewModel), DialogInteraction,
    DialogDismissInteractor, PagerRecyclerView.Pageable<List<OverridableBaseMessage>>,
    MessageCentrePresenterCustomisations by appCustomisations {

    /**
     * Counts reconnect attempts after non-ready statuses; onReady stops retrying once it reaches
     * three.
     */
    private var myConnectRetryCounter = 0
    /**
     * Null until setUiViewModel; every call made through it is skipped while it is null.
     */
    private var myUiViewModel: ChannelViewModel? = null
    /**
     * Last filtered message list, reused on each text change to decide whether quick replies show.
     */
    private var myFilteredMessages: MutableList<OverridableBaseMessage> = mutableListOf()

    companion object {
        // Shared by all presenters, so thumbnail work runs one job at a time in the order
        // submitted.
        private val thumbnailExecutor = Executors.newSingleThreadExecutor()
    }

    val paymentInvoicesLoadState get() = viewModel.paymentInvoicesLoadState

    val paymentReceiptLoadState get() = viewModel.paymentReceiptLoadState

    fun updateReceipt(uuid: String, status: Int) {
        viewModel.updateReceipt(uuid, status)
    }

    fun updateInvoice(uuid: String, status: Int) {
        viewModel.updateInvoice(uuid, status)
    }

    fun refreshInvoices() {
        // Payment data is loaded for the user id picked by getOtherUserId.
        viewModel.updatePaymentInvoices(getOtherUserId(viewModel.channel))
    }

    fun refreshReceipts() {
        viewModel.updatePaymentReceipt(getOtherUserId(viewModel.channel))
    }

    init {
        // Runs during construction, so the contract must already work as a lifecycle owner when
        // the presenter is built.
        registerObservables()
    }

    fun getTradieCompanyDetails() = viewModel.getTradieCompanyDetails()

    fun getTradieCompanyDetailsLiveData(): LiveData<TradieCompanyDetails>
        = viewModel.getTradieCompanyDetailsLiveData()

    fun onBackClicked() {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.VIEW_MESSAGES,
            label = "Press Back Button",
            platform = MessageCentreEventPlatforms.VIEW_MESSAGES.toString(),
            includeMessages = true,
            skipIfNoJob = true
        )
    }

    /**
     * Removes observers from any earlier UI view model before switching, so repeated calls do not
     * leave duplicate observers. It then starts loading at messageId, or at Long.MAX_VALUE when
     * that is null.
     */
    fun setUiViewModel(uiViewModel: ChannelViewModel, messageId: Long? = null) {
        unregisterUiObservables()
        myUiViewModel = uiViewModel
        registerUiObservables()
        initMessageList(messageId)
        viewModel.refreshUserJoinStateIfNeeded()
    }

    fun loadChannel() {
        ErrorReportingMgr.addEvent(
            ErrorReportingMgr.CrashType.GENERIC,
            MessagesViewModel::class.java, "Presenter is loading the channel ${viewModel.channelUrl}"
        )
        viewModel.loadChannel()
    }

    /**
     * Tracks the send, builds a message whose data field is JSON holding appSource plus any custom
     * data from the view, and sends it through the UI view model. No message is sent while that
     * model is null, though onMessageSent is still called.
     */
    fun sendMessage(message: String) {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.SEND_MESSAGE,
            label = "Press Send Button",
            platform = MessageCentreEventPlatforms.CONVERSATION.toString()
        )

        val mcCustomAttr = CustomMapContext().apply {
            eventMap["hasNewMC"] = true
        }
        trackAttributionEvent("sent message using message center", mcCustomAttr)

        val params = UserMessageCreateParams(message).apply {
            data = createCustomMessageData(contract.getMessageCustomData())
        }
        myUiViewModel?.sendUserMessage(params)
        contract.onMessageSent(message)
    }

    /**
     * The source value only chooses the tracking action and platform.
     */
    fun onCancelMessageDialogBtnClick(source: Int) {
        val (action, platform) = getEventActionAndPlatformTwoForSource(source)
        messageCentreTrackerHelper.trackItem(
            action = action,
            label = "Press Cancel Button",
            platform = platform
        )
    }

    fun onResendMessageBtnClick(baseMessage: BaseMessage, source: Int) {
        val (action, platform) = getEventActionAndPlatformTwoForSource(source)
        messageCentreTrackerHelper.trackItem(
            action = action,
            label = "Press Resend Message Button",
            platform = platform,
            includeMessages = true
        )
        resendMessage(baseMessage)
    }

    /**
     * Sends again through the UI view model without tracking; onMessageSent receives the message's
     * text.
     */
    fun resendMessage(message: BaseMessage) {
        myUiViewModel?.resendMessage(message)
        contract.onMessageSent(message.message)
    }

    /**
     * Whether the URI string contains "image" only chooses the tracking label. The file is then
     * read into a FileInfo, compressed if the UI kit setting asks for it, and sent from the
     * callback. Without a context nothing is read or sent.
     */
    fun onSendFileMessageSelected(uri: Uri) {
        if (uri.toString().contains("image")) {
            messageCentreTrackerHelper.trackItem(
                action = MessageCentreEventActions.SELECT_ATTACHMENT,
                label = "Send Image",
                platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
                includeMessages = false
            )
        } else {
            messageCentreTrackerHelper.trackItem(
                action = MessageCentreEventActions.SELECT_ATTACHMENT,
                label = "Send File Attachment",
                platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
                includeMessages = false
            )
        }

        contract.getContext()?.let { context ->
            FileInfo.fromUri(context, uri, SendBirdUIKit.shouldUseImageCompression(), object : OnResultHandler<FileInfo> {
                override fun onResult(info: FileInfo) {
                    sendFileMessage(info)
                }

                override fun onError(e: SendbirdException) {
                    Logger.w("MessagesFragment", "Failed to send file message [$e]")
                    contract.toastError(R.string.sb_text_error_send_message)
                }
            })
        }
    }

    /**
     * Files over 10,000,000 bytes show a size dialog instead of being sent. A file of 10,000,001
     * bytes is refused, and one of exactly 10,000,000 bytes is sent.
     */
    private fun sendFileMessage(fileInfo: FileInfo) {
        messageCentreTrackerHelper.trackItem(
            action        = MessageCentreEventActions.VIEW_ATTACHMENTS,
            label         = "Select Attachment",
            platform      = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )

        val mcCustomAttr = CustomMapContext().apply {
            eventMap["hasNewMC"] = true
        }
        trackAttributionEvent("sent an attachment using message center", mcCustomAttr)

        if (fileInfo.size > 10000000) {
            val builder = HipagesDialog.Builder()
                .setTitle(R.string.message_centre_file_too_large_title)
                .setDesc(R.string.message_centre_file_too_large_desc)
                .setPositiveBtnText(android.R.string.ok)
            contract.showDialog(builder, "DIALOG_TAG_MAX_FILE_SIZE")
        } else {
            val fileParams = fileInfo.toFileParams()
            myUiViewModel?.sendFileMessage(fileParams, fileInfo)
        }
    }

    /**
     * Images go to MessagesViewModel.sendImageMessage with a longest-side length in pixels.
     * Resources and context must be available here, because both are dereferenced with !!.
     */
    fun sendImage(uri: Uri) {
        val mcCustomAttr = CustomMapContext().apply {
            eventMap["hasNewMC"] = true
        }
        trackAttributionEvent("sent an attachment using message center", mcCustomAttr)
        val longestLength =
            contract.getResources()!!.getDimension(R.dimen.message_sending_longest_length).toInt()
        viewModel.sendImageMessage(contract.getContext()!!, uri, longestLength)
    }

    fun getPaymentInvoice(uuid: String): PaymentInvoice? {
        return viewModel.getPaymentInvoice(uuid)
    }

    fun getPaymentReceipt(uuid: String): PaymentReceipt? {
        return viewModel.getPaymentReceipt(uuid)
    }

    /**
     * READY loads the channel and prepares the input. Any other status calls connect again, up to
     * three attempts in all; later non-ready statuses do nothing.
     */
    override fun onReady(user: User?, status: ReadyStatus) {
        if (status === ReadyStatus.READY) {
            loadChannel()
            contract.setupOnReady()
        } else {
            if (myConnectRetryCounter < 3) {
                myConnectRetryCounter++
                viewModel.connect()
            }
        }
    }

    /**
     * Only the load-failure dialog closes the screen; dismissing that dialog closes it too.
     */
    override fun onPositiveClick(dialogTag: String, data: Parcelable?) {
        if (dialogTag == "DIALOG_TAG_FAILED_TO_LOAD") {
            contract.closeMessages()
        }
    }

    override fun onNegativeClick(dialogTag: String, data: Parcelable?) {
        // Do nothing
    }

    override fun onDialogDismissed(dialogTag: String, data: Parcelable?) {
        if (dialogTag == "DIALOG_TAG_FAILED_TO_LOAD") {
            contract.closeMessages()
        }
    }

    /**
     * Builds the thumbnail URL on the shared single background thread and posts the result to the
     * main looper, so callback always runs on the main thread.
     */
    fun getImageThumbnailUrl(message: FileMessage, callback: (String) -> Unit) {
        thumbnailExecutor.execute {
            // A cached image that can't be read falls back to the message's own URL.
            val result = try { loadCachedImageUrl(message) } catch (e: IOException) { message.url }
            Handler(Looper.getMainLooper()).post {
                callback(result)
            }
        }
    }

    /**
     * Uses the message URL when it is non-empty. Otherwise it falls back to the pending local file
     * as a file URI, or to an empty string when there is no such file.
     */
    fun getFullSizeImageUrl(message: FileMessage): String {
        if (message.url.isNotEmpty()) {
            return message.url
        }

        val cachedFile = getCachedImageLocation(message)
        return cachedFile?.toURI()?.toString() ?: ""
    }

    /**
     * Looks the file up in the pending-message repository; returns null when that message has no
     * stored file info.
     */
    fun getCachedImageLocation(message: FileMessage): File? {
        return PendingMessageRepository
            .getInstance()
            .getFileInfo(message)
            ?.file
    }

    /**
     * A SUCCEEDED file message opens by type, and a SUCCEEDED user message does nothing. Any other
     * status tracks a retry tap and shows the failed-message sheet with source 0 for user messages
     * and 1 otherwise.
     */
    fun handleItemClickEvent(message: OverridableBaseMessage) {
        val status = message.sendingStatus
        val sbMessage = message.sendbirdMessage

        if (status === SendingStatus.SUCCEEDED) {
            if (sbMessage is FileMessage) {
                handleFileMessageClick(sbMessage)
            }
        } else {
            messageCentreTrackerHelper.trackItem(
                action          = MessageCentreEventActions.SEND_MESSAGE,
                label           = "Press Try Again",
                platform        = MessageCentreEventPlatforms.CONVERSATION.toString()
            )
            if (sbMessage is UserMessage) {
                contract.showFailedDialogBottomSheet(message, 0)
            } else {
                contract.showFailedDialogBottomSheet(message, 1)
            }
        }
    }

    /**
     * The lower-cased type prefix chooses both the tracking and the action. Image types open full
     * screen, video does nothing, and anything else is opened as a PDF from the message URL. For
     * example, "IMAGE/PNG" follows the image branch.
     */
    private fun handleFileMessageClick(message: FileMessage) {
        val messageType = message.type.lowercase(Locale.ROOT)
        if (messageType.startsWith("image")){
            messageCentreTrackerHelper.trackItem(
                action    = MessageCentreEventActions.SELECT_ATTACHMENT,
                label     = "Press Select Image",
                platform  = MessageCentreEventPlatforms.ATTACHMENT.toString(),
                includeMessages = false
            )
        }else{
            messageCentreTrackerHelper.trackItem(
                action    = MessageCentreEventActions.VIEW_ATTACHMENTS,
                label     = "Press Attachment",
                platform  = MessageCentreEventPlatforms.ATTACHMENT.toString(),
                includeMessages = false
            )
        }

        if (message.type.lowercase(Locale.ROOT).startsWith("image")) {
            contract.showImageInFullScreen(getFullSizeImageUrl(message))
        } else if (message.type.lowercase(Locale.ROOT).startsWith("video")) {
            // no-op
        } else {
            contract.openPdf(message.url)
        }
    }

    fun handleItemLongClick(message: OverridableBaseMessage) {
        // Only SUCCEEDED, FAILED and CANCELED messages continue.
        if (!isLongClickable(message)) {
            return
        }
        val messageType = MessageViewHolderFactory.getMessageType(message)
        val copyMessageMenu = DialogListItem(R.string.sb_text_channel_anchor_copy, R.drawable.icon_copy)
        val saveFileMenu = DialogListItem(R.string.sb_text_channel_anchor_save, R.drawable.icon_download)
        val deleteMessageMenu = DialogListItem(R.string.sb_text_channel_anchor_delete, R.drawable.icon_delete)

        // Only messages received as text from the other party offer an action (copy)
        val menuItems = when (messageType) {
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME,
            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME,
            MessageType.VIEW_TYPE_FILE_MESSAGE_ME,
            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> null
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER,
            MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER,
            MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER -> null
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER -> {
                arrayOf(copyMessageMenu)
            }
            else -> null
        }
        menuItems?.let { contract.showDialogBottomList(it, createMessageActionListener(message)) }
    }

    /**
     * Emails and phone numbers are recognised but not tracked; every other link is tracked as an
     * external click, with the link in the label.
     */
    fun onItemLinkClicked(link: String) {
        when {
            StringUtils.isValidEmail(link) -> {
                // no-op
            }
            StringUtils.isValidPhoneNumber(link) -> {
                // no-op
            }
            else -> {
                messageCentreTrackerHelper.trackItem(
                    category = MessageCentreEventCategories.EXTERNAL_LINK_CLICKS,
                    action   = MessageCentreEventActions.CLICK_AN_EXTERNAL_LINK,
                    label    = "Press $link",
                    platform = MessageCentreEventPlatforms.CONVERSATION.toString()
                )
            }
        }
    }

    /**
     * Counts above one use the counted string, exactly one uses the single string, and zero or
     * less gives empty text. Formatting uses Locale.US so the number is written with ASCII digits.
     */
    fun getTooltipMessage(count: Int): String {
        return if (count > 1) {
            String.format(
                    Locale.US,
                    getString(R.string.sb_text_channel_tooltip_with_count),
                    count
            )
        } else if (count == 1) {
            String.format(
                    Locale.US,
                    getString(R.string.sb_text_channel_tooltip),
                    count
            )
        } else {
            ""
        }
    }

    /**
     * Tracks using the source value, then deletes through the UI view model without a confirmation
     * dialog.
     */
    fun onDeleteMessageBtnClick(baseMessage: BaseMessage, source: Int) {
        val (action, platform) = getEventActionAndPlatformTwoForSource(source)
        messageCentreTrackerHelper.trackItem(
            action = action,
            label = "Press Delete Message Button",
            platform = platform,
        )
        deleteMessage(baseMessage)
    }

    fun deleteMessage(message: BaseMessage) {
        myUiViewModel?.deleteMessage(message)
    }

    fun onInputMessageTextChanged(text: String) {
        // Any non-empty text marks the user as typing. Quick replies are re-checked against the
        // last filtered list, so they hide as soon as text is entered.
        myUiViewModel?.setTyping(text.isNotEmpty())
        addQuickRepliesViewIfApplicable(myFilteredMessages)
    }

    fun onInputMessageTextClicked() {
        messageCentreTrackerHelper.trackItem(
            action        = MessageCentreEventActions.SEND_MESSAGE,
            label         = "Press Text Field",
            platform      = MessageCentreEventPlatforms.CONVERSATION.toString()
        )
    }

    fun handleAttachmentButtonClick() {
        messageCentreTrackerHelper.trackItem(
            action        = MessageCentreEventActions.SELECT_ATTACHMENT,
            label         = "Press Attachment Button",
            platform      = MessageCentreEventPlatforms.ATTACHMENT.toString()
        )

        // Every option except cancel shares this colour; each item's string resource id also
        // serves as the key that handleAttachmentOptionSelected matches.
        val command = R.color.hipages_dark_blue
        val items = arrayListOf(
            ListBottomSheet.ListItem(R.string.message_centre_attachment_camera, command),
            ListBottomSheet.ListItem(R.string.message_centre_attachment_library, command),
            ListBottomSheet.ListItem(R.string.message_centre_attachment_pdf, command),
            ListBottomSheet.ListItem(R.string.message_centre_cancel, R.color.hipages_red)
        )
        contract.showAttachmentDialog(items)
    }

    /**
     * option is compared with the string resource ids of the attachment items; values matching
     * none of them do nothing.
     */
    fun handleAttachmentOptionSelected(option: Int) {
        when (option) {
            R.string.message_centre_attachment_camera -> {
                trackCameraClick()
                contract.openCamera()
            }
            R.string.message_centre_attachment_library -> {
                trackPhotoLibraryClick()
                contract.openFilePicker("image/*")
            }
            R.string.message_centre_attachment_pdf -> {
                trackDocumentClick()
                contract.openFilePicker("application/pdf")
            }
            R.string.message_centre_cancel -> {
                trackCancelAttachmentDialogClick()
            }
        }
    }

    /**
     * Support channels always report offline with a support label. Otherwise the other party's
     * connection status decides, with last-seen text when offline. A
     * PropertyNotInitialisedException while reading the channel gives OnlineStatus.default, and a
     * missing other party gives offline with empty text.
     */
    fun getOnlineStatus(): OnlineStatus {
        if (viewModel.channel.isSupportChannel()) {
            return OnlineStatus(
                isOnline = false,
                message = contract.getString(R.string.hipages_support)
            )
        }
        try {

            val user = viewModel.channel.getOtherParty()
            user?.let {
                return when (it.connectionStatus) {
                    User.ConnectionStatus.ONLINE -> {
                        OnlineStatus(
                            isOnline = true,
                            message = getString(R.string.message_centre_online)
                        )
                    }
                    else -> {
                        OnlineStatus(
                                isOnline = false,
                                message = getLastOnlineTimestamp(user.lastSeenAt)
                        )
                    }
                }
            }
        } catch (e: PropertyNotInitialisedException) {
            return OnlineStatus.default
        }
        return OnlineStatus(
                isOnline = false,
                message = ""
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Switches SDK auto background detection back on when the presenter is destroyed, but only
        // if the SDK was initialised.
        if (SendbirdChat.isInitialized()) {
            SendbirdChat.setAutoBackgroundDetection(true)
        }
    }

    /**
     * The Pageable methods used by the pager return an empty list or false while no UI view model
     * is set.
     */
    override fun loadPrevious(): List<OverridableBaseMessage> {
        return myUiViewModel?.loadPrevious()?.toOverridableMessages() ?: emptyList()
    }

    override fun loadNext(): List<OverridableBaseMessage> {
        return myUiViewModel?.loadNext()?.toOverridableMessages() ?: emptyList()
    }

    override fun hasNext(): Boolean {
        return myUiViewModel?.hasNext() ?: false
    }

    override fun hasPrevious(): Boolean {
        return myUiViewModel?.hasPrevious() ?: false
    }

    private fun trackCameraClick() {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.SELECT_ATTACHMENT,
            label = "Press Camera Button",
            platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )
    }

    private fun trackPhotoLibraryClick() {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.SELECT_ATTACHMENT,
            label = "Press Photo Library Button",
            platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )
    }

    private fun trackDocumentClick() {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.SELECT_ATTACHMENT,
            label = "Press Document Button",
            platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )
    }

    private fun trackCancelAttachmentDialogClick() {
        messageCentreTrackerHelper.trackItem(
            action = MessageCentreEventActions.SELECT_ATTACHMENT,
            label = "Press Cancel Button",
            platform = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )
    }

    /**
     * For a pending local image, writes a PNG scaled to the attachment width into the cache
     * directory once, reuses it on later calls, and returns it as a file URI. Otherwise URLs
     * containing one fixed storage prefix are put into a fixed URL format with a size segment; for
     * example, a 300 px width gives "300x0". All other URLs are returned unchanged.
     */
    private fun loadCachedImageUrl(message: FileMessage): String {
        val metricDiff = resources.getDimensionPixelSize(R.dimen.message_attachment_width)
        val cachedFile = getCachedImageLocation(message)
        if (cachedFile != null) {
            val targetFile = File(contract.getContext()?.cacheDir, cachedFile.name)
            // An existing cached file is reused without being scaled again.
            if (!targetFile.exists()) {
                val smallBitmap = FileUtils.reduceBitmapSize(
                        contract.getContext(),
                        Uri.fromFile(cachedFile),
                        metricDiff
                )
                val outputStream = FileOutputStream(targetFile)
                try {
                    // A compress that fails or throws deletes the partial file, so the next call
                    // tries again; the stream is flushed and closed in every case.
                    if (!smallBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        targetFile.delete()
                    }
                } catch (e: Exception) {
                    targetFile.delete()
                } finally {
                    outputStream.flush()
                    outputStream.close()
                }
            }
            return String.format("file://%s", targetFile.toString())
        }
        val requestedUrl = message.url
        return if (requestedUrl.contains("https://sendbird-ap-9.s3.amazonaws.com")) {
            String.format(
                    "https://img.images.example/unsafe/%s/smart/%s",
                    "${metricDiff}x0",
                    requestedUrl
            )
        } else {
            requestedUrl
        }
    }

    private fun initMessageList(mid: Long?) {
        // Long.MAX_VALUE is the starting point when no message id is given.
        val startingPoint = mid ?: Long.MAX_VALUE
        myUiViewModel?.loadInitial(startingPoint)
    }

    /**
     * 0 means the text-message source, and any other value means attachment. For example, 1 gives
     * SELECT_ATTACHMENT with the attachment platform.
     */
    private fun getEventActionAndPlatformTwoForSource(source: Int): Pair<EventAction, String>  {
        val action: EventAction
        val platform: String
        if (source == 0) {
            action = MessageCentreEventActions.SEND_MESSAGE
            platform = MessageCentreEventPlatforms.CONVERSATION.toString()
        } else {
            action = MessageCentreEventActions.SELECT_ATTACHMENT
            platform = MessageCentreEventPlatforms.ATTACHMENT.toString()
        }
        return Pair(action, platform)
    }

    /**
     * Copy puts the message text on the clipboard; delete first asks for confirmation through the
     * warning dialog.
     */
    private fun createMessageActionListener(message: OverridableBaseMessage): OnItemClickListener<DialogListItem> {
        return OnItemClickListener { _, _, dialogListItem ->
            when (dialogListItem.key) {
                R.string.sb_text_channel_anchor_copy -> {
                    contract.copyTextToClipboard(message.message)
                }
                R.string.sb_text_channel_anchor_delete -> {
                    contract.showWarningDialog(message)
                }
            }
        }
    }

    private fun isLongClickable(message: OverridableBaseMessage): Boolean {
        return when (message.sendingStatus) {
            SendingStatus.SUCCEEDED,
            SendingStatus.FAILED,
            SendingStatus.CANCELED -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Observers live as long as the contract's lifecycle. A load failure shows a dialog whose tag
     * makes closing it finish the screen. A loaded channel builds the view, updates other-party
     * info and sets the message tracking context from the latest job.
     */
    private fun registerObservables() {
        viewModel.channelLoadFailedLiveData
                .observe(contract, {
                    val builder = HipagesDialog.Builder()
                            .setTitle(R.string.oops_something_went_wrong)
                            .setDesc(R.string.check_connection)
                            .setPositiveBtnText(android.R.string.ok)
                    contract.showDialog(builder, "DIALOG_TAG_FAILED_TO_LOAD")
                })

        viewModel.channelLiveData
                .observe(contract, {
                    contract.loadView(it)
                    it.getOtherParty()?.let { member -> updateOtherPartyInfo(it, member) }
                    viewModel.latestJob?.let { job ->
                        messageCentreTrackerHelper.updateMessageContext(job, viewModel.channel.url.toInt())
                    }
                })

        // Each shrunk file is sent through whichever UI view model is current when it is emitted.
        viewModel.fileShrinkerObservable
                .setNextObserver(contract)
                .subscribe { fileParams ->
                    myUiViewModel?.sendFileMessage(fileParams.toFileParams(), fileParams)
                }

        // Empty or null job lists are ignored; otherwise the first job updates the job and message
        // tracking contexts.
        viewModel.jobLiveData
                .observe(contract, { jobs ->
                    if (jobs.isNullOrEmpty()) {
                        return@observe
                    }
                    jobs.first()?.let { job ->
                        messageCentreTrackerHelper.updateJobContext(job)
                        messageCentreTrackerHelper.updateMessageContext(job, viewModel.channel.url.toInt())
                    }
                })
    }

    /**
     * Observes the current UI view model only; unregisterUiObservables must remove these observers
     * before that model is replaced.
     */
    private fun registerUiObservables() {
        myUiViewModel?.messageList
                ?.observe(contract, { result ->
                    viewModel.channel.let { channel ->
                        val sourceMessageList = result.messages
                        // Filtering runs first so the onboarding and quick-reply checks see the
                        // cleaned list.
                        myFilteredMessages = removeAutoGeneratedMessages(sourceMessageList)
                        // The onboarding timeline is the creation time of the last message in the
                        // raw list, or the current time when the list is empty.
                        val oldestMessage = result.messages.lastOrNull()
                        addOnBoardingIfNeeded(
                            oldestMessage?.createdAt ?: Calendar.getInstance().timeInMillis, myFilteredMessages
                        )
                        addQuickRepliesViewIfApplicable(myFilteredMessages)
                        // Pushed to the view only after the temporary messages have been adjusted.
                        contract.messagesUpdated(channel, myFilteredMessages)
                        // Payment receipts and invoices are refreshed on every list update.
                        getOtherUserId(channel).let {
                            viewModel.updatePaymentReceipt(it)
                            viewModel.updatePaymentInvoices(it)
                        }
                    }
                })

        // A null member list removes the typing indicator, while any non-null list, even an empty
        // one, shows it.
        myUiViewModel?.typingMembers
                ?.observe(contract, { members ->
                    if (members == null) {
                        contract.removeTemporaryMessage(viewModel.typingIndicatorMessage)
                        contract.updateOtherPartyTypingStatus(false)
                    } else {
                        contract.addTemporaryMessage(viewModel.typingIndicatorMessage)
                        contract.updateOtherPartyTypingStatus(true)
                    }
                })
    }

    /**
     * Uses the consumer's id unless that id is the signed-in user's, in which case it uses the
     * tradie's id; a missing member gives an empty string. For example, when the current user is
     * the consumer, the tradie id is returned.
     */
    private fun getOtherUserId(channel: GroupChannel) = channel.getConsumer()?.userId.orEmpty().let {
        val userId = if (it != SendbirdChat.getCurrentUser()?.userId) it else {
            val tradieId = channel.getTradie()?.userId.orEmpty()
            tradieId
        }
        userId
    }

    private fun unregisterUiObservables() {
        myUiViewModel?.messageList?.removeObservers(contract)
        myUiViewModel?.typingMembers?.removeObservers(contract)
    }

    /**
     * Quick replies show only when the input is empty and the filtered list has no messages;
     * support channels never get them.
     */
    private fun addQuickRepliesViewIfApplicable(list: MutableList<OverridableBaseMessage>) {
        // never show quick replies for support channel
        if (viewModel.channel.isSupportChannel()) {
            return
        }
        if (contract.getInputMessageText().isEmpty() && list.isEmpty()) {
            contract.addTemporaryMessage(viewModel.quickRepliesMessage)
        } else {
            contract.removeTemporaryMessage(viewModel.quickRepliesMessage)
        }
    }

    private fun addOnBoardingIfNeeded(timeline: Long, list: MutableList<OverridableBaseMessage>) {
        // Onboarding message is shown once the start of the conversation is reached
        val myUiViewModel = myUiViewModel ?: return
        // When the UI view model reports no next page, the onboarding message is stamped with
        // timeline and shown; otherwise it is removed.
        if (!myUiViewModel.hasNext()) {
            viewModel.onBoardingMessage.timeline = timeline
            contract.addTemporaryMessage(viewModel.onBoardingMessage)

            list.lastOrNull()?.let {
                // A trailing TimelineMessage with the same time as the onboarding stamp is dropped
                // from the list.
                if (it is TimelineMessage && it.createdAt == timeline) {
                    list.removeAt(list.lastIndex)
                }
            }
        } else {
            contract.removeTemporaryMessage(viewModel.onBoardingMessage)
        }
    }

    private fun updateOtherPartyInfo(channel: GroupChannel, user: User) {
        contract.updateOtherPartyName(channel, user)
        val onlineStatus = getOnlineStatus()
        contract.updateOtherPartyOnlineStatus(isOnline = onlineStatus.isOnline, message = onlineStatus.message)
    }

    /**
     * Walks from the end toward the start, so removals at or after index i never shift entries
     * that are still to be visited. For example, [T1, T2, m], where T is a TimelineMessage,
     * becomes [T1, m].
     */
    private fun removeAutoGeneratedMessages(sourceMessageList: List<OverridableBaseMessage>): MutableList<OverridableBaseMessage> {
        val filteredMessages = sourceMessageList.toMutableList()
        var i = filteredMessages.size - 1
        while (i >= 0) {
            val message = filteredMessages[i]
            if (message is TimelineMessage) {
                // Drop a timeline message that directly follows another one
                if (i < filteredMessages.size - 1) {
                    if (filteredMessages[i + 1] is TimelineMessage) {
                        filteredMessages.removeAt(i + 1)
                    }
                }
            } else {
                val sbMessage = message.sendbirdMessage
                // A message whose meta custom type equals OLD_ONBOARDING's id is removed. When it
                // is first and a TimelineMessage follows it, that TimelineMessage is removed too:
                // [o, T, m] becomes [m].
                when (sbMessage?.getMetaCustomType()) {
                    MessageListAdapter.MessageType.OLD_ONBOARDING.id -> {
                        if (filteredMessages.size > 1) {
                            if (i == 0 && filteredMessages[i + 1] is TimelineMessage) {
                                filteredMessages.removeAt(1)
                            }
                        }
                        filteredMessages.removeAt(i)
                    }
                }
            }
            i--
        }
        return filteredMessages
    }

    /**
     * Chooses the unit by the DateUtils checks. Within an hour it shows minutes, raised to at
     * least 1, with 60 shown as 1 hour. Within a day it shows hours, with 24 shown as 1 day.
     * Otherwise it shows days when there are at most 3, and empty text beyond that. For example,
     * 20 seconds truncates to 0 minutes and is shown as 1.
     */
    private fun getLastOnlineTimestamp(lastSeen: Long): String {
        val diff = DateUtils.getCurrentTimeDiffInMillis(lastSeen)
        val isWithinAnHour = DateUtils.isTimeWithinAnHour(diff)
        return if (isWithinAnHour) {
            var minutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
            minutes = minutes.coerceAtLeast(1)
            if (minutes == 60) {
                resources.getQuantityString(R.plurals.message_centre_last_seen_hour, 1, 1)
            } else {
                resources.getQuantityString(R.plurals.message_centre_last_seen_minute, minutes, minutes)
            }
        } else {
            val isWithinADay = DateUtils.isTimeWithinADay(diff)
            if (isWithinADay) {
                val hrs = TimeUnit.MILLISECONDS.toHours(diff).toInt()
                if (hrs == 24) {
                    resources.getQuantityString(R.plurals.message_centre_last_seen_day, 1, 1)
                } else {
                    resources.getQuantityString(R.plurals.message_centre_last_seen_hour, hrs, hrs)
                }
            } else {
                val days = TimeUnit.MILLISECONDS.toDays(diff).toInt()
                if (days <= 3) {
                    val quantityString = resources.getQuantityString(R.plurals.message_centre_last_seen_day, days, days)
                    quantityString
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Copies the view's custom data and adds appSource, replacing any appSource key already
     * present, then serialises the result as a JSON object. With no custom data, the JSON holds
     * appSource alone.
     */
    private fun createCustomMessageData(customMessageData: Map<String, String>?): String {
        return if (customMessageData != null) {
            val metaDataMap = mutableMapOf<String, String>()
            customMessageData.forEach { (key, value) -> metaDataMap[key] = value }
            metaDataMap["appSource"] = getAppSource()
            JSONObject(metaDataMap as Map<*, *>).toString()
        } else {
            String.format("{\"appSource\":\"%s\"}", getAppSource())
        }
    }

    fun sendTransaction() {}

    /**
     * Tracks the captured photo, then sends it through sendImage.
     */
    fun onCameraImageCaptured(uri: Uri) {
        messageCentreTrackerHelper.trackItem(
            action          = MessageCentreEventActions.SELECT_ATTACHMENT,
            label           = "Take a Photo",
            platform        = MessageCentreEventPlatforms.ATTACHMENT.toString(),
            includeMessages = false
        )
        sendImage(uri)
    }

    /**
     * default is offline with empty text; getOnlineStatus returns it when channel properties are
     * not initialised.
     */
    data class OnlineStatus(val isOnline: Boolean, val message: String) {
        companion object {
            val default = OnlineStatus(false, "")
        }
    }

    /**
     * Everything the presenter asks of its view. getLifecycle lets the presenter use the view as
     * the LifecycleOwner for its observers.
     */
    interface Contract : BaseMessagesPresenter.Contract {
        fun addTemporaryMessage(message: BaseTemporaryMessage)
        fun closeMessages()
        fun copyTextToClipboard(text: String)
        fun getInputMessageText(): String
        override fun getLifecycle(): Lifecycle
        fun getMessageCustomData(): Map<String, String>?
        fun loadView(channel: GroupChannel)
        fun messagesUpdated(channel: GroupChannel, list: List<OverridableBaseMessage>)
        fun onMessageSent(message: String)
        fun openCamera()
        fun openDialer(link: String)
        fun openFilePicker(vararg type: String)
        fun openPdf(link: String)
        fun removeTemporaryMessage(message: BaseTemporaryMessage)
        fun setUserMessageText(text: String)
        fun setupOnReady()
        fun showAttachmentDialog(items: ArrayList<ListBottomSheet.ListItem>)
        fun showDialogBottomList(dialogListItems: Array<DialogListItem>, clickListener: OnItemClickListener<DialogListItem>)
        /**
         * command is the source value: handleItemClickEvent passes 0 for user messages and 1 for
         * other messages.
         */
        fun showFailedDialogBottomSheet(message: OverridableBaseMessage, command: Int)
        fun showImageInFullScreen(link: String)
        fun showWarningDialog(message: OverridableBaseMessage)
        fun updateOtherPartyName(channel: GroupChannel, user: User)
        fun updateOtherPartyOnlineStatus(isOnline: Boolean, message: String)
        fun updateOtherPartyTypingStatus(isTyping: Boolean)
    }
}

private const val MAX_DAYS_TIMESTAMP = 3
private const val DEFAULT_MESSAGE_TIMESTAMP_START = Long.MAX_VALUE
private const val APP_SOURCE_JSON = "{\"appSource\":\"%s\"}"

private const val THUMBOR_IMAGE_URL_FORMAT = "https://img.imagehost.example/unsafe/%s/smart/%s"
private const val ATTACHMENT_DOMAIN_SENDBIRD = "https://sendbird-ap-9.s3.amazonaws.com"
private const val ATTACHMENT_TYPE_IMAGE = "image"
private const val MAX_FILE_SIZE = 10_000_000

private const val DIALOG_TAG_FAILED_TO_LOAD = "DIALOG_TAG_FAILED_TO_LOAD"
private const val DIALOG_TAG_MAX_FILE_SIZE = "DIALOG_TAG_MAX_FILE_SIZE"

private const val MESSAGE_TYPE_PREFIX_IMAGE = "image"
private const val MESSAGE_TYPE_PREFIX_VIDEO = "video"
private const val ALLOWED_CONNECT_RETRY = 3

private const val MIME_TYPE_IMAGES = "image/*"
private const val MIME_TYPE_PDF = "application/pdf"
private const val SOURCE_ATTACHMENT = 1
private const val SOURCE_MESSAGE = 0
