package com.mitetro.client.tracking.EventTracking.enums

/**
 * The destinations an event or its data can be sent to
 */
enum class EventDestination {
    /**
     * Groups in EventDestinationGroup list these entries by name.
     */
    BRAZE,
    AMPLITUDE,
    BRANCH,
    SNOWPLOW,
    GOOGLE_ANALYTICS,
    APP_FLYER,
    FIREBASE
}
