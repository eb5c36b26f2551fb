/*
 * Builds the Retrofit call for job category suggestions. The caller first sets the search term,
 * then createApiCall sends that term as the path segment along with the server parameters from
 * ConsumerApiCall.
 */
package com.mitetro.consumer.android.services.networking

import com.mitetro.common.android.ApplicationRegistry
import com.mitetro.consumer.android.services.IConsumerHipNewApis
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Fetches assisted job category suggestions.
 */
public class AssistedJobCategoryCall
 : ConsumerApiCall() {

    private var mySearchTerm = ""

    // Returns this so calls can be chained; if it is never called, the search term stays empty.
    fun setSearchTerm(term: String) : ConsumerApiCall {
        mySearchTerm = term
        return this
    }

    override fun getBaseUrl(): String {
        // Combined HIP new API
        return  ApplicationRegistry.getApiSetter().getApi(2)
    }

    override fun createApiCall(retrofit: Retrofit): Call<*> {
        return retrofit.create(IConsumerHipNewApis::class.java)
                .fetchAssistedJobCategory(mySearchTerm, params)
    }

    // Each read copies createServerParams into a new insertion-ordered map.
    private val params: Map<String, Any>
        get() {
            val params: MutableMap<String, Any> = LinkedHashMap()
            val serverParams = createServerParams()
            params.putAll(serverParams)

            return params
        }

}
