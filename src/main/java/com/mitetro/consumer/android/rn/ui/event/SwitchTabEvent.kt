/*
 * Builds the "switchToTab" event, whose map holds the target tab name and an optional nested map
 * of parameters.
 */
package com.mitetro.consumer.android.rn.ui.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.mitetro.tradie.android.rn.ui.event.RNEventInterface

class SwitchTabEvent: RNEventInterface {
    private var myData: ReadableMap? = null

    companion object {
        fun create(tabName: String, params: ReadableMap? = null): RNEventInterface {
            val event = SwitchTabEvent()
            event.myData = Arguments.createMap().apply {
                putString("tabName" , tabName)
                // With the default, null is passed to putMap for the "params" key, and a non-null
                // map is nested as given.
                putMap("params" , params)
            }
            return event
        }
    }

    override fun getData(): ReadableMap? {
        return this.myData
    }

    override fun getEventName(): String {
        return "switchToTab"
    }
}
