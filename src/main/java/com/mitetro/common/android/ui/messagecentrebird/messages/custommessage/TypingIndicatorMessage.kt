/*
 * A temporary typing-indicator message that by default takes the TYPING_INDICATOR id, the current
 * time and the FIRST position.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.custommessage

import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessagePosition
import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessageType

import java.util.Calendar

class TypingIndicatorMessage(
    channelUrl: String,
    id: Long = TemporaryMessageType.TYPING_INDICATOR.id,
    createdAt: Long = Calendar.getInstance().timeInMillis,
    position: TemporaryMessagePosition = TemporaryMessagePosition.FIRST,
    sortOrder: Int = 0
) : BaseTemporaryMessage(
    channelUrl = channelUrl,
    id = id,
    createdAt = createdAt,
    position = position,
    sortOrder = sortOrder
)
