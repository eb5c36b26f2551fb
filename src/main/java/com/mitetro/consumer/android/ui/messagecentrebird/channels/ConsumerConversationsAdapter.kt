/*
 * Supplies the consumer app's conversation list rows: every channel row, whatever its view type,
 * is built as a ConsumerConversationViewHolder showing a profile picture in a rectangular frame.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels

import android.view.ViewGroup
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.BaseViewHolder
import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationViewHolder
import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationsAdapter
import com.mitetro.common.android.widgets.ProfileView
import com.mitetro.consumer.android.ui.messagecentrebird.viewholders.ConsumerConversationViewHolder
import com.sendbird.android.channel.GroupChannel

class ConsumerConversationsAdapter : ConversationsAdapter() {

    /**
     * The viewType argument is ignored, so the list has a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GroupChannel> =
        ConsumerConversationViewHolder.newInstance(parent, ConversationViewHolder.Type.WITH_PROFILE_PICTURE, ProfileView.Shape.RECTANGLE)
}
