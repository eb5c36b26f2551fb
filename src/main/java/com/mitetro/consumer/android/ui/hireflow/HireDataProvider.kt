package com.mitetro.consumer.android.ui.hireflow

import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.consumer.android.pojo.HiPagesJob

import io.reactivex.Observable

import javax.inject.Provider

/**
 * This service provider handles sending the actual hire.
 */
class HireDataProvider(private var hireCallService: Provider<ApiService<HireTradieCall, HireTradieResponse>>) {
    /**
     * Hire and notify-others results go to separate live data so observers can tell which request
     * a result belongs to.
     */
    val hireLiveData: ApiLiveData2<ModelBase<HiPagesJob>, Void> = ApiLiveData2()
    val notifyOthersLiveData: ApiLiveData2<ModelBase<HiPagesJob>, Void> = ApiLiveData2()

    /**
     * Ask this provider to send the hire assignment to the given tradie. We return an
     * observable here used to feed the live data at the end of the chain.
     */
    fun sendHire(assignmentId:String, jobId:String): Observable<ModelBase<HiPagesJob>> {
        val service = hireCallService.get()
        service.getApiCall().assignmentId = assignmentId
        service.getApiCall().jobId = jobId
        // Ids must be set on the call before execution, since createApiCall reads them when
        // building the request.
        return hireLiveData.executeApiCall(service)
    }

    /**
     * Send the hire call flagged to notify the other tradies on the job. The returned
     * observable feeds the notify others live data.
     */
    fun notifyOthers(assignmentId: String, jobId: String): Observable<ModelBase<HiPagesJob>> {
        val service: ApiService<HireTradieCall, HireTradieResponse> = hireCallService.get()
        service.getApiCall().assignmentId = assignmentId
        service.getApiCall().jobId = jobId
        // This flag is the only difference from sendHire; it makes the call send notifyOthers as
        // "1" instead of "0".
        service.getApiCall().isNotifyingOthers = true
        return notifyOthersLiveData.executeApiCall(service)
    }
}
