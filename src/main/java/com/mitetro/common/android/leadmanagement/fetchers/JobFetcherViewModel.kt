/*
 * Declares a view model that loads jobs from a JobQueryBuilder and exposes them as LiveData and as
 * a lifecycle-aware stream of API state wrappers.
 */
package com.mitetro.common.android.leadmanagement.fetchers

import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.services.networking.ApiStateObserver
import com.mitetro.common.android.utils.LifecycleSubject

public interface JobFetcherViewModel <T : JobAssignment>{

    val jobAssignmentsLiveData: MutableLiveData<Array<T>>

    val jobAssignmentsObservable: LifecycleSubject<ApiStateObserver<Array<T>, Void>>

    fun dispose()

    fun loadJobs(builder: JobQueryBuilder)
}
