/*
 * Abstract chat screen that connects a message-centre channel to a paged RecyclerView and an input
 * bar, acting as the Contract view for MessagesPresenter. onCreate builds the presenter around an
 * activity-scoped MessagesViewModel from the Dagger component. onViewCreated installs that
 * presenter as the list's Pageable source. When the presenter calls loadView with the loaded
 * channel, the subclass-built adapter is attached, its clicks are routed to the presenter, and a
 * ChannelViewModel keyed by channel URL is handed over to start loading messages. Camera,
 * file-picker and permission flows use Activity Result launchers registered as fields, and their
 * results go back to the presenter.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.R
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.track.MessageCentreEventPlatforms
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.track.messagecentre.MessageCentreTrackerHelper
import com.mitetro.common.android.ui.DialogDismissInteractor
import com.mitetro.common.android.ui.DialogInteraction
import com.mitetro.common.android.ui.ImageViewerActivity
import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider
import com.mitetro.common.android.ui.messagecentrebird.MessageClickBottomSheet
import com.mitetro.common.android.ui.messagecentrebird.base.BaseMessagesFragment
import com.mitetro.common.android.ui.messagecentrebird.base.fragments.ItemAnimator
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnItemClickListener
import com.mitetro.common.android.ui.messagecentrebird.base.log.Logger
import com.mitetro.common.android.ui.messagecentrebird.base.model.DialogListItem
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.utils.DialogUtils
import com.mitetro.common.android.utils.FileUtils
import com.mitetro.common.android.ui.messagecentrebird.base.vm.ChannelViewModel
import com.mitetro.common.android.ui.messagecentrebird.base.vm.ViewModelFactory
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.MessageRecyclerView
import com.mitetro.common.android.ui.messagecentrebird.base.widgets.PagerRecyclerView
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.BaseTemporaryMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.widgets.MessageInputView
import com.mitetro.common.android.ui.widget.ListBottomSheet
import com.mitetro.common.android.utils.IntentUtils
import com.mitetro.common.android.utils.MediaPermissionLevel
import com.mitetro.common.android.utils.PermissionUtils
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.user.User
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import com.mitetro.common.android.utils.IntentUtils as BaseIntentUtils

abstract class MessagesFragment<T : MessageListAdapter>: BaseMessagesFragment<MessagesPresenter.Contract, MessagesPresenter>(),
    MessagesPresenter.Contract, MessageClickBottomSheet.UserMessageClick, DialogInteraction, DialogDismissInteractor, ListBottomSheet.BottomSheetListItemClick {

    /**
     * Called from loadView each time the presenter delivers a loaded channel; the returned adapter
     * replaces any earlier one.
     */
    abstract fun initMessagesAdapter(channel: GroupChannel): T

    /**
     * Returning null makes the presenter send only the appSource field as message data.
     */
    override fun getMessageCustomData(): Map<String, String>? = null

    /**
     * Passed into the Dagger component when the MessagesViewModel is first created.
     */
    abstract val dataProvider: AppMessageDataProvider

    abstract val presenterCustomisations: MessageCentrePresenterCustomisations

    abstract fun getMessageCentreTracker(): MessageCentreTrackerHelper<*>

    /**
     * The presenter calls this after each send or resend; this class ignores it.
     */
    override fun onMessageSent(message: String) {
        // do nothing
    }

    /**
     * Set in onViewCreated; the list uses the presenter as its pager.
     */
    private var myRecyclerView: PagerRecyclerView? = null
    private var myMessageRecyclerView: MessageRecyclerView? = null
    private var myAdapter: T? = null
    /**
     * Nothing in this class assigns it, so setUserMessageText only has an effect if a subclass
     * sets it.
     */
    private var myTxbUserMessage: EditText? = null
    private var myInputView: MessageInputView? = null
    /**
     * MIME types from the last openFilePicker call, read by launchFilePicker, including after a
     * later permission grant.
     */
    private var myAttachmentMimeTypes: Array<out String>? = null
    /**
     * Holds the capture target URI while the camera runs; a picked file's URI later replaces it.
     */
    private var myMediaUri: Uri? = null

    /**
     * Fragment argument key for the channel URL, which view-model creation requires.
     */
    protected val ARG_CHANNEL_URL = "ARG_CHANNEL_URL"
    protected val DIALOG_TAG_RESEND = "DIALOG_TAG_RESEND"
    protected val RECYCLER_VIEW_THRESHOLD = 5

    /**
     * Message query settings shared with every ChannelViewModel built here; includeMetaArray asks
     * the SDK to return message meta arrays with loaded messages.
     */
    private val myMessageParams: MessageListParams by lazy { MessageListParams().apply {
        messagePayloadFilter = MessagePayloadFilter().also { it.includeMetaArray = true }
    } }

    val messagesAdapter: T? get() = myAdapter

    /**
     * Scoped to the activity, so all fragments in that activity share one MessagesViewModel. The
     * factory runs only when none exists yet, and it then needs ARG_CHANNEL_URL in the arguments;
     * the !! operators throw if it is missing.
     */
    private val myViewModel: MessagesViewModel by lazy {
        ViewModelProvider(requireActivity(),object : ViewModelProvider.Factory{
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DaggerMessagesComponent.builder()
                    .withChannelUrl(this@MessagesFragment.arguments!!.getString(ARG_CHANNEL_URL)!!)
                    .withDataProvider(dataProvider)
                    .build().getMessagesViewModel() as T
            } }).get(MessagesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before any view exists; the presenter's init registers LiveData observers with
        // this fragment as lifecycle owner.
        this.myPresenter = MessagesPresenter(this,myViewModel, getMessageCentreTracker(), presenterCustomisations,
                appServicesComponent.messageCentreSyncer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain messages_recyclerView, because the next line dereferences it
        // with !!.
        myMessageRecyclerView = view.findViewById<MessageRecyclerView>(R.id.messages_recyclerView)
        myRecyclerView = myMessageRecyclerView!!.recyclerView?.also { pager ->
            pager.setHasFixedSize(true)
            // The presenter's loadPrevious, loadNext, hasPrevious and hasNext drive paging of the
            // list.
            pager.setPager(myPresenter as PagerRecyclerView.Pageable<*>)
            pager.setThreshold(RECYCLER_VIEW_THRESHOLD)
            pager.itemAnimator = ItemAnimator()
        }

        myInputView = view.findViewById<MessageInputView>(R.id.messages_inputView)?.apply {
            // Stays invisible until setupOnReady, which the presenter calls once the connection
            // reports READY.
            visibility = View.INVISIBLE
        }
        setupKeyboardListener()
    }

    /**
     * Only records the back-press event; closing the screen is left to the caller.
     */
    fun onBackClicked() = (myPresenter as MessagesPresenter).onBackClicked()

    override fun openDialer(phoneNumber: String) {
        IntentUtils.openDialer(phoneNumber, this)
    }

    override fun loadView(channel: GroupChannel) {
        // Gives the adapter the presenter before it is attached, since its view-holder factory
        // reads messagePresenter.
        myAdapter = initMessagesAdapter(channel).also {
            it.messagePresenter = myPresenter as MessagesPresenter
        }
        myRecyclerView?.adapter = messagesAdapter
        // Must run after myAdapter is assigned, because setupAdapterClickEvents dereferences the
        // adapter with !!.
        setupAdapterClickEvents()
        // Hands the presenter its ChannelViewModel, which starts the first message load.
        setupUiViewModel(channel)
    }

    override fun messagesUpdated(channel: GroupChannel, messages: List<OverridableBaseMessage>) {
        // The update handler is empty, so nothing runs after the adapter applies the list.
        myAdapter?.let { it.setItems(channel,messages) {
            }}
    }

    override fun closeMessages() {
        // Finishes the whole hosting activity, not just this fragment.
        activity?.finish()
    }

    override fun toastError(stringRes: Int) {
        when(stringRes){
            // Send and resend errors return without a toast; every other string falls through to
            // the base toast.
            R.string.sb_text_error_send_message,R.string.sb_text_error_resend_message -> {return}
        }
        super.toastError(stringRes)
    }

    override fun setUserMessageText(text: String) {
        myTxbUserMessage?.setText(text)
    }

    override fun addTemporaryMessage(message: BaseTemporaryMessage) {
        myAdapter?.addTemporaryMessage(message)
    }

    override fun removeTemporaryMessage(message: BaseTemporaryMessage) {
        myAdapter?.removeTemporaryMessage(message)
    }

    /**
     * Returns an empty string when the input view or its binding is missing, which the presenter
     * treats as no typed text.
     */
    override fun getInputMessageText() =
        myInputView?.binding?.messageInputTxbMessage?.text?.toString() ?: ""

    /**
     * The dialog callbacks are passed straight to the presenter, which acts only on the
     * load-failure tag.
     */
    override fun onPositiveClick(dialogTag: String, parcelable: Parcelable?) =
        (myPresenter as MessagesPresenter).onPositiveClick(dialogTag, parcelable)

    override fun onNegativeClick(dialogTag: String, parcelable: Parcelable?) =
        (myPresenter as MessagesPresenter).onNegativeClick(dialogTag, parcelable)

    override fun onDialogDismissed(dialogTag: String, parcelable: Parcelable?) =
        (myPresenter as MessagesPresenter).onDialogDismissed(dialogTag, parcelable)

    /**
     * The presenter compares this value with the string resource ids of its attachment items.
     */
    override fun onListItemClick(position: Int) =
        (myPresenter as MessagesPresenter).handleAttachmentOptionSelected(position)

    /**
     * Typing, online and name updates are ignored here; subclasses can override them.
     */
    override fun updateOtherPartyTypingStatus(isTyping: Boolean) {}

    override fun updateOtherPartyOnlineStatus(isOnline: Boolean, time: String) {}

    override fun updateOtherPartyName(channel: GroupChannel, sender: User) {}

    fun openKeyboardForMessaging() {
        myInputView?.openSoftKeyboard()
    }

    /**
     * Runs when the presenter sees a READY status; it shows the input and wires its listeners.
     */
    override fun setupOnReady() {
        myInputView?.visibility = View.VISIBLE
        myInputView?.let { setupInputView(it) }
    }

    open fun inputText(text: String) {
        myInputView?.binding?.messageInputTxbMessage?.setText(text)
    }

    /**
     * Send reads the current text, passes it to the presenter and then clears the field. Every
     * text change is reported to the presenter, which updates the typing state and quick replies.
     * Tapping the field is reported for tracking.
     */
    open fun setupInputView(inputView: MessageInputView) {
        inputView.binding.messageInputBtnSend.setOnClickListener {
            (myPresenter as MessagesPresenter).sendMessage(inputView.binding.messageInputTxbMessage.text.toString())
            // Clearing fires onTextChanged with an empty string, so the presenter also switches
            // typing off and re-checks quick replies.
            inputView.binding.messageInputTxbMessage.setText("")
        }
        inputView.binding.messageInputBtnAttachment.setOnClickListener {
            (myPresenter as MessagesPresenter).handleAttachmentButtonClick()
        }
        inputView.binding.messageInputTxbMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                (myPresenter as MessagesPresenter).onInputMessageTextChanged(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        inputView.binding.messageInputTxbMessage.setOnClickListener {
            (myPresenter as MessagesPresenter).onInputMessageTextClicked()
        }
    }

    /**
     * Launcher to handle camera image
     */
    private val cameraActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK)
                // Sends the URI created in openCamera before launch; a cancelled capture sends
                // nothing.
                myMediaUri?.let { (myPresenter as MessagesPresenter).onCameraImageCaptured(it) }
    }

    /**
     * With camera and write permissions, creates a target image URI and launches the camera only
     * if some activity can handle the intent. Otherwise it asks for the permissions, adding write
     * storage only on Android 9 (API 28) and below. A full grant calls openCamera again.
     */
    override fun openCamera() {
        if (PermissionUtils.hasCameraAccessPermission(requireContext()) && PermissionUtils.hasWriteExternalStoragePermission(requireContext())) {
            myMediaUri = FileUtils.createPictureImageUri(requireContext())
            myMediaUri?.let { uri ->
                BaseIntentUtils.getCameraIntent(requireContext(), uri).takeIf {
                    BaseIntentUtils.hasIntent(requireContext(), it)
                }?.run {
                    cameraActivityLauncher.launch(this)
                }
            }
        }else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                requestCameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE))
            } else {
                requestCameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    /**
     * Registered as a field, so registration happens while the fragment is created, as the
     * Activity Result API requires. Only a grant of every requested permission retries openCamera.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){result ->
           if (PermissionUtils.isGrantedAll(result)) {
               openCamera()
           }
    }

    /**
     * Stores the types for launchFilePicker, then checks the permission matching them; image types
     * are checked first when both are passed. At FULL the picker opens at once, other levels open
     * nothing here, and types matching neither branch do nothing.
     */
    override fun openFilePicker(vararg mimetypes: String) {
        myAttachmentMimeTypes = mimetypes

        when {
            mimetypes.contains("image/*") -> {
                when (PermissionUtils.handleImageMediaPermission(requireContext(),requestImageAccessPermissionLauncher)) {
                    MediaPermissionLevel.FULL -> launchFilePicker()
                    else -> {}
                }
            }
            mimetypes.contains("application/pdf") -> {
                when (PermissionUtils.handleExternalStoragePermission(requireContext(),requestExternalStoragePermissionLauncher)) {
                    MediaPermissionLevel.FULL -> launchFilePicker()
                    else -> {}
                }
            }
        }
    }

    /**
     * Re-reads the permission level instead of using the result map, so partial (LIMITED) image
     * access also opens the picker.
     */
    private val requestImageAccessPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){ isGranted ->
             val permissionLevel = PermissionUtils.checkImageMediaPermission(requireContext())
            if (permissionLevel == MediaPermissionLevel.FULL || permissionLevel  == MediaPermissionLevel.LIMITED) {
                launchFilePicker()
            }
    }

    private val requestExternalStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){isGranted ->
        if (isGranted) {
            launchFilePicker()
        }
    }

    /**
     * The picked content URI replaces myMediaUri and is passed to the presenter to send as a file.
     */
    private val getFileActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            myMediaUri = result.data?.data
            myMediaUri?.let { (myPresenter as MessagesPresenter).onSendFileMessageSelected(it) }
        }
    }

    private fun launchFilePicker(){
        Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, myAttachmentMimeTypes)
        }.run { getFileActivityLauncher.launch(this) }
    }

    /**
     * The base result is dropped, so this screen always reports the MESSAGES name.
     */
    override fun getScreenViewName(): String {
        super.getScreenViewName()
        return EventScreenNames.MESSAGES.toString()
    }

    override fun getScreenContexts(): Array<EventContext?>? {
        return arrayOf(
                PlatformFeatureContext().addValue(
                        1,
                        MessageCentreEventPlatforms.MESSAGE_CENTER.toString()
                )
        )
    }

    /**
     * Keyed by channel URL in the activity-scoped store, so each channel gets its own
     * ChannelViewModel and reopening a channel reuses it.
     */
    private fun setupUiViewModel(channel: GroupChannel) {
        val viewModel = if ((channel).isSuper)
            ViewModelProvider(requireActivity(), ViewModelFactory(arrayOf<Any>(channel, myMessageParams)))[channel.url, ChannelViewModel::class.java]
        else
            ViewModelProvider(requireActivity(), ViewModelFactory(arrayOf<Any>(channel, myMessageParams))
            )[channel.url, ChannelViewModel::class.java]
        (myPresenter as MessagesPresenter).setUiViewModel(viewModel)
    }

    /**
     * position is the source value the presenter chose for the failed-message sheet: 0 picks
     * message tracking, and any other value picks attachment tracking.
     */
    override fun resendMessage(baseMessage: BaseMessage, position: Int) =
            (myPresenter as MessagesPresenter).onResendMessageBtnClick(baseMessage, position)

    override fun deleteMessage(baseMessage: BaseMessage, position: Int) =
            (myPresenter as MessagesPresenter).onDeleteMessageBtnClick(baseMessage, position)

    override fun cancelDialog(baseMessage: BaseMessage, position: Int) =
            (myPresenter as MessagesPresenter).onCancelMessageDialogBtnClick(position)

    override fun showImageInFullScreen(url: String) {
        requireActivity().startActivity(ImageViewerActivity.getStartActivityIntent(requireContext(), arrayOf(url),true))
    }

    override fun openPdf(url: String) {
        IntentUtils.openExternalPDF(requireContext(), url)
    }

    /**
     * Taps and long taps go to the presenter. The data observer scrolls to position 0 whenever
     * items are inserted starting there.
     */
    private fun setupAdapterClickEvents() {
        messagesAdapter!!.setOnListItemClickListener { _, _, _, message ->
            (myPresenter as MessagesPresenter).handleItemClickEvent(message)
        }
        messagesAdapter?.setOnListItemLongClickListener { _, _, _, message ->
            (myPresenter as MessagesPresenter).handleItemLongClick(message)
        }
        messagesAdapter?.apply {
            registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) { myRecyclerView!!.scrollToPosition(0) }
                }
            })
        }
        // The adapter copies this into each holder when the holder is created, so it must be set
        // before the first layout.
        messagesAdapter?.onItemLinkClicked = { link -> (myPresenter as MessagesPresenter).onItemLinkClicked(link) }
    }

    /**
     * Tied to the view lifecycle; hiding the keyboard clears focus from the input field.
     */
    private fun setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            myInputView?.binding?.messageInputTxbMessage?.clearFocus()
                        }
                    }
                }
        )
    }

    override fun showDialogBottomList(
            actions: Array<DialogListItem>,
            listener: OnItemClickListener<DialogListItem>) {
        DialogUtils.buildItemsBottom(actions, listener).showSingle(parentFragmentManager)
    }

    /**
     * Falls back to the copy-error toast when no ClipboardManager is available.
     */
    override fun copyTextToClipboard(text: String) {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
            it.setPrimaryClip(ClipData.newPlainText("COPY_TEXT", text))
            toastSuccess(R.string.sb_text_toast_success_copy)
        } ?: toastError(R.string.sb_text_error_copy_message)
    }

    /**
     * Only the delete button acts: it deletes the underlying SDK message, and does nothing when
     * there is none.
     */
    override fun showWarningDialog(message: OverridableBaseMessage) {
        DialogUtils.buildWarning(
                getString(R.string.sb_text_dialog_delete_message),
                resources.getDimension(R.dimen.sb_dialog_width_280).toInt(),
                getString(R.string.sb_text_button_cancel),
                { _: View? -> Logger.dev("cancel") },
                getString(R.string.sb_text_button_delete),
                { _: View? ->
                    Logger.dev("delete")
                    message.sendbirdMessage?.let {
                        (myPresenter as MessagesPresenter).deleteMessage(it)
                    }
                }
        ).showSingle(parentFragmentManager)
    }

    override fun showAttachmentDialog(items: ArrayList<ListBottomSheet.ListItem>){
        // Shows the attachment sheet in this fragment's child fragment manager.
        childFragmentManager.beginTransaction()
            .also { ListBottomSheet.newInstance(null, items, ListBottomSheet.TextAlignment.CENTER)
                .show(it,"TAG_ATTACHMENT") }
    }

    override fun showFailedDialogBottomSheet(baseMessage: OverridableBaseMessage, position: Int) {
        // A message with no SDK message behind it shows no sheet.
        baseMessage.sendbirdMessage?.let {
            MessageClickBottomSheet.newInstance(it, position).show(childFragmentManager,DIALOG_TAG_RESEND)
        }
    }
}

private const val MIME_TYPE_PDF = "application/pdf"
private const val MIME_TYPE_IMAGES = "image/*"

private const val DIALOG_TAG_ATTACHMENT = "TAG_ATTACHMENT"
