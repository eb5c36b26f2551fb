/*
 * A consumer-side conversation list row that inflates item_conversation and changes how the avatar
 * URL and the displayed name are derived from a Sendbird GroupChannel.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationViewHolder
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.mitetro.common.android.widgets.ProfileView
import com.mitetro.consumer.android.R
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.Member

class ConsumerConversationViewHolder(view: View, type: ConversationViewHolder.Type, profileShape: ProfileView.Shape) :
        ConversationViewHolder(view, type, profileShape) {

    companion object {
        fun newInstance(parent: ViewGroup, type: ConversationViewHolder.Type, shape: ProfileView.Shape): ConsumerConversationViewHolder {
            // The view is inflated with attachToRoot false, so the parent does not receive it
            // here.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_conversation, parent, false) as ViewGroup
            return ConsumerConversationViewHolder(view, type, shape)
        }
    }

    override fun getProfileUrl(channel: GroupChannel, member: Member?): String? {
        // Support channels use the base class logic, which takes the member into account; every
        // other channel uses its cover URL and ignores the member.
        return when (channel.isSupportChannel()) {
            true -> super.getProfileUrl(channel, member)
            false -> channel.coverUrl
        }
    }

    /**
     * The shown name is always the channel's name, whatever the member or channel type.
     */
    override fun getNickName(channel: GroupChannel, member: Member?): String? = channel.name

}
