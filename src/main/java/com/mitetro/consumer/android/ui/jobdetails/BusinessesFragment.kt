package com.mitetro.consumer.android.ui.jobdetails

private const val ARG_JOB_ID = "ARG_JOB_ID"

private const val ARG_NEW_USER = "ARG_NEW_USER"
private const val ARG_ACTION = "ARG_ACTION"

private const val INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID =
    "INTENT_EXTRA_CONNECT_TO_WAIT_LIST_ASSIGNMENT_ID"

/**
 * View type ids; each must differ from the others so the row kinds are told apart.
 */
private const val VIEW_TYPE_CONNECTED = 0
private const val VIEW_TYPE_HIRED = 1
private const val VIEW_TYPE_GROUPED = 2
private const val VIEW_TYPE_OVERVIEW = 3
