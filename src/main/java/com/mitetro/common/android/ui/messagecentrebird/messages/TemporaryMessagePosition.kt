package com.mitetro.common.android.ui.messagecentrebird.messages

/**
 * The position of a temporary message
 */
enum class TemporaryMessagePosition {
    /**
     * The two ends at which a temporary message can be placed.
     */
    FIRST, LAST
}
