/*
 * Sets up one Google Analytics tracker when constructed and builds adapters around it. The tracker
 * is configured from the global_tracker XML resource, and handleNewGlobalEventData stores the user
 * id on it so later hits carry that id. Every adapter shares the tracker and receives the global
 * event contexts and user attributes.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.mitetro.client.tracking.EventTracking.GlobalEventData
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackerCreator
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.TrackingAdaptors.GoogleAnalyticsTrackingAdapterImpl
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.utils.StringUtils

class GoogleAnalyticsTrackerCreator : TrackerCreator {

    private lateinit var myGoogleAnalyticsTracker: Tracker

    /**
     * Tracker field key under which the user id is stored.
     */
    private val USERID_KEY = "&uid"

    init {
        setUpGATracker()
    }

    override fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter) {
        // An empty or null id leaves any earlier id in place rather than clearing it.
        if (!StringUtils.isEmpty(globalEventSetter.myUserId)) {
            myGoogleAnalyticsTracker[USERID_KEY] = globalEventSetter.myUserId!!
        }
    }

    private fun setUpGATracker() {
        val analytics = GoogleAnalytics.getInstance(HipApplication.getAppContext())
        analytics.logger.logLevel = 0
        myGoogleAnalyticsTracker = analytics.newTracker(R.xml.global_tracker)
        // A failure here is logged as non-fatal so construction still completes and the tracker is
        // used without advertising id collection.
        try {
            myGoogleAnalyticsTracker.enableAdvertisingIdCollection(true)
        } catch (e: Exception) {
            ErrorReportingMgr.logNonFatalError(
                "Failed to enable Advertising Id Collection: " + e.message,
                e
            )
        }
    }

    /**
     * Each call returns a new adapter, but all of them write to the same tracker.
     */
    override fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter {
        val trackingAdapter: TrackingAdapter =
            GoogleAnalyticsTrackingAdapterImpl(myGoogleAnalyticsTracker)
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
