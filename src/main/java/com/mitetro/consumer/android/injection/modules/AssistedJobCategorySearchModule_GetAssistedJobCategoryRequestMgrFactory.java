/*
 * Supplies the assisted job category request manager by handing the module method the ApiService
 * provider itself. create() or the constructor keeps the module and the provider. get() forwards
 * both to the static proxy, which calls getAssistedJobCategoryRequestMgr and throws if it returns
 * null.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall;
import com.mitetro.consumer.android.ui.assistedjob.IAssistedJobCategoryRequestMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory implements Provider {
  private final AssistedJobCategorySearchModule module;

  private final Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider;

  public AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory(
      AssistedJobCategorySearchModule module,
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider) {
    this.module = module;
    this.getAssistedJobCategoryApiServiceProvider = getAssistedJobCategoryApiServiceProvider;
  }

  @Override
  public IAssistedJobCategoryRequestMgr get() {
    // Unlike the other factories here, the provider is passed on without calling get(), so this
    // factory never creates an ApiService itself. When, and how often, a service is obtained is
    // left to the request manager.
    return proxyGetAssistedJobCategoryRequestMgr(module, getAssistedJobCategoryApiServiceProvider);
  }

  public static AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory create(
      AssistedJobCategorySearchModule module,
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiServiceProvider) {
    return new AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory(module, getAssistedJobCategoryApiServiceProvider);
  }

  public static IAssistedJobCategoryRequestMgr proxyGetAssistedJobCategoryRequestMgr(
      AssistedJobCategorySearchModule instance,
      Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> getAssistedJobCategoryApiService) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.getAssistedJobCategoryRequestMgr(getAssistedJobCategoryApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
