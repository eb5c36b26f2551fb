/*
 * Declares message centre eventing constants: a public flag key, plus private experiment
 * identifiers and variation names.
 */
package com.mitetro.common.android.track

/**
 * Message Center Eventing
 */

const val HAS_NEW_MC = "hasNewMC"
private const val EXPERIMENT_NAME = "Message Center Redesign V2"
private const val EXPERIMENT_ID = "msg_ctr_v2"
private const val TEST_VARIATION = "test"
private const val CONTROL_VARIATION = "control"
