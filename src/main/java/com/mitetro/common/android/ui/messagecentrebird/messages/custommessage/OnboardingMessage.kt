/*
 * A temporary message whose text is the connectedUser string. By default it takes the ONBOARDING
 * id, the current time and the LAST position.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.custommessage

import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessagePosition
import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessageType

import java.util.Calendar

class OnboardingMessage(
    val connectedUser: String,
    channelUrl: String,
    id: Long = TemporaryMessageType.ONBOARDING.id,
    createdAt: Long = Calendar.getInstance().timeInMillis,
    position: TemporaryMessagePosition = TemporaryMessagePosition.LAST,
    sortOrder: Int = 0
) : BaseTemporaryMessage(
    channelUrl = channelUrl,
    id = id,
    createdAt = createdAt,
    position = position,
    sortOrder = sortOrder
) {
    /**
     * Set to the time of construction, apart from createdAt, and can be changed later.
     */
    var timeline: Long = Calendar.getInstance().timeInMillis
    override fun getMessage(): String {
        return connectedUser
    }
}
