/*
 * Wraps FirebaseAnalytics for tracking and follows activity screens. handleNewGlobalEventData
 * scans the setter's contexts and, for each activity context, replaces the held instance and
 * reports that activity's screen name; createTrackingAdapter then gives the current instance to a
 * new adapter and copies the global contexts and user attributes into it. Adapters made before a
 * replacement keep the earlier instance.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators

import com.google.firebase.analytics.FirebaseAnalytics
import com.mitetro.client.tracking.EventTracking.GlobalEventData
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackerCreator
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.TrackingAdaptors.FirebaseTrackingAdapterImpl
import com.mitetro.common.android.track.context.ActivityContextContext

class FirebaseTrackerCreator(firebaseAnalytics: FirebaseAnalytics) : TrackerCreator {

    /**
     * Starts as the injected instance and is swapped by handleNewGlobalEventData.
     */
    private var myFirebaseAnalytics: FirebaseAnalytics

    init {
        myFirebaseAnalytics = firebaseAnalytics
    }

    override fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter) {
        // Other context types are skipped; with several activity contexts the last one decides the
        // held instance.
        globalEventSetter.myContextList.forEach { context ->
            when (context) {
                is ActivityContextContext -> {
                    myFirebaseAnalytics = FirebaseAnalytics.getInstance(context.activity)
                    myFirebaseAnalytics.setCurrentScreen(context.activity, context.screenName, null)
                }
            }

        }
    }

    override fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter {
        val trackingAdapter: TrackingAdapter = FirebaseTrackingAdapterImpl(myFirebaseAnalytics)
        addGlobalEventDataToAdapter(trackingAdapter, globalEventData)
        return trackingAdapter
    }

    private fun addGlobalEventDataToAdapter(
        trackingAdapter: TrackingAdapter,
        globalEventData: GlobalEventData
    ) {
        trackingAdapter.addContexts(globalEventData.eventContexts)
        trackingAdapter.addUserAttributes(globalEventData.userAttributes)
    }
}
