/*
 * Builds the request that connects a waitlisted business assignment to a job, against the first
 * API base URL. setParameters stores the job and assignment ids, and createApiCall adds them to
 * the common server parameters under payload keys.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.services.IApiInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ConnectAssignmentCall extends ConsumerApiCall {
  private static final String PAYLOAD_JOB_ID_KEY = "payload[job_id]";
  private static final String PAYLOAD_ASSIGNMENT_ID_KEY = "payload[assignment_id]";
  private String myJobId;
  private String myAssignmentId;

  @Override
  public String getBaseUrl() {
    return ApplicationRegistry.getApiSetter().getApi(0);
  }

  public String getAssignmentId() {
    return myAssignmentId;
  }

  /**
   * Both ids must be set before the call is created; ConnectAssignmentResponse later reads the
   * assignment id back to update the local row.
   */
  public void setParameters(String jobId, String assignmentID) {
    myJobId = jobId;
    myAssignmentId = assignmentID;
  }

  @Override
  protected Call createApiCall(Retrofit retrofit) {
    IApiInterface apiInterface = retrofit.create(IApiInterface.class);
    return apiInterface.connnectWaitlistedBusiness(createQueryParams());
  }

  private Map<String, Object> createQueryParams() {
    Map<String, Object> serverParams = createServerParams();
    serverParams.put(PAYLOAD_JOB_ID_KEY, myJobId);
    serverParams.put(PAYLOAD_ASSIGNMENT_ID_KEY, myAssignmentId);

    return serverParams;
  }
}
