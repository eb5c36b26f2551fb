/*
 * Contract for tracking categories, which expose their text as categoryString.
 */
package com.mitetro.common.android.track

interface EventCategory {
    val categoryString: String
}
