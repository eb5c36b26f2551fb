/*
 * Contract for configuring a Qualtrics feedback intercept once, then evaluating whether to show
 * its survey.
 */
package com.mitetro.common.android.ui.feedback

import android.content.Context

interface IQualtricsFeedbackHandler {
    fun setup(projectId: String, brandId: String, interceptId: String, appType: String, context: Context, myDataSource: QualtricsDataSourceInterface?)
    fun evaluate(context: Context)
}
