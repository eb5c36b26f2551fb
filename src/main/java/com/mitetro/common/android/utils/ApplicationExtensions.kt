/*
 * Reaches the PermissionsController through the app services of the given context, so callers need
 * only a Context.
 */
package com.mitetro.common.android.utils

import android.content.Context
import com.mitetro.common.android.PermissionsController
import com.mitetro.common.android.getAppServices

/**
 * The app's permissions (feature flags) controller.
 */
fun getPermissions(context: Context): PermissionsController {
    return context.getAppServices().permissionsController
}
