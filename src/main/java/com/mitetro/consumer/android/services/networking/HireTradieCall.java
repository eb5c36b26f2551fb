/*
 * Builds the request that hires the business named by a job assignment, against the second API
 * base URL. The assignment supplies the job and assignment ids, and the notify-others flag is sent
 * as "1" or "0". The job object is read only when no user is logged in, to attach its banana.
 * HireTradieResponse reads the same assignment back to update local rows.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.pojo.HireTradieParams;
import com.mitetro.consumer.android.services.IConsumerApis;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HireTradieCall extends ConsumerApiCall {
  private ConsumerJobAssignment myJobAssignment;
  private HiPagesJob myJob;
  private boolean myIsNotifyingOthers;

  public HiPagesJob getJob() {
    return myJob;
  }

  public void setJob(HiPagesJob jobTaskMap) {
    myJob = jobTaskMap;
  }

  public ConsumerJobAssignment getJobAssignment() {
    return myJobAssignment;
  }

  public void setJobAssignment(ConsumerJobAssignment jobAssignment) {
    myJobAssignment = jobAssignment;
  }

  public boolean isNotifyingOthers() {
    return myIsNotifyingOthers;
  }

  public void setNotifyingOthers(boolean notifyingOthers) {
    myIsNotifyingOthers = notifyingOthers;
  }

  @Override
  public String getBaseUrl() {
    return ApplicationRegistry.getApiSetter().getApi(1);
  }

  @Override
  protected Call createApiCall(Retrofit retrofit) {
    IConsumerApis apiInterface = retrofit.create(IConsumerApis.class);
    HireTradieParams hireTradieParams = getPostServerParams(HireTradieParams.class);

    // setJobAssignment must run first, because a null assignment throws NullPointerException here;
    // for example, notifyingOthers true sends "1".
    hireTradieParams
      .setJobId(myJobAssignment.getJobId())
      .setAssignmentId(myJobAssignment.getAssignmentId())
      .setNotifyOthers(myIsNotifyingOthers ? "1" : "0");

    // Include the job's banana when the user is not logged in
    if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
      hireTradieParams.setBanana(myJob.getBanana());
    }

    return apiInterface.hireTradie(hireTradieParams);
  }
}
