/*
 * Runs a category search by taking an ApiService from the provider, setting the search term on its
 * call, and executing it to get a Single of ModelBase wrapping an AssistedJobCategory array. The
 * service is fetched through Provider.get() on every search, before the term is set.
 */
package com.mitetro.consumer.android.ui.assistedjob

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import com.mitetro.consumer.android.pojo.AssistedJobCategory
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall

import io.reactivex.Single

import javax.inject.Provider

class AssistedJobCategoryRequestMgr(
        private val getAssistedJobCategoryApiService: Provider<ApiService<AssistedJobCategoryCall, VoidResponse>>
) : IAssistedJobCategoryRequestMgr {
    override fun search(searchTerm: String): Single<ModelBase<Array<AssistedJobCategory>>> {

        return getAssistedJobCategoryApiService.get().also { apiService ->
            apiService.apiCall.setSearchTerm(searchTerm)
        }.executeWithModelbaseObservable(Array<AssistedJobCategory>::class.java)
    }

}
