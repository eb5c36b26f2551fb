/*
 * Gson-mapped flag saying whether a test is on, together with its summary context.
 */
package com.mitetro.common.android.pojo

import com.google.gson.annotations.SerializedName

data class OptimizelyTestData(
    @SerializedName("is_test_on")
    val isTestOn: Boolean,
    @SerializedName("optimizely_summary_context")
    val optimizelyTestSummaryData: OptimizelyTestSummaryData
)
