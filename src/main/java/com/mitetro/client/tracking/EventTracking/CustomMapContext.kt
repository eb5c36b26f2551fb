/*
 * Plain context whose eventMap starts empty and is filled by callers.
 */
package com.mitetro.client.tracking.EventTracking

class CustomMapContext : ContextEventer {
    override val eventMap: MutableMap<String, Any> = mutableMapOf()
}
