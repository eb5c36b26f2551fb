/*
 * Collects metadata, contexts and destinations for one event, then sends it through one adapter
 * per destination and clears itself for reuse. Setters return the builder for chaining.
 * buildAndSend merges the directly added destinations with the chosen group's destinations, asks
 * the factory for each adapter, hands each one the contexts and metadata, then calls reset. The
 * factory is also checked at construction against every GLOBAL destination.
 */
package com.mitetro.client.tracking.EventTracking

import com.mitetro.client.tracking.EventTracking.enums.EventDestination
import com.mitetro.client.tracking.EventTracking.enums.EventDestinationGroup
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey

/**
 * Create your event in here
 */
class EventBuilder(private val myTrackingAdapterFactory: TrackingAdapterFactory) {

    /**
     * Keyed by MetaDataKey, so adding the same key twice keeps only the last value.
     */
    private val myMetaData: HashMap<MetaDataKey, String> = hashMapOf()
    private var myEventDestinationGroup: EventDestinationGroup? = null
    private val myEventDestinations = arrayListOf<EventDestination>()
    private val myContextList: ArrayList<ContextEventer> = arrayListOf()

    companion object {
        val VALUE_NOT_SET = -1.0
    }

    /**
     * Any GLOBAL destination without an adapter makes construction fail, because the factory's
     * IllegalArgumentException is turned into an IllegalStateException.
     */
    init {
        EventDestinationGroup.GLOBAL.eventDestinations.forEach {
            try {
                myTrackingAdapterFactory.getAdapter(it)
            } catch (e: IllegalArgumentException) {
                throw IllegalStateException(
                    "An adapter hasn't been created for ${it.name}. " +
                            "A adapter must exist for all EventDestinations found in EventDestinationGroup.GLOBAL"
                )
            }
        }
    }

    fun addMetaData(key: MetaDataKey, data: String): EventBuilder {
        myMetaData[key] = data
        return this
    }


    /**
     * Passing an [EventContext] into this method is encouraged. Any other
     * [ContextEventer] implementation can be passed instead.
     *
     * @param eventer the context attached to the event
     */
    fun addContext(eventer: ContextEventer): EventBuilder {
        myContextList.add(eventer)
        return this
    }

    fun setEventDestinationGroup(eventDestinationGroup: EventDestinationGroup): EventBuilder {
        myEventDestinationGroup = eventDestinationGroup
        return this
    }

    fun addEventDestination(destination: EventDestination): EventBuilder {
        myEventDestinations.add(destination)
        return this
    }


    fun buildAndSend() {
        // Fails when neither a destination nor a group was given; the throw comes before reset, so
        // the state stays as it was and the caller can add one and retry.
        if (myEventDestinations.size == 0 && myEventDestinationGroup == null) throw IllegalStateException(
            "No event destinations are set for tracking." +
                    "Please ensure you have added a EventDestination or EventDestinationGroup to the EventBuilder"
        )

        // Every adapter receives the builder's own list and map instances. reset runs only after
        // all adapters have sent, and then clears them.
        for (adapter in getTrackingAdaptersForDestination()) {
            adapter.addContexts(myContextList)
            adapter.addMetaData(myMetaData)
            adapter.buildAndSend()
        }
        reset()

    }

    fun reset() {
        myMetaData.clear()
        myEventDestinations.clear()
        myEventDestinationGroup = null
        myContextList.clear()
    }

    private fun getTrackingAdaptersForDestination(): List<TrackingAdapter> {
        val trackingDestinations = getTrackingDestinations()
        return mutableListOf<TrackingAdapter>().apply {
            for (eventDestination in trackingDestinations) {
                val adapter = myTrackingAdapterFactory.getAdapter(eventDestination)
                add(adapter)
            }
        }
    }

    /**
     * union keeps the directly added destinations first and drops duplicates, so a destination
     * that is added directly and is also in the group yields a single adapter and one send.
     */
    private fun getTrackingDestinations(): Set<EventDestination> {
        val groupDestinations = myEventDestinationGroup?.eventDestinations?.toCollection(ArrayList())
            ?: mutableListOf<EventDestination>()
        return myEventDestinations.union(groupDestinations)
    }
}
