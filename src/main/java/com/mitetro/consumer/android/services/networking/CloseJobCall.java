/*
 * Builds the request that closes a job, sent to the second API base URL. The job id always goes
 * into the post parameters, and the job's banana is added only when no user is logged in.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.consumer.android.pojo.CloseJobParams;
import com.mitetro.consumer.android.pojo.HiPagesJob;
import com.mitetro.consumer.android.services.IConsumerApis;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CloseJobCall extends ConsumerApiCall {
  private HiPagesJob myJob;

  public HiPagesJob getJob() {
    return myJob;
  }

  public void setJob(HiPagesJob job) {
    myJob = job;
  }

  @Override
  public String getBaseUrl() {
    return ApplicationRegistry.getApiSetter().getApi(1);
  }

  @Override
  protected Call createApiCall(Retrofit retrofit) {
    IConsumerApis apiInterface = retrofit.create(IConsumerApis.class);
    CloseJobParams closeJobParams = getPostServerParams(CloseJobParams.class);

    // setJob must run before the call is created, because a null job throws NullPointerException
    // here.
    closeJobParams.setJobId(myJob.getId());

    // Include the job's banana when the user is not logged in
    if (!UserAccountMgr.getInstance().isUserLoggedIn()) {
      closeJobParams.setBanana(myJob.getBanana());
    }
    return apiInterface.closeJob(closeJobParams);
  }
}
