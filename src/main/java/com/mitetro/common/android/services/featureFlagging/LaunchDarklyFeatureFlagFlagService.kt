/*
 * Connects the app's feature-flag checks to the LaunchDarkly Android client. Creating an instance
 * builds a config from the mobile key and initialises the shared LDClient with an anonymous user.
 * Flag reads then query LDClient.get() by the permission's name. setUser, updateUserKey and
 * clearUser each change local state, then rebuild the LDUser and call identify so flags are
 * evaluated for the new identity.
 */
package com.mitetro.common.android.services.featureFlagging

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.services.FeatureFlagService
import com.mitetro.common.android.utils.AppUtils
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser
import com.launchdarkly.android.LaunchDarklyException

class LaunchDarklyFeatureFlagFlagService(application: HipApplication, mobileKey: String) : FeatureFlagService {

    private var myAuthenticatedUser: AuthenticatedUser.User? = null
    /**
     * Extra user attributes kept for the life of the service; clearUser does not empty it, so they
     * carry over to the anonymous user.
     */
    private val parametersMap: HashMap<String, String> = HashMap()
    private var myConfig: LDConfig

    companion object {
        /**
         * Passed to LDClient.init as the number of seconds to wait for the first flag response.
         */
        val WAITING_FOR_RESPONSE_DURATION_IN_SECOND = 5
        val APP_VERSION = "appVersion"
        val ANON_USER_KEY = "ANON_USER"
    }


    /**
     * An authenticated user is keyed by its id as text, with email and name; with no user the
     * shared ANON_USER key is marked anonymous. Both get appVersion, and the parametersMap entries
     * are added after it.
     */
    private fun getLaunchDarklyUser(): LDUser {
        val authenticatedUser = myAuthenticatedUser

        var builder = authenticatedUser?.let {
            LDUser.Builder(it.id.toString())
                .email(it.email)
                .name(it.fullName)
                .custom(APP_VERSION, AppUtils.getAppVersion())
        }

        builder = builder ?: LDUser.Builder(ANON_USER_KEY)
            .anonymous(true)
            .custom(APP_VERSION, AppUtils.getAppVersion())

        for ((key: String, value: String) in parametersMap) {
            builder.custom(key, value)
        }

        return builder.build()
    }

    override fun checkFeatureAccess(application: HipApplication, permission: PermissionNamer): Boolean {

        val client = LDClient.get()

        // The client returns the false default when it cannot give a boolean for this flag.
        return client.boolVariation(permission.getPermissionName(), false)
    }

    @Throws(LaunchDarklyException::class)
    override fun featureVariation(application: HipApplication, permission: PermissionNamer, fallback: String): String {

        val client = LDClient.get()

        return client.stringVariation(permission.getPermissionName(), fallback)
    }

    override fun setUser(user: AuthenticatedUser.User) {
        myAuthenticatedUser = user

        val launchDarklyUser = getLaunchDarklyUser()
        LDClient.get().identify(launchDarklyUser)
    }

    @Throws(LaunchDarklyException::class)
    override fun updateUserKey(key: String, value: String) {
        parametersMap[key] = value

        val launchDarklyUser = getLaunchDarklyUser()
        LDClient.get().identify(launchDarklyUser)
    }

    @Throws(LaunchDarklyException::class)
    override fun clearUser() {
        myAuthenticatedUser = null

        val launchDarklyUser = getLaunchDarklyUser()
        LDClient.get().identify(launchDarklyUser)
    }

    /**
     * This must stay below the property declarations, because getLaunchDarklyUser reads
     * parametersMap, which is only set once its initializer has run.
     */
    init {
        myConfig = LDConfig.Builder()
            .setMobileKey(mobileKey)
            .build()

        LDClient.init(
            application,
            myConfig,
            getLaunchDarklyUser(),
            WAITING_FOR_RESPONSE_DURATION_IN_SECOND
        )
    }

}
