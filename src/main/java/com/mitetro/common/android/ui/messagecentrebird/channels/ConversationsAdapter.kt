/*
 * Keeps the support channel pinned first in the conversation list before items reach
 * ChannelListAdapter. Both setItems and setSupportChannel route through
 * putSupportConversationOnTop, which shares the remembered mySupportChannel, so a support channel
 * set once stays on top of later lists even when they lack it.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels

import com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter.ChannelListAdapter
import com.mitetro.common.android.ui.messagecentrebird.isSupportChannel
import com.sendbird.android.channel.GroupChannel

open class ConversationsAdapter : ChannelListAdapter() {

    private var mySupportChannel: GroupChannel? = null

    /**
     * The given channel is stored, but if the current items already hold a support channel, the
     * reorder replaces it with that local record.
     */
    fun setSupportChannel(channel: GroupChannel) {
        mySupportChannel = channel
        // Reorders the adapter's current items so a support channel arriving after the list still
        // lands on top.
        super.setItems(putSupportConversationOnTop(items))
    }

    override fun setItems(channelList: List<GroupChannel>) {
        super.setItems(putSupportConversationOnTop(channelList))
    }

    private fun putSupportConversationOnTop(
        list: List<GroupChannel>
    ): List<GroupChannel> {
        val supportChannelList =
            list.toMutableList()
        // Only the first match is moved; any further support channels stay where they are.
        val localSupportChannel = list.firstOrNull { it.isSupportChannel() }

        if (localSupportChannel != null) {
            // Example: [A, S, B] becomes [A, B], then [S, A, B] once the stored channel is
            // inserted at index 0.
            supportChannelList.remove(localSupportChannel)
            // We always keep the latest local record
            mySupportChannel = localSupportChannel
        }

        // If we have a supportChannel, we want it to appear at the top of the list
        mySupportChannel?.let { supportChannelList.add(0, it) }

        return supportChannelList
    }
}
