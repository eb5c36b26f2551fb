/*
 * Dagger module that builds one TrackingAdapterFactory with a creator registered for each of six
 * event destinations. It hands that same factory to both an EventBuilder and a GlobalEventSetter,
 * and all three are singleton-scoped. Snowplow and Firebase creators are provided here. The Google
 * Analytics, Braze, Amplitude and Branch creators must be obtainable elsewhere in the graph,
 * through other modules or @Inject constructors, or the component will not compile.
 */
package com.mitetro.common.android.injection.modules

import com.google.firebase.analytics.FirebaseAnalytics
import com.mitetro.client.tracking.EventTracking.EventBuilder
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory
import com.mitetro.client.tracking.EventTracking.enums.EventDestination
import com.mitetro.common.android.EventTracking.TrackerCreators.AmplitudeEventTrackerCreator
import com.mitetro.common.android.EventTracking.TrackerCreators.BranchTrackerCreator
import com.mitetro.common.android.EventTracking.TrackerCreators.BrazeTrackerCreator
import com.mitetro.common.android.EventTracking.TrackerCreators.FirebaseTrackerCreator
import com.mitetro.common.android.EventTracking.TrackerCreators.GoogleAnalyticsTrackerCreator
import com.mitetro.common.android.EventTracking.TrackerCreators.SnowplowTrackerCreator
import com.mitetro.common.android.HipApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class EventTrackingModule {

    internal val snowplowTrackerCreator: SnowplowTrackerCreator
        @Provides
        @Singleton
        get() = SnowplowTrackerCreator()

    @Provides
    @Singleton
    fun trackingAdapterFactory(
        snowplowTrackerCreator: SnowplowTrackerCreator,
        firebaseTrackerCreator: FirebaseTrackerCreator,
        googleAnalyticsTrackerCreator: GoogleAnalyticsTrackerCreator,
        brazeTrackerCreator: BrazeTrackerCreator,
        amplitudeEventAdapterImpl: AmplitudeEventTrackerCreator,
        branchTrackerCreator: BranchTrackerCreator
    ): TrackingAdapterFactory {
        // Registers one creator per EventDestination key, six keys in all; a destination left out
        // here has no creator in this factory.
        val eventAdapterFactory = TrackingAdapterFactory()
        eventAdapterFactory.addCreator(EventDestination.SNOWPLOW, snowplowTrackerCreator)
        eventAdapterFactory.addCreator(EventDestination.FIREBASE, firebaseTrackerCreator)
        eventAdapterFactory.addCreator(EventDestination.GOOGLE_ANALYTICS, googleAnalyticsTrackerCreator)
        eventAdapterFactory.addCreator(EventDestination.BRAZE, brazeTrackerCreator)
        eventAdapterFactory.addCreator(EventDestination.AMPLITUDE, amplitudeEventAdapterImpl)
        eventAdapterFactory.addCreator(EventDestination.BRANCH, branchTrackerCreator)

        return eventAdapterFactory
    }

    @Provides
    @Singleton
    fun getEventBuilder(trackingAdapterFactory: TrackingAdapterFactory): EventBuilder {
        // The builder and the setter receive the same singleton factory, so both see the creators
        // registered above.
        return EventBuilder(trackingAdapterFactory)
    }

    @Provides
    @Singleton
    fun getGlobalEventSetter(trackingAdapterFactory: TrackingAdapterFactory): GlobalEventSetter {
        return GlobalEventSetter(trackingAdapterFactory)
    }

    /**
     * Pulls FirebaseAnalytics from the context held by HipApplication, so that context must be
     * available before this binding is first resolved.
     */
    val firebaseTrackerCreator: FirebaseTrackerCreator
        @Provides
        @Singleton
        get() = FirebaseTrackerCreator(
            FirebaseAnalytics.getInstance(HipApplication.getAppContext())
        )
}
