/*
 * Builds Branch tracking adapters for the shared tracker-creator interface. Each
 * createTrackingAdapter call returns a new BranchAdapterImpl and passes it through
 * addGlobalEventDataToAdapter, which adds nothing, so global event data and setter updates have no
 * effect on it.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators

import com.mitetro.client.tracking.EventTracking.GlobalEventData
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackerCreator
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.TrackingAdaptors.BranchAdapterImpl

class BranchTrackerCreator : TrackerCreator {
    override fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter) {
        // Nothing to do with this
    }

    /**
     * Returns a fresh adapter on every call; no state is kept between calls.
     */
    override fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter {
        val trackingAdapter: TrackingAdapter = BranchAdapterImpl()
        addGlobalEventDataToAdapter(trackingAdapter, globalEventData)
        return trackingAdapter
    }

    private fun addGlobalEventDataToAdapter(
        trackingAdapter: TrackingAdapter,
        globalEventData: GlobalEventData
    ) {
        // Nothing to do with this
    }
}
