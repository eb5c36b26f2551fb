/*
 * Turns an adapter view type into the matching message view holder. Values from
 * MessageListAdapter.MessageType are tried first, for the typing indicator and the onboarding row.
 * Every other value is compared with the viewholder MessageType constants for timeline, text and
 * file rows, either mine or another user's. Unknown types give null, which the caller has to
 * handle.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.view.ViewGroup

import com.mitetro.common.android.ui.messagecentrebird.getNickname
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageType
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.MessageListAdapter
import com.mitetro.common.android.ui.messagecentrebird.messages.MessagesPresenter
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments.MyFileMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments.MyImageFileMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments.OtherFileMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.attachments.OtherImageFileMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.usermessage.OtherUserMessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.usermessage.UserMessageViewHolder
import com.sendbird.android.channel.GroupChannel

/**
 * The presenter is shared by every text and file holder this factory builds.
 */
class MessageViewHolderFactory(val messagePresenter: MessagesPresenter) {

    fun createViewHolder(parent: ViewGroup, viewType: Int, groupChannel: GroupChannel): MessageViewHolder? {
        // Checked before the second when, so a value that the adapter's enum maps to typing or
        // onboarding never reaches the view holder constants.
        when (MessageListAdapter.MessageType.from(viewType)) {
            MessageListAdapter.MessageType.TYPING_INDICATOR -> return TypingIndicatorViewHolder.newInstance(parent)
            // The channel is read only here, to give the onboarding row the nickname it shows.
            MessageListAdapter.MessageType.ONBOARDING -> return OnboardingMessageViewHolder.newInstance(parent, groupChannel.getNickname())
            else -> {}
        }
        // Each remaining value maps to exactly one holder class, and unlisted values return null
        // rather than throwing.
        return when (viewType) {
            // Timeline dividers take no presenter because they have no clickable views.
            MessageType.VIEW_TYPE_TIME_LINE.value -> MessageTimelineViewHolder.newInstance(parent)
            MessageType.VIEW_TYPE_USER_MESSAGE_ME.value -> UserMessageViewHolder.newInstance(parent, messagePresenter)
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER.value -> OtherUserMessageViewHolder.newInstance(
                parent, messagePresenter)
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME.value -> MyImageFileMessageViewHolder.newInstance(
                parent, messagePresenter)
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER.value -> OtherImageFileMessageViewHolder.newInstance(
                parent, messagePresenter)
            MessageType.VIEW_TYPE_FILE_MESSAGE_ME.value -> MyFileMessageViewHolder.newInstance(parent, messagePresenter)
            MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER.value -> OtherFileMessageViewHolder.newInstance(parent, messagePresenter)
            else -> null
        }
    }

}
