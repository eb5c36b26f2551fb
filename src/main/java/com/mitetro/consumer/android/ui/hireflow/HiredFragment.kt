package com.mitetro.consumer.android.ui.hireflow

/**
 * Same key values as HiredActivity's, but private to this file.
 */
private const val ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT"
private const val ARG_JOB_SITE_DATA = "ARG_JOB_SITE_DATA"
private const val ARG_SHOW_NOTIFY_OTHERS = "ARG_SHOW_NOTIFY_OTHERS"
