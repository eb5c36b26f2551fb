/*
 * Builds AssistedJobCategoryViewModel instances for dependency injection. create stores a provider
 * of the request manager interface, and get() resolves it and wraps the result in a new view model
 * on every call.
 */
package com.mitetro.consumer.android.ui.assistedjob;

import javax.inject.Provider;

public final class AssistedJobCategoryViewModel_Factory implements Provider<AssistedJobCategoryViewModel> {
  private final Provider<IAssistedJobCategoryRequestMgr> assistedJobCategoryRequestMgrProvider;

  public AssistedJobCategoryViewModel_Factory(
      Provider<IAssistedJobCategoryRequestMgr> assistedJobCategoryRequestMgrProvider) {
    this.assistedJobCategoryRequestMgrProvider = assistedJobCategoryRequestMgrProvider;
  }

  @Override
  public AssistedJobCategoryViewModel get() {
    // Resolves the provider at each call, so the view model receives a manager instance rather
    // than a provider.
    return newAssistedJobCategoryViewModel(assistedJobCategoryRequestMgrProvider.get());
  }

  public static AssistedJobCategoryViewModel_Factory create(
      Provider<IAssistedJobCategoryRequestMgr> assistedJobCategoryRequestMgrProvider) {
    return new AssistedJobCategoryViewModel_Factory(assistedJobCategoryRequestMgrProvider);
  }

  public static AssistedJobCategoryViewModel newAssistedJobCategoryViewModel(
      IAssistedJobCategoryRequestMgr assistedJobCategoryRequestMgr) {
    return new AssistedJobCategoryViewModel(assistedJobCategoryRequestMgr);
  }
}
