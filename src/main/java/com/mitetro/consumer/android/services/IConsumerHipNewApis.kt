/*
 * Declares Retrofit endpoints for job category suggestions and job connection data. Each one fills
 * a single path segment, appends a query map built by the caller, and wraps its response body in
 * ModelBase.
 */
package com.mitetro.consumer.android.services

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.consumer.android.pojo.AssistedJobCategory
import com.mitetro.consumer.android.pojo.JobConnectionData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface IConsumerHipNewApis {

    /**
     * With encoded = true, Retrofit puts the search term into the path without URL-encoding it.
     */
    @GET("job-category-suggestions/{SEARCH_TERM}")
    fun fetchAssistedJobCategory(
            @Path("SEARCH_TERM", encoded = true) searchTerm: String,
            @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<ModelBase<List<AssistedJobCategory>>>

    @GET("connections/{JOB_ASSIGNMENT_ID}")
    fun getJobConnectionData(
            @Path("JOB_ASSIGNMENT_ID", encoded = true) jobAssignmentId: String,
            @QueryMap params: Map<String, @JvmSuppressWildcards Any>
    ): Call<ModelBase<JobConnectionData>>
}
