/*
 * Screen name for tracking, and the intent extra keys this screen reads.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

internal const val SCREEN_NAME = "Conversation"

internal const val INTENT_EXTRA_CHANNEL_URL = "CHANNEL_URL"
internal const val INTENT_EXTRA_JOB_ASSIGNMENT_ID = "ASSIGNMENT_ID"
