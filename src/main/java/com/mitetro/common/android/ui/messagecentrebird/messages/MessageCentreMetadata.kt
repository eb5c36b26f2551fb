/*
 * Holds a shared metadata key constant for message-centre code.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

const val META_DATA_ASSIGNMENT_IDS = "assignment_ids"
