package com.mitetro.client.tracking.EventTracking

/**
 * One is registered per EventDestination. It is notified of global changes before the shared
 * GlobalEventData is updated.
 */
interface TrackerCreator {

    /**
     * Handles the newly set params in GlobalEventSetter
     * @param globalEventSetter the setter holding the new global values
     *
     */
    fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter)

    /**
     * Takes global event data and returns a TrackingAdapterImpl
     * @param globalEventData data set by the GlobalEventSetter class
     * @return TrackingAdapterImpl factory sending events to this destination
     */
    fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter

}
