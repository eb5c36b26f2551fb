/*
 * Holds a string constant shared by event tracking code.
 */
package com.mitetro.common.android.EventTracking

val APPS_FLYER_AF: String = "af"
