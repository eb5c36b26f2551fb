/*
 * Builds an event for app foreground and background changes. create stores the given string under
 * the "event" key, and every instance reports the fixed name "lifeCycleEvent".
 */
package com.mitetro.consumer.android.rn.ui.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.mitetro.tradie.android.rn.ui.event.RNEventInterface

class LifeCycleEvent: RNEventInterface {
    private var myData: ReadableMap? = null

    companion object {

        /**
         * These two names are mutable strings, and create accepts any value, not only these two.
         */
        var onAppEnterForeground = "onAppEnterForeground"

        var onAppEnterBackground = "onAppEnterBackground"

        fun create(event: String): RNEventInterface {
            val lifeCycleEvent = LifeCycleEvent()
            lifeCycleEvent.myData = Arguments.createMap().apply {
                putString("event", event)
            }
            return lifeCycleEvent
        }
    }

    override fun getData(): ReadableMap? {
        return this.myData
    }

    override fun getEventName(): String {
        return "lifeCycleEvent"
    }
}
