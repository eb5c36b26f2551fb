/* Stand-in for the Sendbird Chat SDK, which is not served (its server can't be had either): the list of the current user's channels, page by page, written from the app's callers. */
package com.sendbird.android.channel.query

import com.sendbird.android.handler.GroupChannelsCallbackHandler
import com.sendbird.android.internal.ChatStore
import com.sendbird.android.params.GroupChannelListQueryParams

/**
 * Lists the current user's channels, the one with the newest message (or newest channel) first.
 */
class GroupChannelListQuery internal constructor(private val myParams: GroupChannelListQueryParams) {
    private var myOffset = 0
    /** False once a page came back short. */
    var hasNext: Boolean = true
        private set

    /** The next page; an empty one once [hasNext] is false. */
    fun next(handler: GroupChannelsCallbackHandler) = ChatStore.call(handler::onResult) {
        if (!hasNext) return@call emptyList()
        ChatStore.channels(myParams.customTypesFilter, myOffset, myParams.limit).also {
            myOffset += it.size
            hasNext = it.size == myParams.limit
        }
    }
}
