/*
 * Assembles an AssistedJobCategoryViewModel from an AssistedJobCategorySearchModule and an
 * ApiService typed on AssistedJobCategoryCall and VoidResponse. The component keeps the module and
 * an ApiService provider that is not wrapped in DoubleCheck. Each getAssistedJobCategoryViewModel
 * call asks the module again for an IAssistedJobCategoryRequestMgr, handing it the provider rather
 * than a service instance, and wraps that manager in a newly constructed view model. No view model
 * is cached, so repeated calls yield distinct view models.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.VoidResponse_Factory;
import com.mitetro.consumer.android.injection.modules.AssistedJobCategorySearchModule;
import com.mitetro.consumer.android.injection.modules.AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory;
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall;
import com.mitetro.consumer.android.services.networking.AssistedJobCategoryCall_Factory;
import com.mitetro.consumer.android.ui.assistedjob.AssistedJobCategoryViewModel;
import com.mitetro.consumer.android.ui.assistedjob.IAssistedJobCategoryRequestMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssistedJobCategorySearchComponent
    implements AssistedJobCategorySearchComponent {
  /**
   * Kept in a field because the request manager is obtained on demand at each view model request,
   * not during initialize.
   */
  private final AssistedJobCategorySearchModule assistedJobCategorySearchModule;

  /**
   * Left without DoubleCheck, so this component adds no caching on top of the factory built from
   * the call and response factories.
   */
  private Provider<ApiService<AssistedJobCategoryCall, VoidResponse>> apiServiceProvider;

  private DaggerAssistedJobCategorySearchComponent(
      AssistedJobCategorySearchModule assistedJobCategorySearchModuleParam) {
    this.assistedJobCategorySearchModule = assistedJobCategorySearchModuleParam;
    initialize(assistedJobCategorySearchModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AssistedJobCategorySearchComponent create() {
    return new Builder().build();
  }

  /**
   * Passes the provider itself, so the manager decides when and how often it obtains an
   * ApiService.
   */
  private IAssistedJobCategoryRequestMgr getIAssistedJobCategoryRequestMgr() {
    return AssistedJobCategorySearchModule_GetAssistedJobCategoryRequestMgrFactory
        .proxyGetAssistedJobCategoryRequestMgr(
        assistedJobCategorySearchModule, apiServiceProvider);
  }

  private void initialize(final AssistedJobCategorySearchModule assistedJobCategorySearchModuleParam) {
    this.apiServiceProvider = ApiService_Factory.create(AssistedJobCategoryCall_Factory.create(),
        VoidResponse_Factory.create());
  }

  @Override
  public AssistedJobCategoryViewModel getAssistedJobCategoryViewModel() {
    // Constructed with new on each call, so two calls never return the same view model.
    return new AssistedJobCategoryViewModel(getIAssistedJobCategoryRequestMgr());
  }

  public static final class Builder {
    private AssistedJobCategorySearchModule assistedJobCategorySearchModule;

    private Builder() {}

    public Builder assistedJobCategorySearchModule(
        AssistedJobCategorySearchModule assistedJobCategorySearchModule) {
      this.assistedJobCategorySearchModule =
          Preconditions.checkNotNull(assistedJobCategorySearchModule);
      return this;
    }

    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    public AssistedJobCategorySearchComponent build() {
      // A default module is created when none was supplied, so create() works without any setup.
      if (assistedJobCategorySearchModule == null) {
        this.assistedJobCategorySearchModule = new AssistedJobCategorySearchModule();
      }
      return new DaggerAssistedJobCategorySearchComponent(assistedJobCategorySearchModule);
    }
  }
}
