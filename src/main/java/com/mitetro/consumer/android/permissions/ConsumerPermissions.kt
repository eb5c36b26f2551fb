package com.mitetro.consumer.android.permissions

import com.mitetro.common.android.permissions.PermissionNamer

enum class ConsumerPermissions(private val myFeatureName: String) : PermissionNamer {
    /**
     * permissionName returns this string verbatim, so it must match the expected key exactly.
     */
    SHOW_SPONSOR_BANNER("feature-show-sponsor-banner-android"),
    ENABLE_MC_SEND_BIRD("feature-enable-mc-send-bird-android");

    override val permissionName: String
        get() = myFeatureName
}
