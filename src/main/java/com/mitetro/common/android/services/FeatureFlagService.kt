/*
 * Declares feature-flag lookups that take the application and a PermissionNamer, returning a
 * variation string or an access check, plus calls that set, clear or update the current user.
 */
package com.mitetro.common.android.services

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.pojo.AuthenticatedUser

interface FeatureFlagService {
    fun featureVariation(application: HipApplication, permissionNamer: PermissionNamer, key: String): String
    fun checkFeatureAccess(application: HipApplication, permissionNamer: PermissionNamer): Boolean
    fun setUser(user: AuthenticatedUser.User)
    fun clearUser()
    fun updateUserKey(key: String, value: String)
}
