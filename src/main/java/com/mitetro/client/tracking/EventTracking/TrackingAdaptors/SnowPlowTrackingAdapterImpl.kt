/*
 * Collects metadata and contexts from callers, then buildAndSend turns them into one Snowplow
 * event and passes it to the tracker. If the metadata holds a SCREENVIEW key, a screen view is
 * built. Otherwise a structured event is built from category and action, with label, property and
 * a numeric value added when present. Every stored EventContext is attached as a self-describing
 * JSON custom context. Nothing here clears the stored state, so a later send still carries earlier
 * metadata and contexts.
 */
package com.mitetro.client.tracking.EventTracking.TrackingAdaptors

import android.util.Log

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey
import com.mitetro.client.tracking.EventTracking.enums.UserAttribute
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class SnowPlowTrackingAdapterImpl(private val mySnowplowTracker: TrackerController) : TrackingAdapter {

    /**
     * Filled by addContexts. Each context is attached to every event built afterwards, because
     * this class never removes entries.
     */
    private val myContexts: MutableList<EventContext> = mutableListOf()
    /**
     * Decides both the event type and its fields. Because putAll is used, a later value for the
     * same key replaces the earlier one.
     */
    private val myMetaData: HashMap<MetaDataKey, String> = HashMap()


    override fun addUserAttributes(userAttributes: Map<UserAttribute, String>) {
    }

    override fun addContexts(contextList: List<Any>) {
        // Items that are not EventContext are dropped without notice. For example, a list holding
        // one EventContext and one String adds a single context.
        contextList.forEach {
            when (it) {
                is EventContext -> myContexts.add(it)

            }
        }
    }

    override fun addMetaData(metaData: HashMap<MetaDataKey, String>) { myMetaData.putAll(metaData) }

    /**
     * Throws IllegalStateException from the check calls when required metadata is missing, and
     * this happens before track is reached.
     */
    override fun buildAndSend() {
        val event = createEventToTrack()
        mySnowplowTracker.track(event)
    }

    /**
     * Determine the event type and create the builder
     */
    private fun createEventToTrack(): Event {
        // The SCREENVIEW key alone picks this path. An empty screen name therefore fails the check
        // in createScreenViewEvent instead of falling back to a structured event.
        return if (isEventAScreenViewTrack()) {
            createScreenViewEvent()
        }
        else {
            createStructuredEvent()
        }
    }

    private fun createStructuredEvent(): Event {

        /**
         * A structured event can't be created without a category and an action
         */
        val category = myMetaData[MetaDataKey.CATEGORY]
        val action = myMetaData[MetaDataKey.ACTION]
        check(category != null && action != null) { "Category and action are required for an tracking event category = $category, action = $action"}

        val eventBuilder = Structured(category, action)
        // Category and action already went into the constructor, so only LABEL, PROPERTY and VALUE
        // are copied from here on.
        addMetaDataToStructuredBuilder(eventBuilder)
        addContextsToBuilder(eventBuilder)
        addUserAttributesToBuilder()
        return eventBuilder
    }

    private fun createScreenViewEvent(): Event {
        /**
         * A screen view needs a non-empty screen name
         */
        val screenName =  myMetaData[MetaDataKey.SCREENVIEW]
        // Throws IllegalStateException for a null or "" name. Kotlin's contracts on check and
        // isNullOrEmpty let screenName be used as non-null on the next line.
        check(!screenName.isNullOrEmpty()) { "Screen name is required for a tracking event" }
        val eventBuilder = ScreenView(screenName)
        // Screen views receive contexts but none of the label, property or value metadata.
        addContextsToBuilder(eventBuilder)
        return eventBuilder
    }

     /**
     * Determine if the event should be a screen view which Snowplow handles differently to
     * Structured events
     */
    private fun isEventAScreenViewTrack(): Boolean {
        return myMetaData.containsKey(MetaDataKey.SCREENVIEW)
    }

    private fun addMetaDataToStructuredBuilder(eventBuilder : Structured) {
        myMetaData.keys.forEach {
            val value = myMetaData[it]
            when (it) {
                MetaDataKey.LABEL -> eventBuilder.label(value)
                MetaDataKey.PROPERTY -> eventBuilder.property(value)

                /* A value that can't be converted is logged and skipped
                 */
                MetaDataKey.VALUE -> {
                    try {
                        value?.let {
                            // For example, "3.5" becomes 3.5. Input such as "abc" throws
                            // NumberFormatException, which is logged below; the value stays unset
                            // and the other fields still apply.
                            eventBuilder.value(it.toDouble())
                        }
                    } catch (e: NumberFormatException) {
                        Log.e(SnowPlowTrackingAdapterImpl::class.java.simpleName, e.message.orEmpty())
                    }

                }
                else -> {
                }
            }
        }
    }

    private fun addContextsToBuilder(eventBuilder: AbstractEvent) {

        myContexts.forEach {
            // Each context is wrapped using its own schemaName and eventMap as the data.
            val selfDescribJson = SelfDescribingJson(it.schemaName, it.eventMap)
            eventBuilder.customContexts.add(selfDescribJson)
        }

    }

    private fun addUserAttributesToBuilder() {

    }
}
