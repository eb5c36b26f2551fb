/*
 * Extends the base message list adapter so a channel's real messages can be framed by app-made
 * temporary messages, such as onboarding, quick replies and the typing indicator, and can get
 * custom view types. The last real list passed to setItems is kept. Every add or remove of a
 * temporary message rebuilds the shown list from that copy plus the sorted first and last
 * temporary lists. getItemViewType maps items to MessageType values, and onCreateViewHolder asks
 * MessageViewHolderFactory for a matching holder before falling back to the base adapter.
 * messagePresenter must be assigned before the first view holder is created, because the factory
 * reads it lazily.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.mitetro.common.android.ui.messagecentrebird.getMetaCustomType
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnMessageListUpdateHandler
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.BaseTemporaryMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.OnboardingMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.QuickRepliesMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.TypingIndicatorMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.BaseMessageCentreViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.MessageViewHolderFactory
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.UserMessage

@SuppressLint("RestrictedApi")
open class MessageListAdapter constructor(protected val groupChannel: GroupChannel) :
    com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter.MessageListAdapter(
        groupChannel) {


    /**
     * Built on first use, so the lateinit messagePresenter must already be assigned by then or the
     * access throws.
     */
    private val myMessageViewHolderFactory by lazy { MessageViewHolderFactory(messagePresenter) }

    /**
     * Temporary messages shown before the real messages, kept ordered by sortOrder.
     */
    private val myTemporaryMessagesFirst by lazy { mutableListOf<BaseTemporaryMessage>() }
    /**
     * Temporary messages shown after the real messages, kept ordered by sortOrder.
     */
    private val myTemporaryMessagesLast by lazy { mutableListOf<BaseTemporaryMessage>() }
    /**
     * Last real list given to setItems, so temporary-message changes can rebuild the shown list
     * without the caller sending it again.
     */
    private var myMessagesListCopy: List<OverridableBaseMessage> = emptyList()
    /**
     * Empty handler used when this class resubmits items on its own.
     */
    private val onMessageListUpdateHandler = OnMessageListUpdateHandler { }
    var onItemLinkClicked: (String) -> Unit = {}
    lateinit var messagePresenter: MessagesPresenter


    /**
     * Adds the message to the list for its position unless an equal one is already there, keeps
     * that list ordered by sortOrder, then resubmits the kept real list with both temporary lists
     * around it. A message whose position is neither FIRST nor LAST is not stored, but it still
     * causes a resubmit.
     */
    fun addTemporaryMessage(message: BaseTemporaryMessage) {
        when (message.position) {
            TemporaryMessagePosition.FIRST -> {
                if (myTemporaryMessagesFirst.contains(message)) return

                myTemporaryMessagesFirst.add(message)
                if (myTemporaryMessagesFirst.size > 1) {
                    myTemporaryMessagesFirst.sortBy { it.sortOrder }
                }
            }
            TemporaryMessagePosition.LAST -> {
                if (myTemporaryMessagesLast.contains(message)) return

                myTemporaryMessagesLast.add(message)
                if (myTemporaryMessagesLast.size > 1) {
                    myTemporaryMessagesLast.sortBy { it.sortOrder }
                }
            }
            else ->{
            }
        }
        // Rebuilds from myMessagesListCopy, so before the first setItems call only the temporary
        // messages are shown.
        super.setItems(groupChannel, addTemporaryMessages(myMessagesListCopy), onMessageListUpdateHandler)
    }

    /**
     * Mirrors addTemporaryMessage: it removes the message and resubmits, but returns early with no
     * resubmit when the message is not in its list.
     */
    fun removeTemporaryMessage(message: BaseTemporaryMessage) {
        when (message.position) {
            TemporaryMessagePosition.FIRST -> {
                if (!myTemporaryMessagesFirst.contains(message)) return

                myTemporaryMessagesFirst.remove(message)
            }
            TemporaryMessagePosition.LAST -> {
                if (!myTemporaryMessagesLast.contains(message)) return

                myTemporaryMessagesLast.remove(message)
            }
            else ->{
            }
        }
        super.setItems(groupChannel, addTemporaryMessages(myMessagesListCopy), onMessageListUpdateHandler)
    }

    /**
     * Custom types return their own value, 1000 and up. For example, an OnboardingMessage gives
     * 1000. DEFAULT defers to the base adapter's own view type.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getCustomType(position)

        return if (type == MessageType.DEFAULT) {
            super.getItemViewType(position)
        } else {
            type.value
        }
    }

    /**
     * Checks the temporary message classes first. For user messages that are not timeline markers,
     * it then reads the custom type from the message metadata and matches it against
     * MessageType.id. For example, meta custom type "3" gives INVOICE_REQUEST. Missing or unknown
     * metadata gives DEFAULT.
     */
    open fun getCustomType(position: Int): MessageType {
        val message = getItem(position)
        val type: MessageType = when {
            message is OnboardingMessage -> MessageType.ONBOARDING
            message is QuickRepliesMessage -> MessageType.QUICK_REPLIES
            message is TypingIndicatorMessage -> MessageType.TYPING_INDICATOR
            message.sendbirdMessage is UserMessage && message !is TimelineMessage -> {
                (message.sendbirdMessage)?.let {
                    it.getMetaCustomType()?.let { customType ->
                        MessageType.from(customType)
                    }
                } ?: MessageType.DEFAULT
            }

            else -> MessageType.DEFAULT
        }
        return type
    }

    /**
     * Keeps the raw list for later temporary-message rebuilds before passing the combined list to
     * the base adapter.
     */
    override fun setItems(
      channel: GroupChannel,
      messageList: List<OverridableBaseMessage>,
      handler: OnMessageListUpdateHandler
    ) {
        myMessagesListCopy = messageList
        super.setItems(channel, addTemporaryMessages(messageList), handler)
    }

    /**
     * The factory returns null for view types it does not handle, and those go to the base
     * adapter. Holders it does build get the base click handlers, and BaseMessageCentreViewHolder
     * instances also get the link callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val holder = myMessageViewHolderFactory.createViewHolder(parent, viewType, groupChannel)

        if (holder == null) {
            return super.onCreateViewHolder(parent, viewType)
        } else {
            if (holder is BaseMessageCentreViewHolder) {
                // Copies the callback's current value, so changing onItemLinkClicked later only
                // affects holders created after the change.
                holder.onLinkClicked = onItemLinkClicked
            }
            setupClickHandler(holder)
        }
        return holder
    }

    /**
     * Returns a new list with the first temporaries, then the real messages, then the last
     * temporaries. With first [A], list [m1, m2] and last [T], the result is [A, m1, m2, T]. The
     * input list is left unchanged.
     */
    private fun addTemporaryMessages(list: List<OverridableBaseMessage>): List<OverridableBaseMessage> {
        val mutableList = list.toMutableList()
        mutableList.addAll(0, myTemporaryMessagesFirst)
        mutableList.addAll(myTemporaryMessagesLast)
        return mutableList
    }

    /**
     * value is the RecyclerView view type, and id is compared with the custom type string stored
     * in message metadata. The two use separate numbering; for example, INVOICE_REQUEST has value
     * 1004 but id "3".
     */
    enum class MessageType(val value: Int, val id: String) {
        ONBOARDING(1000, "1000"),
        QUICK_REPLIES(1001, "1001"),
        TYPING_INDICATOR(1002, "1002"),
        INVOICE_REQUEST(1004, "3"),
        RECEIPT_REQUEST(1005, "4"),
        ACTIVITY(1003, "7"),
        OLD_ONBOARDING(1006, "2"),
        DOE_INVOICE(1007, "8"),
        DEFAULT(0, "1");

        companion object {
            /**
             * Maps a view type back to its entry; unknown values give DEFAULT.
             */
            fun from(value: Int): MessageType {
                return values().find { it.value == value } ?: DEFAULT
            }

            fun from(value: String?): MessageType {
                // Null, empty and unmatched ids all map to DEFAULT.
                if (value.isNullOrEmpty()) return DEFAULT

                return values().find { it.id == value } ?: DEFAULT
            }
        }
    }
}
