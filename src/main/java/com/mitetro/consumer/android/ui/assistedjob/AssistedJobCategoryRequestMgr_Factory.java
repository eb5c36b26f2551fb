/*
 * Builds AssistedJobCategoryRequestMgr instances for dependency injection. create wraps a provider
 * of the assisted job category ApiService, and both get() and the static
 * newAssistedJobCategoryRequestMgr produce a new manager on every call. The provider is passed
 * through as is, so the manager itself decides when to resolve the service.
 */
package com.mitetro.consumer.android.ui.assistedjob;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall;

import javax.inject.Provider;

public final class AssistedJobCategoryRequestMgr_Factory implements Provider<AssistedJobCategoryRequestMgr> {
  private final Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider;

  public AssistedJobCategoryRequestMgr_Factory(
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider) {
    this.getAssistedJobCategoryApiServiceProvider = getAssistedJobCategoryApiServiceProvider;
  }

  @Override
  public AssistedJobCategoryRequestMgr get() {
    // Passes the provider, not a resolved ApiService, so no service is obtained here. Routing
    // through the static builder keeps get() and direct callers constructing the manager the same
    // way.
    return newAssistedJobCategoryRequestMgr(getAssistedJobCategoryApiServiceProvider);
  }

  public static AssistedJobCategoryRequestMgr_Factory create(
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider) {
    return new AssistedJobCategoryRequestMgr_Factory(getAssistedJobCategoryApiServiceProvider);
  }

  public static AssistedJobCategoryRequestMgr newAssistedJobCategoryRequestMgr(
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider) {
    return new AssistedJobCategoryRequestMgr(getAssistedJobCategoryApiServiceProvider);
  }
}
