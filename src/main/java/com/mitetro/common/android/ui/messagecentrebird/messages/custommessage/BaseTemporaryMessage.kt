/*
 * Extends OverridableBaseMessage with a position and a sort order, which the onboarding,
 * quick-reply and typing-indicator messages below pass through.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.custommessage

import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.TemporaryMessagePosition

open class BaseTemporaryMessage(
    channelUrl: String,
    id: Long,
    createdAt: Long,

    val position: TemporaryMessagePosition,
    val sortOrder: Int
) : OverridableBaseMessage(channelUrl, id, createdAt)
