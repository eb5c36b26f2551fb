/*
 * Named bundles of EventDestination values, so a single group selects several destinations. A
 * destination such as AMPLITUDE can belong to more than one group.
 */
package com.mitetro.client.tracking.EventTracking.enums

enum class EventDestinationGroup(val eventDestinations : Array<EventDestination>) {
    GLOBAL(arrayOf(
        EventDestination.AMPLITUDE,
        EventDestination.BRAZE,
        EventDestination.BRANCH,
        EventDestination.GOOGLE_ANALYTICS,
        EventDestination.SNOWPLOW
    )),
    ATTRIBUTION(arrayOf(
            EventDestination.AMPLITUDE,
            EventDestination.BRAZE
    )),
    BEHAVIORAL(arrayOf(
        EventDestination.GOOGLE_ANALYTICS,
        EventDestination.SNOWPLOW,
        EventDestination.FIREBASE
    ))
}
