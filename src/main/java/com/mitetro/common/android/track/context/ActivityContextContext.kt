/*
 * Wraps an Android Activity as a tracking context, storing it under the "activity" key of an
 * insertion-ordered event map. Equality depends on the class alone, so any two instances are
 * equal.
 */
package com.mitetro.common.android.track.context

import android.app.Activity
import com.mitetro.client.tracking.EventTracking.ContextEventer

/**
 * Snowplow Context for activity. The activity is also put into the event map.
 */
class ActivityContextContext(val activity: Activity, val screenName: String?) : ContextEventer {

    override val eventMap: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Declared above the init block so it is initialized before that block reads it as a map key.
     */
    private val KEY_ACTIVITY = "activity"

    init {
        eventMap[KEY_ACTIVITY] = activity
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ActivityContextContext)
            return false
        return ActivityContextContext::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return ActivityContextContext::class.java.simpleName.hashCode()
    }
}
