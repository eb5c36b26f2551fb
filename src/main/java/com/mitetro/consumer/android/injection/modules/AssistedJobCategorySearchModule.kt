/*
 * Builds the assisted job category request manager from a provider of the category API service and
 * returns it behind its interface.
 */
package com.mitetro.consumer.android.injection.modules

import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryRequestMgr
import com.mitetro.consumer.android.ui.assistedjob.IAssistedJobCategoryRequestMgr

import javax.inject.Provider

class AssistedJobCategorySearchModule {

    /**
     * The Provider itself is passed, not a service instance, so the manager can obtain the service
     * when it needs it; callers see only IAssistedJobCategoryRequestMgr.
     */
    fun getAssistedJobCategoryRequestMgr(getAssistedJobCategoryApiService: Provider<ApiService<AssistedJobCategoryCall, VoidResponse>>): IAssistedJobCategoryRequestMgr {
        return AssistedJobCategoryRequestMgr(getAssistedJobCategoryApiService)
    }
}
