package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.ContextEventer

/**
 * Context used for bundle to track firebase events
 */
class FirebaseEventTypeContext(val eventType: String) : ContextEventer {

    /**
     * Starts empty. eventType is kept only as a property.
     */
    override val eventMap: MutableMap<String, Any> = LinkedHashMap()

}
