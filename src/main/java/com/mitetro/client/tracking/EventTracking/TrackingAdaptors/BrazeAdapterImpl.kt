/*
 * Sends one Braze custom event named by the LABEL metadata, with properties taken from the first
 * CustomMapContext added. Each map value is passed to the BrazeProperties overload matching its
 * runtime type, and the event is logged through the Braze instance for the application context. A
 * missing LABEL or an unsupported value type throws IllegalArgumentException, and nothing is
 * logged.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.mitetro.client.tracking.EventTracking.CustomMapContext
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute
import com.mitetro.common.android.ApplicationRegistry

import java.util.Date

class BrazeAdapterImpl(private val myBraze: Braze) : TrackingAdapter {

    private val myMetaData = HashMap<MetaDataKey, String>()
    /**
     * Every CustomMapContext is kept in the order added, but buildAndSend reads only the first.
     */
    private val myContexts = arrayListOf<CustomMapContext>()

    override fun addContexts(contextList: List<Any>) {
        contextList.forEach{
            if(it is CustomMapContext) {
                myContexts.add(it)
            }
        }
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) {
        // putAll overwrites keys already present, so the last LABEL given wins.
        myMetaData.putAll(metaData)
    }

    override fun buildAndSend() {
        if (myMetaData.containsKey(MetaDataKey.LABEL)) {
            val buildEvent = myMetaData[MetaDataKey.LABEL]

            var properties = BrazeProperties()

            if (myContexts.isNotEmpty()) {
                myContexts.first().eventMap.entries.forEach { entry ->
                    val key = entry.key
                    val value = entry.value

                    // The branches let the smart cast pick the typed addProperty overload; a Float
                    // 1.5f or a List falls to else and throws, so a single bad value blocks the
                    // whole event.
                    when (value) {
                        is Date -> {
                            properties.addProperty(key, value)
                        }
                        is Boolean -> {
                            properties.addProperty(key, value)
                        }
                        is String -> {
                            properties.addProperty(key, value)
                        }
                        is Double -> {
                            properties.addProperty(key, value)
                        }
                        is Int -> {
                            properties.addProperty(key, value)
                        }
                        is Long -> {
                            properties.addProperty(key, value)
                        }
                        else -> {
                            throw IllegalArgumentException("The datatype in the braze event ${value::class.java} " +
                                    "cannot be used for a braze event. Only Date, Boolean, String, Double, Int or Long can be used")
                        }
                    }
                }
            }

            Braze.getInstance(ApplicationRegistry.getAppContext()).logCustomEvent(buildEvent, properties)
        } else {
            throw IllegalArgumentException("The braze event has not had a label set in metadata. " +
                    "This value is used for the event name in braze")
        }
    }

    /**
     * User attributes are accepted and ignored.
     */
    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {}
}
