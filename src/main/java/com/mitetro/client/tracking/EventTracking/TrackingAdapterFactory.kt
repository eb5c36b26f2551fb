package com.mitetro.client.tracking.EventTracking

import com.mitetro.client.tracking.EventTracking.enums.EventDestination

class TrackingAdapterFactory {

    private val myTrackerCreators: MutableMap<EventDestination, TrackerCreator> = mutableMapOf()
    private val myCommonEventData: GlobalEventData = GlobalEventData()

    /**
     * Only to be called from the global event setter.
     * Recieves this class and updates the common event
     */
    internal fun updateGlobalEventSetter(globalEventSetter: GlobalEventSetter) {
        // Creators run before myCommonEventData is updated, so during handleNewGlobalEventData the
        // shared data still holds the previous values.
        myTrackerCreators.values.forEach() { trackerCreator ->
            trackerCreator.handleNewGlobalEventData(globalEventSetter)
        }
        myCommonEventData.setNewData(globalEventSetter)
    }


    /**
     * Adds a destination to the factory. TrackingAdapters can only be created for destinations loaded in here.
     *
     */
    fun addCreator(eventDestination: EventDestination, trackerCreator: TrackerCreator) {
        // Registering a second creator for the same destination replaces the first.
        myTrackerCreators[eventDestination] = trackerCreator
    }

    fun getAdapter(eventDestination: EventDestination): TrackingAdapter {
        if(myTrackerCreators.containsKey(eventDestination)){
            // Every adapter receives the same GlobalEventData instance, not a snapshot.
            return myTrackerCreators[eventDestination]!!.createTrackingAdapter(myCommonEventData)
        }else{
            // Thrown for any destination that was not registered through addCreator.
            throw IllegalArgumentException("A TrackerCreator class does not exist for the " +
                    "$eventDestination adaptor. Check it is being added to the TrackingAdapterFactory upon creation")
        }
    }

}
