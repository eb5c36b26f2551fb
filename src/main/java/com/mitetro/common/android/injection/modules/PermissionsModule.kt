/*
 * Dagger module supplying a singleton PermissionsController built from the application and a
 * feature-flag service. The secondary constructor defaults that service to a
 * GrowthbookFeatureFlagService keyed by a string resource. The primary constructor lets callers
 * pass another service.
 */
package com.mitetro.common.android.injection.modules

import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.PermissionsController
import com.mitetro.common.android.R
import com.mitetro.common.android.services.FeatureFlagService
import com.mitetro.common.android.services.featureFlagging.GrowthbookFeatureFlagService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PermissionsModule(val application: HipApplication, private val service: FeatureFlagService) {
    constructor(application: HipApplication) : this(
        application,
        GrowthbookFeatureFlagService(application, application.getString(R.string.growthbook_client_key))
    )

    /**
     * Singleton scope makes Dagger run this getter once per component. Each direct read outside
     * Dagger builds a fresh controller wired to the same service.
     */
    @get:Singleton @get:Provides internal val permissionsController: PermissionsController
        get() {
            val permissions = PermissionsController(application)
            permissions.setFeatureFlagService(service)
            return permissions
        }
}
