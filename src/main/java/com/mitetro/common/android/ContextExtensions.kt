/*
 * Extension functions that reach app-wide services from any Context. They cast applicationContext
 * to HipApplication and read its AppServicesComponent, and permission calls delegate to that
 * component's permissionsController. If the application class is not HipApplication, the cast
 * throws ClassCastException. getLifecycleOwner walks down ContextWrapper layers until it finds a
 * LifecycleOwner.
 */
package com.mitetro.common.android

import android.content.Context
import android.content.ContextWrapper

import androidx.lifecycle.LifecycleOwner

import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.pojo.AuthenticatedUser
import com.stonecraft.datastore.Datastore

fun Context.getAppServices(): AppServicesComponent {
    // Requires the application object to be a HipApplication. Any other type fails the cast with
    // ClassCastException.
    return (applicationContext as HipApplication).appServicesComponent
}

fun Context.checkAppPermission(permission: PermissionNamer): Int {
    // The level comes from PermissionsController.checkPermission: a stored value, then 1 or 0 from
    // feature flags, else -1.
    return getAppServices().permissionsController.checkPermission(permission)
}

// 1 means full access
fun Context.checkPermissionHasFullAccess(permission: PermissionNamer): Boolean {
    // Both 0 and -1 give false.
    return getAppServices().permissionsController.checkPermission(permission) == 1
}


fun Context.getFeatureVariation(permission: PermissionNamer, fallback: String): String {
    return getAppServices().permissionsController.getFeatureVariation(permission, fallback)
}


fun Context.setAppPermission(permission: PermissionNamer, value: Int) {
    getAppServices().permissionsController.setPermission(permission, value)
}


fun Context.getLoggedinUser(): AuthenticatedUser.User? {
    return (applicationContext as HipApplication).appServicesComponent.userAccountMgr.user
}


fun Context.getDatastore(): Datastore? {
    return getAppServices().datastore
}

/**
 * Limits the unwrapping so that a deep or cyclic chain of wrappers cannot loop forever.
 */
private const val MAX_ITERATIONS = 20
fun Context.getLifecycleOwner():LifecycleOwner?{
    var curContext: Context = this
    var depth= MAX_ITERATIONS
    // The post-decrement allows at most 20 unwraps. The loop stops at the first LifecycleOwner or
    // non-wrapper; for example, an Activity inside one ContextThemeWrapper is found after one
    // step.
    while(depth-- > 0 && curContext !is androidx.lifecycle.LifecycleOwner && curContext is ContextWrapper) {
        curContext = (curContext as ContextWrapper).baseContext
    }
    if (curContext !is androidx.lifecycle.LifecycleOwner) {
        // No LifecycleOwner was found within the allowed depth of ContextWrapper instances.
        return null
    }
    return (curContext as LifecycleOwner)
}
