/*
 * Wraps a job id in a bridge map under the "jobId" key and reports it as the "onJobClick" event.
 */
package com.mitetro.consumer.android.rn.ui.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.mitetro.tradie.android.rn.ui.event.RNEventInterface

class OnJobClickEvent : RNEventInterface {
    /**
     * This stays null for an instance built with the constructor instead of create, so getData
     * then returns null.
     */
    private var myData: ReadableMap? = null

    companion object {
        fun create(jobId: String): RNEventInterface {
            val event = OnJobClickEvent()
            event.myData = Arguments.createMap().apply {
                putString("jobId", jobId)
            }
            return event
        }
    }

    override fun getData(): ReadableMap? {
        return this.myData
    }

    override fun getEventName(): String {
        return "onJobClick"
    }
}
