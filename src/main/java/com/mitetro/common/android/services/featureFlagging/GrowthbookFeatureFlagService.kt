/*
 * Wraps one GrowthBook SDK client behind FeatureFlagService, built in the constructor with the app
 * version and platform as starting attributes. Feature checks use the permission's name as the
 * flag key. Targeting attributes are rebuilt as one full map from the stored user and the custom
 * key/value map whenever either changes, so setUser, updateUserKey and clearUser each push that
 * whole map to the SDK.
 */
package com.mitetro.common.android.services.featureFlagging

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.services.FeatureFlagService
import com.mitetro.common.android.utils.AppUtils
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.GrowthBookSDK
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.DefaultGBNetworkClient

class GrowthbookFeatureFlagService(application: HipApplication, mobileKey: String) : FeatureFlagService {

    private val gb: GrowthBookSDK

    private val parametersMap = HashMap<String, String>()
    private var myAuthenticatedUser: AuthenticatedUser.User? = null

    init {
        // getGBUser adds platform only while a user is stored and never adds appVersion.
        val params = mapOf(APP_VERSION to AppUtils.getAppVersion(), PLATFORM to "android")
        gb = GBSDKBuilder(
            mobileKey,
            application.getString(R.string.growthbook_host),
            params,
            { gbExperiment: GBExperiment, gbExperimentResult: GBExperimentResult ->
                println("Viewed Experiment")
                // The tracking callback only prints the experiment key and variation id to
                // standard output.
                println("Experiment Id: ${gbExperiment.key}")
                println("Variation Id: ${gbExperimentResult.variationId}")
            },
            null,
            DefaultGBNetworkClient(),
            false
        ).initialize()
    }

    override fun checkFeatureAccess(
        application: HipApplication,
        permission: PermissionNamer
    ): Boolean {
        // The flag key is the permission's name, and on is the SDK's boolean result for that
        // feature under the current attributes.
        return gb.feature(permission.getPermissionName()).on
    }

    override fun featureVariation(
        application: HipApplication,
        permission: PermissionNamer,
        fallback: String
    ): String {
        // A null value returns the fallback, while a non-null value that is not a String makes the
        // cast throw ClassCastException.
        return gb.feature(permission.getPermissionName()).value as String? ?: fallback
    }

    override fun setUser(user: AuthenticatedUser.User) {
        myAuthenticatedUser = user
        // The rebuilt map merges the user with parametersMap, so keys set through updateUserKey
        // survive a later setUser.
        gb.setAttributes(getGBUser())
    }

    override fun updateUserKey(key: String, value: String) {
        // A repeated key overwrites its earlier value.
        parametersMap[key] = value
        gb.setAttributes(getGBUser())
    }

    override fun clearUser() {
        // The stored user is dropped and the attributes rebuilt before the SDK cache is refreshed;
        // parametersMap is kept, as the other FeatureFlagService keeps custom attributes.
        myAuthenticatedUser = null
        gb.setAttributes(getGBUser())
        // This runs after the attributes are reset, so the refresh happens with loggedIn false
        // plus any custom keys.
        this.gb.refreshCache()
    }

    /**
     * Example: a user whose accountId is 42 gives email, platform, id, loggedIn true and
     * tradieAccountId 42. No stored user gives only loggedIn false, plus the custom entries.
     */
    private fun getGBUser(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        myAuthenticatedUser?.run {
            params[EMAIL] = this.email!!
            params[PLATFORM] = "android"
            params["id"] = this.id
            params["loggedIn"] = true
            params.put(
                "tradieAccountId",
                this.accountId
            )
            // Without an account id the user is not treated as logged in
            if (this.accountId == null) {
                params["loggedIn"] = false
            }
        } ?: run{
            params["loggedIn"] = false

        }

        // Custom entries are copied last, so a parametersMap key such as loggedIn or email
        // overrides the value derived from the user.
        for (entry in parametersMap.entries) {
            params[entry.key] = entry.value
        }
        return params
    }

    companion object {
        const val ANON_USER_KEY = "ANON_USER"
        /**
         * These keys are shared by the constructor's starting attributes and getGBUser.
         */
        const val PLATFORM = "platform"
        const val EMAIL = "email"
        const val APP_VERSION = "appVersion"
    }
}
