/*
 * Sends close-job requests through an ApiService and reports their outcome through the
 * ApiLiveData2 given at construction.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.networking.CloseJobCall;
import com.mitetro.consumer.android.services.networking.CloseJobResponse;

public class JobSelectRequestMgr {

    /**
     * The raw ApiLiveData2 from the constructor is stored here without a type check; observers
     * read close-job results from it.
     */
    ApiLiveData2<ModelBase<HiPagesJob>, HiPagesJob> myCloseJobLiveData;
    private ApiService<CloseJobCall, CloseJobResponse> myCloseApiService;

    public JobSelectRequestMgr(ApiService<CloseJobCall, CloseJobResponse> closeApiService,
                               ApiLiveData2 closeJobLiveData)
    {
        myCloseApiService = closeApiService;
        myCloseJobLiveData = closeJobLiveData;
    }

    public ApiLiveData2<ModelBase<HiPagesJob>, HiPagesJob> getCloseJobLiveData() {

        return myCloseJobLiveData;
    }

    public void closeJob(HiPagesJob job) {

        // The job is set on the service's call object first so that the call executed next carries
        // it; the same job is also passed to executeApiCall.
        myCloseApiService.getApiCall().setJob(job);
        myCloseJobLiveData.executeApiCall(myCloseApiService, job);
    }
}
