/*
 * Dagger component that assembles HireFlowViewModel instances. The builder supplies or defaults a
 * JobsModule and a CommonModule, and the constructor stores both and creates one ApiService
 * provider. Each getHireFlowViewModel call builds a new view model from two parts: a new
 * HireDataProvider wrapping that shared provider, and a job details repository taken from the jobs
 * module using the common module's datastore.
 */
package com.mitetro.consumer.android.ui.hireflow;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_GetDatastoreFactory;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.consumer.android.injection.modules.JobsModule;
import com.mitetro.consumer.android.injection.modules.JobsModule_GetJobDetailsRepositoryFactory;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHireFlowComponent implements HireFlowComponent {
  private final JobsModule jobsModule;

  private final CommonModule commonModule;

  // Created once in initialize and shared by every HireDataProvider this component builds; the
  // provider itself is handed on, not an ApiService instance.
  private Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider;

  private DaggerHireFlowComponent(JobsModule jobsModuleParam, CommonModule commonModuleParam) {
    this.commonModule = commonModuleParam;
    this.jobsModule = jobsModuleParam;
    // initialize runs after both modules are stored; it reads neither parameter and only builds
    // the API service provider from the call and response factories.
    initialize(jobsModuleParam, commonModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Shortcut for a component built with default JobsModule and CommonModule instances.
  public static HireFlowComponent create() {
    return new Builder().build();
  }

  private HireDataProvider getHireDataProvider() {
    return new HireDataProvider(apiServiceProvider);
  }

  private JobDetailsRepository getJobDetailsRepository() {
    // Not cached: each call asks the jobs module for a repository, passing a datastore fetched
    // from the common module at that moment.
    return JobsModule_GetJobDetailsRepositoryFactory.proxyGetJobDetailsRepository(jobsModule, CommonModule_GetDatastoreFactory.proxyGetDatastore(commonModule));
  }

  private void initialize(final JobsModule jobsModuleParam, final CommonModule commonModuleParam) {
    this.apiServiceProvider = ApiService_Factory.create(HireTradieCall_Factory.create(), HireTradieResponse_Factory.create());
  }

  @Override
  public HireFlowViewModel getHireFlowViewModel() {
    return new HireFlowViewModel(getHireDataProvider(), getJobDetailsRepository());
  }

  public static final class Builder {
    private JobsModule jobsModule;

    private CommonModule commonModule;

    private Builder() {
    }

    public Builder commonModule(CommonModule commonModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a module can be
      // replaced but never cleared.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder jobsModule(JobsModule jobsModule) {
      this.jobsModule = Preconditions.checkNotNull(jobsModule);
      return this;
    }

    public HireFlowComponent build() {
      // A module that was never set falls back to a new instance made with its no-argument
      // constructor.
      if (jobsModule == null) {
        this.jobsModule = new JobsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerHireFlowComponent(jobsModule, commonModule);
    }
  }
}
