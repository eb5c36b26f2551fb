/*
 * A temporary quick-reply entry that by default takes the QUICK_REPLY id, sort order 1 from the
 * enum and the FIRST position.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.custommessage

import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessagePosition
import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessageType

import java.util.Calendar

class QuickRepliesMessage(
    channelUrl: String,
    id: Long = TemporaryMessageType.QUICK_REPLY.id,
    createdAt: Long = Calendar.getInstance().timeInMillis,
    position: TemporaryMessagePosition = TemporaryMessagePosition.FIRST,
    sortOrder: Int = TemporaryMessageType.QUICK_REPLY.sortOrder,
) : BaseTemporaryMessage(channelUrl, id, createdAt, position, sortOrder) {

    /**
     * It has no text or request id, so both overrides return an empty string.
     */
    override fun getMessage(): String {
        return ""
    }

    override fun getRequestId(): String {
        return ""
    }

}
