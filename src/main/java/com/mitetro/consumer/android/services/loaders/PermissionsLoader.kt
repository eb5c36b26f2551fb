package com.mitetro.consumer.android.services.loaders

import android.content.Context
import com.mitetro.common.android.getAppServices
import com.mitetro.common.android.services.appLoading.AppLoader

/**
 * The Permissions App Loader acquires the authenticated user and passes it
 * to the Permission Controller - so the PermissionsController will be
 * initialized with the current authenticated user.
 */
internal class PermissionsLoader(loaderId: Int) : AppLoader(loaderId) {

    /**
     * Synchronized, so concurrent load calls on this loader run one at a time.
     */
    @Synchronized
    override fun load(context: Context) {

        // Get the user. Is it here yet?
        val appServices = context.getAppServices()
        val user = appServices.userAccountMgr.user
        // With no user yet, the controller is left as it was; this loader neither waits nor
        // retries.
        if (user != null) {
            appServices.permissionsController.updateUser(user)
        }
    }
}
