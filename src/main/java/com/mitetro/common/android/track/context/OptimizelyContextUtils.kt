/*
 * Builds an Optimizely tracking context from an experiment id and a variation by wrapping them in
 * summary and test data objects and passing those to OptimizelyTextContext.
 */
package com.mitetro.common.android.track.context

import com.mitetro.common.android.pojo.OptimizelyTestData
import com.mitetro.common.android.pojo.OptimizelyTestSummaryData

class OptimizelyContextUtils {
    companion object {
        @JvmStatic
        fun initContext(
                activeExperimentId: String,
                variation: String,
                enabled: Boolean
        ): OptimizelyTextContext { // Create the object to be returned
            val optimizelySummaryData = OptimizelyTestSummaryData(activeExperimentId, variation)
            // The enabled flag goes into the test data, but the resulting context records only the
            // id and the variation.
            val optimizelyTestData = OptimizelyTestData(enabled, optimizelySummaryData)

            return OptimizelyTextContext(optimizelyTestData)
        }
    }
}
