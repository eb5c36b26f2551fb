/*
 * Event context under the Optimizely summary schema that records an experiment id, a variation and
 * an optional name. The second constructor takes both values from the summary inside
 * OptimizelyTestData and delegates to the first.
 */
package com.mitetro.common.android.track.context

import com.mitetro.client.tracking.EventTracking.EventContext
import com.mitetro.common.android.pojo.OptimizelyTestData

/**
 * Context object that tracks an Optimizely experiment and the variation the user is in.
 */
class OptimizelyTextContext : EventContext {


    constructor(experimentID: String, variation: String, name: String?) : super(SCHEMA_NAME) {
        putProperty(ACTIVE_EXPERIMENT_ID, experimentID)
        putProperty(VARIATION, variation)
        // Only a null name skips the property; any non-null string, even one with no text, is
        // stored.
        if (name != null)
            putProperty(NAME, name)
    }

    /**
     * Because this passes a non-null name, contexts built this way always carry an empty name
     * property; only the primary constructor can leave it out.
     */
    constructor(optimizelyTestData: OptimizelyTestData) : this(
            optimizelyTestData.optimizelyTestSummaryData.activeExperimentId,
            optimizelyTestData.optimizelyTestSummaryData.variation, ""
    )

    companion object {
        private val SCHEMA_NAME = "iglu:com.optimizely.snowplow/optimizely_summary/jsonschema/1-0-0"
        private val ACTIVE_EXPERIMENT_ID = "activeExperimentId"
        private val VARIATION = "variation"
        private val NAME = "name"

    }
}
