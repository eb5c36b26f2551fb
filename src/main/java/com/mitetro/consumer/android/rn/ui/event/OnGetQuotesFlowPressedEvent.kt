/*
 * Builds the event for starting the get-quotes flow. It carries a category name and a deeplink
 * flag in a bridge map, under the fixed name "onGetQuotesFlowPressed".
 */
package com.mitetro.consumer.android.rn.ui.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.mitetro.tradie.android.rn.ui.event.RNEventInterface

class OnGetQuotesFlowPressedEvent: RNEventInterface {
    private var myData: ReadableMap? = null

    companion object {
        /**
         * Both keys are always written, so create() with no arguments yields categoryName "" and
         * isDeeplink false.
         */
        fun create(categoryName: String = "", isDeeplink: Boolean = false): RNEventInterface {
            val event = OnGetQuotesFlowPressedEvent()
            event.myData = Arguments.createMap().apply {
                putString("categoryName" , categoryName)
                putBoolean("isDeeplink" , isDeeplink)
            }
            return event
        }
    }

    override fun getData(): ReadableMap? {
        return this.myData
    }

    override fun getEventName(): String {
        return "onGetQuotesFlowPressed"
    }
}
