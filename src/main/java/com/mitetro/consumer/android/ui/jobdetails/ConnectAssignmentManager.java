/*
 * Sends the request that connects a job assignment and reports its outcome through one shared live
 * data object. Callers observe getConnectWaitListLiveData and then trigger connectAssignment.
 * Every trigger reuses that same live data object, so the results of successive connects arrive on
 * the same stream.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentCall;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentResponse;

import javax.inject.Provider;

public class ConnectAssignmentManager {
    ApiLiveData2<ModelBase<Void>, ConsumerJobAssignment> connectWaitListLiveData;
    Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectWaitListService;

    public ConnectAssignmentManager(ApiLiveData2 connectWaitListLiveData, Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectWaitListService) {
        this.connectWaitListLiveData = connectWaitListLiveData;
        this.connectWaitListService = connectWaitListService;
    }

    public ApiLiveData2<ModelBase<Void>, ConsumerJobAssignment> getConnectWaitListLiveData() {
        return connectWaitListLiveData;
    }

    /**
     * Asks the provider for a service on every call, marks the call as authenticated and sets the
     * job id and then the assignment id as its parameters. The assignment also goes to
     * executeApiCall together with the service.
     */
    public void connectAssignment(ConsumerJobAssignment assignment) {
        ApiService<ConnectAssignmentCall, ConnectAssignmentResponse> service = connectWaitListService.get();
        service.getApiCall().setAuthenticatedCall(true);
        service.getApiCall().setParameters(assignment.getJobId(), assignment.getAssignmentId());
        connectWaitListLiveData.executeApiCall(service, assignment);
    }

}
