/*
 * Supplies a BusinessDetailsViewModel to dependency injection by asking JobDetailsModule to build
 * one. The four dependency providers are stored at construction but not resolved there. When get()
 * runs, it pulls one value from each provider and passes them, with the module, to the static
 * proxy method. The proxy calls the module and rejects a null result. create() and the public
 * constructor are two equivalent ways to wire the factory.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;
import com.mitetro.consumer.android.ui.jobdetails.BusinessDetailsViewModel;
import com.mitetro.consumer.android.ui.jobdetails.ConnectAssignmentManager;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailsModule_GetBusinessDetailsViewModelFactory implements Provider<BusinessDetailsViewModel> {
  /**
   * Module instance whose getBusinessDetailsViewModel method does the actual construction. It is
   * not null-checked here, so a null module fails only when get() runs.
   */
  private final JobDetailsModule module;

  private final Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  private final Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider;

  private final Provider<ConnectAssignmentManager> connectAssignmentManagerProvider;

  private final Provider<EventBuilder> eventBuilderProvider;

  public JobDetailsModule_GetBusinessDetailsViewModelFactory(
      JobDetailsModule module,
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider,
      Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider,
      Provider<ConnectAssignmentManager> connectAssignmentManagerProvider,
      Provider<EventBuilder> eventBuilderProvider) {
    this.module = module;
    this.jobDetailsRepositoryProvider = jobDetailsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.connectAssignmentManagerProvider = connectAssignmentManagerProvider;
    this.eventBuilderProvider = eventBuilderProvider;
  }

  @Override
  public BusinessDetailsViewModel get() {
    // Each call asks all four providers again and calls the module again, so whether instances are
    // reused depends on the module and the providers. The argument order must match
    // proxyGetBusinessDetailsViewModel's parameters, where the ApiService value becomes
    // hireTradieService.
    return proxyGetBusinessDetailsViewModel(
        module,
        jobDetailsRepositoryProvider.get(),
        apiServiceProvider.get(),
        connectAssignmentManagerProvider.get(),
        eventBuilderProvider.get());
  }

  public static JobDetailsModule_GetBusinessDetailsViewModelFactory create(
      JobDetailsModule module,
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider,
      Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider,
      Provider<ConnectAssignmentManager> connectAssignmentManagerProvider,
      Provider<EventBuilder> eventBuilderProvider) {
    return
        new JobDetailsModule_GetBusinessDetailsViewModelFactory(
            module,
            jobDetailsRepositoryProvider,
            apiServiceProvider,
            connectAssignmentManagerProvider,
            eventBuilderProvider);
  }

  public static BusinessDetailsViewModel proxyGetBusinessDetailsViewModel(
      JobDetailsModule instance,
      JobDetailsRepository jobDetailsRepository,
      ApiService<HireTradieCall, HireTradieResponse> hireTradieService,
      ConnectAssignmentManager connectAssignmentManager,
      EventBuilder eventBuilder) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.getBusinessDetailsViewModel(jobDetailsRepository, hireTradieService, connectAssignmentManager, eventBuilder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
