/*
 * A Gson-mapped pair of experiment id and variation name, plus two constant strings, "show" and
 * "hide".
 */
package com.mitetro.common.android.pojo

import com.google.gson.annotations.SerializedName

data class OptimizelyTestSummaryData constructor(
    @SerializedName("activeExperimentId") val activeExperimentId: String,
    @SerializedName("variation") val variation: String)
{
    companion object {
        val SHOW_TEST_DATA: String = "show"
        val HIDE_TEST_DATA: String = "hide"
    }
};
