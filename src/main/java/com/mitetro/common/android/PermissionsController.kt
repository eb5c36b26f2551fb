/*
 * Holds explicitly set permission levels and falls back to an optional FeatureFlagService. After
 * changes it reports to the application through permissionsChange. checkPermission looks up an
 * explicit level first, then asks the flag service, which gives 1 or 0, and returns -1 when
 * neither applies. Builder batches several levels and applies them with one notification, while
 * setPermission applies one level at a time. getFeatureVariation requires setFeatureFlagService to
 * have been called first, because it dereferences the service with !!.
 */
package com.mitetro.common.android

import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.permissions.PermissionsInteractor
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.services.FeatureFlagService

open class PermissionsController(val application: HipApplication) : PermissionsInteractor {

    /**
     * Explicit levels keyed by permission, kept in insertion order. An entry here always wins over
     * the feature flag service.
     */
    private val myPermissions = LinkedHashMap<PermissionNamer, Int>()
    private var myFeatureFlagService: FeatureFlagService? = null

    override fun checkPermission(permission: PermissionNamer): Int {
        if (myPermissions.containsKey(permission)) {
            return myPermissions[permission]!!
        } else if (myFeatureFlagService != null) {

            // Reached only when no explicit level exists. For example, flag access true gives 1
            // and false gives 0.
            return if (myFeatureFlagService!!.checkFeatureAccess(application, permission)) 1 else 0
        } else
            return -1
    }

    override fun getFeatureVariation(permission: PermissionNamer, fallback: String): String {
        // Throws NullPointerException if no flag service has been set yet.
        return myFeatureFlagService!!.featureVariation(application, permission, fallback)
    }

    open fun setFeatureFlagService(service: FeatureFlagService){
        myFeatureFlagService = service
    }

    open fun initialise() {
    }

    fun updateUser(authenticatedUser: AuthenticatedUser.User) {
        if (myFeatureFlagService != null) {
            myFeatureFlagService!!.setUser(authenticatedUser)
        }
        // Notifies even when no flag service exists.
        notifyPermissionChange()
    }

    fun updateUserKey(key: String, value: String) {
        if (myFeatureFlagService != null) {
            // Unlike updateUser, this sends no permission-change notification.
            myFeatureFlagService!!.updateUserKey(key, value)
        }
    }

    class Builder(val permissionsController: PermissionsController) {

        /**
         * A separate map that reaches the controller only when build is called.
         */
        val myPermissions: MutableMap<PermissionNamer, Int> = LinkedHashMap()

        fun addPermissions(permission: PermissionNamer, accessLevel:Int): Builder {
            myPermissions[permission] = accessLevel
            return this
        }

        fun build() {
            // Overwrites existing levels for the same keys, then notifies once for the whole
            // batch.
            permissionsController.myPermissions.putAll(myPermissions)
            permissionsController.notifyPermissionChange()
        }
    }

    fun setPermission (permission: PermissionNamer, accessLevel: Int): PermissionsController {
        myPermissions[permission] = accessLevel
        notifyPermissionChange()
        return this
    }

    /**
     * Every access creates a new Builder, so additions must be chained on one instance before
     * build, as in builder.addPermissions(a, 1).build().
     */
    val builder: Builder
        get() = Builder(this)

    private fun notifyPermissionChange() {
        application.permissionsChange(this)
    }
}
