/*
 * Gives each temporary message kind a fixed negative id and a sort order.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

enum class TemporaryMessageType(val id: Long, val sortOrder: Int) {
    ONBOARDING(id = -1 * 1000, sortOrder = 0),
    QUICK_REPLY(id = -1 * 1001, sortOrder = 1),
    TYPING_INDICATOR(id = -1 * 1002, sortOrder = 0),
}
