/*
 * Carries a route name under the "routeName" key. The event name it reports is "onRNScreenAppear",
 * which differs from the class name.
 */
package com.mitetro.consumer.android.rn.ui.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.mitetro.tradie.android.rn.ui.event.RNEventInterface

class OnResumeEvent: RNEventInterface {
    private var myData: ReadableMap? = null

    companion object {
        /**
         * No check is made on routeName, so an empty string is passed through unchanged.
         */
        fun create(routeName: String): RNEventInterface {
            val event = OnResumeEvent()
            event.myData = Arguments.createMap().apply {
                putString("routeName", routeName)
            }
            return event
        }
    }

    override fun getData(): ReadableMap? {
        return this.myData
    }

    override fun getEventName(): String {
        return "onRNScreenAppear"
    }
}
