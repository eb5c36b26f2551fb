/*
 * Provider that builds a new JobSelectRequestMgr on each get call, using the close-job ApiService
 * and the ApiLiveData2 its providers return at that moment. create wraps the providers, while
 * newJobSelectRequestMgr builds directly from instances.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.CloseJobCall;
import com.mitetro.consumer.android.services.networking.CloseJobResponse;

import javax.inject.Provider;

public final class JobSelectRequestMgr_Factory implements Provider<JobSelectRequestMgr> {
  private final Provider<ApiService<CloseJobCall, CloseJobResponse>> serviceProvider;

  /**
   * Raw ApiLiveData2 provider; its value becomes the LiveData through which the manager reports
   * close-job results.
   */
  private final Provider<ApiLiveData2> apiLiveDataProvider;

  public JobSelectRequestMgr_Factory(
      Provider<ApiService<CloseJobCall, CloseJobResponse>> serviceProvider,
      Provider<ApiLiveData2> apiLiveDataProvider) {
    this.serviceProvider = serviceProvider;
    this.apiLiveDataProvider = apiLiveDataProvider;
  }

  @Override
  public JobSelectRequestMgr get() {
    // Whether two managers share a service or a LiveData depends only on what the two providers
    // return on each call.
    return new JobSelectRequestMgr(serviceProvider.get(), apiLiveDataProvider.get());
  }

  public static JobSelectRequestMgr_Factory create(
      Provider<ApiService<CloseJobCall, CloseJobResponse>> serviceProvider,
      Provider<ApiLiveData2> apiLiveDataProvider) {
    return new JobSelectRequestMgr_Factory(serviceProvider, apiLiveDataProvider);
  }

  public static JobSelectRequestMgr newJobSelectRequestMgr(
      ApiService<CloseJobCall, CloseJobResponse> service, ApiLiveData2 apiLiveData) {
    return new JobSelectRequestMgr(service, apiLiveData);
  }
}
