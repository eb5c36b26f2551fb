package com.mitetro.consumer.android.ui.hireflow

/**
 * Argument keys whose values match the extras keys used by HiredActivity.
 */
private const val ARG_JOB_ASSIGNMENT = "ARG_JOB_ASSIGNMENT"
private const val ARG_JOB_SITE_DATA = "ARG_JOB_SITE_DATA"
