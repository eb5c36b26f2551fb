/*
 * Logs one Firebase Analytics event whose name defaults to hip_event and whose parameters come
 * from the metadata. A FirebaseEventTypeContext passed to addContexts replaces the event name,
 * while the product and activity contexts are only collected into a list.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.mitetro.client.tracking.EventTracking.ContextEventer
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute
import com.mitetro.common.android.track.context.ActivityContextContext
import com.mitetro.common.android.track.context.FirebaseEventTypeContext
import com.mitetro.common.android.track.context.GAProductActionContext
import com.mitetro.common.android.track.context.GAProductContext

class FirebaseTrackingAdapterImpl(private val myFirebaseAnalytics: FirebaseAnalytics) : TrackingAdapter {

    private val myMetaData = HashMap<MetaDataKey, String>()
    private val myContexts = ArrayList<ContextEventer>()
    /**
     * When several FirebaseEventTypeContexts are added, the last one sets the name.
     */
    private var myEventType: String = "hip_event"


    override fun buildAndSend() {
        myFirebaseAnalytics.logEvent(myEventType, getParams())
    }


    private fun getParams(): Bundle {
        val bundle = Bundle()
        for (metaKey in myMetaData.keys) {
            val metaValue = myMetaData[metaKey]
            // CATEGORY and VALUE use Firebase's standard parameter names and the rest use plain
            // keys; all values go in as strings, so VALUE "9.99" is a string parameter, and keys
            // not listed are dropped.
            when (metaKey) {
                MetaDataKey.CATEGORY -> bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, metaValue)
                MetaDataKey.ACTION -> bundle.putString("action", metaValue)
                MetaDataKey.LABEL -> bundle.putString("label", metaValue)
                MetaDataKey.PROPERTY -> bundle.putString("property", metaValue)
                MetaDataKey.VALUE -> bundle.putString(FirebaseAnalytics.Param.VALUE, metaValue)
                else -> {
                }
            }
        }
        return bundle
    }

    override fun addContexts(contextList: List<Any>) {
        contextList.forEach { obj ->
            if (obj is GAProductContext || obj is GAProductActionContext || obj is ActivityContextContext) {
                myContexts.add((obj as ContextEventer))
            } else if (obj is FirebaseEventTypeContext) {
                myEventType = obj.eventType
            }
        }
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) {
        // Later calls overwrite earlier values for the same key.
        myMetaData.putAll(metaData)
    }

    /**
     * User attributes are ignored.
     */
    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {}
}
