/*
 * Private keys: a job assignment id argument and a bottom sheet tag.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

private const val ARG_JOB_ASSIGNMENT_ID = "ARG_JOB_ASSIGNMENT_ID"

private const val TAG_BOTTOM_SHEET = "TAG_BOTTOM_SHEET"
