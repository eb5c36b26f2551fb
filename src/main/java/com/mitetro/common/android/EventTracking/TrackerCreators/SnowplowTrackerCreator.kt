/*
 * Creates and owns the app's Snowplow tracker and builds adapters that send through it. The
 * constructor builds a tracker with no user id; when handleNewGlobalEventData sees a new non-empty
 * user id it stores it in the shared subject configuration and builds a fresh tracker under the
 * same namespace, making it the default. Adapters capture the tracker current at their creation,
 * so ones made before a user change keep the earlier controller, and each also receives the global
 * contexts and user attributes.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators

import android.content.Context
import com.mitetro.client.tracking.EventTracking.GlobalEventData
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackerCreator
import com.mitetro.client.tracking.EventTracking.TrackingAdapter
import com.mitetro.client.tracking.EventTracking.TrackingAdaptors.SnowPlowTrackingAdapterImpl
import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.common.android.R
import com.mitetro.common.android.utils.StringUtils
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.util.TimeMeasure
import java.util.concurrent.TimeUnit

class SnowplowTrackerCreator : TrackerCreator {
    /**
     * Replaced by every setUpSnowPlowTracker call; createTrackingAdapter requires it to be
     * non-null.
     */
    private var mySnowplowTracker: TrackerController? = null
    /**
     * Kept across rebuilds, so the last user id carries into each new tracker and also records
     * which id the current tracker was built with.
     */
    private val mySubjectConfiguration: SubjectConfiguration
    override fun handleNewGlobalEventData(globalEventSetter: GlobalEventSetter) {
        // Example: with the subject holding user id 42, a setter carrying 42 does nothing, while
        // 43 rebuilds the tracker.
        if (!StringUtils.isEmpty(globalEventSetter.myUserId) && globalEventSetter.myUserId != mySubjectConfiguration.userId) {
            setUpSnowPlowTracker(globalEventSetter.myUserId)
        }
    }

    private fun setUpSnowPlowTracker(userId: String? = null) {
        val appContext: Context = ApplicationRegistry.getAppContext()
        val emitter = NetworkConfiguration(appContext.getString(R.string.snowplow_url))
        val trackerConfiguration =
            TrackerConfiguration(appContext.getString(R.string.snowplow_app_id))
                .sessionContext(true)
                .applicationContext(true)
                .screenContext(true)
                .exceptionAutotracking(true)
                .installAutotracking(true)
                .platformContext(true)
                .diagnosticAutotracking(true)
        // Session timeouts: sixty seconds in the foreground, thirty in the background.
        val sessionConfiguration =
            SessionConfiguration(TimeMeasure(60, TimeUnit.SECONDS), TimeMeasure(30, TimeUnit.SECONDS))
        if (userId != null) {
            mySubjectConfiguration.userId = userId
        }
        val trackerController: TrackerController? =
            Snowplow.createTracker(
                appContext,
                SNOWPLOW_NAMESPACE,
                emitter,
                trackerConfiguration,
                sessionConfiguration,
                mySubjectConfiguration
            )
        mySnowplowTracker = trackerController
        Snowplow.setTrackerAsDefault(mySnowplowTracker!!)
    }

    override fun createTrackingAdapter(globalEventData: GlobalEventData): TrackingAdapter {
        val trackingAdapter: TrackingAdapter = SnowPlowTrackingAdapterImpl(mySnowplowTracker!!)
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

    companion object {
        private const val SNOWPLOW_NAMESPACE = "hip"
    }

    /**
     * Runs during construction like any init block, creating the subject before the first tracker
     * is built with it.
     */
    init {
        mySubjectConfiguration = SubjectConfiguration()
        setUpSnowPlowTracker()
    }
}
