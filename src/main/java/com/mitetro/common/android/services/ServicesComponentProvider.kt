package com.mitetro.common.android.services

import com.mitetro.common.android.injection.components.AppServicesComponent
import com.mitetro.common.android.permissions.PermissionNamer

/**
 *Exposes the app services component
 */
interface ServicesComponentProvider {

    /**
     * Returns an Int status for the permission identified by the given namer.
     */
    fun checkAppPermission(permissionNamer: PermissionNamer): Int

    /**
     * Exposes the services component.
     *
     * @return component
     */
    val appServicesComponent: AppServicesComponent
}
