/*
 * Configures the Qualtrics SDK and, when its targeting logic passes, opens the Qualtrics survey
 * screen with a URL built from app, device and user details. setup stores the app type and data
 * source in fields and initializes the shared Qualtrics instance, so it should run before
 * evaluate. evaluate hands the SDK a callback, and handleQualtrics then records the impression and
 * click, fills the string-resource template, appends any encoded custom variables and starts the
 * activity.
 */
package com.mitetro.common.android.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Build
import com.mitetro.common.android.R
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.utils.AppUtils
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsSurveyActivity
import com.qualtrics.digital.TargetingResult
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class QualtricsFeedbackHandler : IQualtricsFeedbackHandler {

    companion object {
        private const val APP_PLATFORM = "Android"
    }

    private var myAppType = ""
    private var myDataSource: QualtricsDataSourceInterface? = null

    override fun setup(projectId: String, brandId: String, interceptId: String, appType: String, context: Context, myDataSource: QualtricsDataSourceInterface?) {
        myAppType = appType
        this.myDataSource = myDataSource
        Qualtrics.instance().initialize(brandId, projectId, interceptId, context)
    }

    override fun evaluate(context: Context) {
        Qualtrics.instance().evaluateTargetingLogic { handleQualtrics(it, context) }
    }

    private fun handleQualtrics(targetingResult: TargetingResult, context: Context) {
        if (targetingResult.passed()) {
            targetingResult.recordImpression()
            targetingResult.recordClick()
            val intent = Intent(context, QualtricsSurveyActivity::class.java)

            val surveyUrl = targetingResult.surveyUrl

            val appVersion = AppUtils.getAppVersion()
            // For example, manufacturer "Acme" and product "foo" give "Acme foo"; osVersion holds
            // the numeric API level, such as "Android 30", not the release name.
            val deviceName = String.format("%s %s", Build.MANUFACTURER, Build.PRODUCT)
            val osVersion = String.format("Android %s", Build.VERSION.SDK_INT)

            val user = UserAccountMgr.getInstance().user
            val userId: String
            val userEmail: String

            // A signed-out user yields an empty id and email, so the template still gets all eight
            // arguments.
            if (user != null) {
                userId = user.id.toString()
                userEmail = user.email!!
            } else {
                userId = ""
                userEmail = ""
            }

            var targetURL = context.getString(
                    R.string.web_view_qualtrics_embedded_data, surveyUrl, myAppType,
                    APP_PLATFORM, appVersion, deviceName, osVersion, userId, userEmail
            )

                myDataSource?.let {
                it.getCustomVariables()?.let {
                    // Each pair is URL-encoded as key=value, so {"a b": "c"} becomes "a+b=c", and
                    // the pairs are joined with "&" before being added after the template.
                    val appendValues = it.map {
                        try {
                            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                        }
                    }.joinToString(separator = "&")

                    targetURL = targetURL + "&" + appendValues
                }
            }

            intent.putExtra("targetURL", targetURL)
            context.startActivity(intent)
        }
    }
}
