/*
 * Shows an activity message whose text is read from the Sendbird message metadata under a key
 * given at creation, such as one of the two companion constants. It plays a Lottie animation while
 * the current user has not read the message. newInstance inflates the layout and passes in the
 * key.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.mitetro.common.android.R
import com.mitetro.common.android.ui.messagecentrebird.getMetaData
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

class ActivityMessageViewHolder(
    private val view: View,
    private val messageKey: String,
) : MessageViewHolder(view) {

    private val myMessageTextView: TextView = view.findViewById(R.id.item_message_activity_tvMessage)
    private val myNotificationAnimation: LottieAnimationView = view.findViewById(R.id.item_message_activity_animation_view)

    override fun bind(channel: BaseChannel?, message: OverridableBaseMessage, type: MessageGroupType?) {
        // The text and animation are reset on every bind, so a reused holder never keeps the
        // previous message's text or a running animation when no Sendbird message is attached.
        myMessageTextView.text = ""
        myNotificationAnimation.cancelAnimation()
        myNotificationAnimation.progress = 0f
        val sendbirdMessage = message.sendbirdMessage
        if (sendbirdMessage != null) {
            myMessageTextView.text = message.sendbirdMessage?.getMetaData(messageKey)
            // The channel is cast to GroupChannel with no check, so whenever a Sendbird message is
            // present the caller must pass a non-null group channel.
            handleNotificationAnimation(channel as GroupChannel, sendbirdMessage)
        }
    }

    /**
     * No views are exposed for click handling.
     */
    override fun getClickableViewMap(): Map<String, View> {
        return linkedMapOf()
    }

    // Plays the notification animation while the current user has not read the message yet
    private fun handleNotificationAnimation(channel: GroupChannel, message: BaseMessage) {
        // The message counts as read when any member returned by getReadMembers has the current
        // user's id. If there is no current user, nothing matches and the animation plays.
        val isMessageRead = channel.getReadMembers(message, true).any { it.userId == SendbirdChat.currentUser?.userId }
        if (!isMessageRead) myNotificationAnimation.playAnimation()
    }

    companion object {
        const val TRADIE_MESSAGE_KEY = "text_for_tradie"
        const val CONSUMER_MESSAGE_KEY = "text_for_consumer"

        fun newInstance(
            parent: ViewGroup,
            messageKey: String
        ): ActivityMessageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_activity_message, parent, false)
            return ActivityMessageViewHolder(view, messageKey)
        }
    }
}
