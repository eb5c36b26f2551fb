/*
 * Provides ConnectAssignmentManager instances. Each get() resolves a live data object from its
 * provider but passes the service provider on without resolving it. The manager therefore fetches
 * a service itself for each connect request and does not hold one fixed service.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentCall;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentResponse;

import javax.inject.Provider;

public final class ConnectAssignmentManager_Factory implements Provider<ConnectAssignmentManager> {
  private final Provider<ApiLiveData2> apiLiveData2Provider;

  private final Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectAssignmentUserServiceProvider;

  public ConnectAssignmentManager_Factory(Provider<ApiLiveData2> apiLiveData2Provider,
      Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectAssignmentUserServiceProvider) {
    this.apiLiveData2Provider = apiLiveData2Provider;
    this.connectAssignmentUserServiceProvider = connectAssignmentUserServiceProvider;
  }

  @Override
  public ConnectAssignmentManager get() {
    return newConnectAssignmentManager(apiLiveData2Provider.get(), connectAssignmentUserServiceProvider);
  }

  /**
   * Static entry point that wraps the two providers in a new factory and resolves neither of them.
   */
  public static ConnectAssignmentManager_Factory create(
      Provider<ApiLiveData2> apiLiveData2Provider,
      Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectAssignmentUserServiceProvider) {
    return new ConnectAssignmentManager_Factory(apiLiveData2Provider, connectAssignmentUserServiceProvider);
  }

  /**
   * Builds the manager directly: the first argument is an already resolved live data object, and
   * the second is a provider that the manager queries on each connect.
   */
  public static ConnectAssignmentManager newConnectAssignmentManager(
      ApiLiveData2 apiLiveData2Provider,
      Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> connectAssignmentUserServiceProvider) {
    return new ConnectAssignmentManager(apiLiveData2Provider, connectAssignmentUserServiceProvider);
  }
}
