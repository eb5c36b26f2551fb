package com.mitetro.client.tracking.EventTracking

/**
 * Any object attached to an event through addContext implements it.
 */
interface ContextEventer {
    val eventMap: MutableMap<String, Any>
}
