/*
 * Declares how job assignments of type T are fetched as Observables: one by job id, or many from a
 * JobQueryBuilder or a prepared Query.
 */
package com.mitetro.common.android.leadmanagement.fetchers

import com.mitetro.common.android.pojo.JobAssignment
import com.stonecraft.datastore.interaction.Query

import io.reactivex.Observable

public interface JobFetcher<T : JobAssignment> {

    fun getJob(jobId : String): Observable<T>

    fun getJobs(builder: JobQueryBuilder) : Observable<Array<T>>

    fun getJobs(query : Query) : Observable<Array<T>>
}
