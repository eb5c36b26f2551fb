/*
 * Builds an ApiServiceComponent through a builder that takes an optional ApiServiceModule and
 * creates a default module when none is given. The constructor wires one provider that asks the
 * module for the service, passing it factories for the HireTradieCall and HireTradieResponse
 * types. That provider caches its first result, so every provideHireApiService call on the same
 * component returns one shared instance.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.injection.modules.ApiServiceModule;
import com.mitetro.consumer.android.injection.modules.ApiServiceModule_ProvideHireCallFactory;
import com.mitetro.consumer.android.services.networking.HireTradieCall_Factory;
import com.mitetro.consumer.android.services.networking.HireTradieResponse_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApiServiceComponent implements ApiServiceComponent {
  /**
   * Wrapped in DoubleCheck, so the module method runs on the first get only and later gets return
   * that result.
   */
  private Provider<ApiService> provideHireCallProvider;

  private DaggerApiServiceComponent(ApiServiceModule apiServiceModuleParam) {

    initialize(apiServiceModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiServiceComponent create() {
    return new Builder().build();
  }

  private void initialize(final ApiServiceModule apiServiceModuleParam) {
    this.provideHireCallProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideHireCallFactory.create(
                apiServiceModuleParam,
                HireTradieCall_Factory.create(),
                HireTradieResponse_Factory.create()));
  }

  @Override
  public ApiService provideHireApiService() {
    return provideHireCallProvider.get();
  }

  public static final class Builder {
    private ApiServiceModule apiServiceModule;

    private Builder() {}

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }

    public ApiServiceComponent build() {
      // A default module is created when the caller never supplied one, which is why create()
      // needs no setup.
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerApiServiceComponent(apiServiceModule);
    }
  }
}
