/*
 * Builds the object graph behind the job details screens. The builder collects three modules and
 * fills in defaults for any left unset, and the constructor stores them and wires the providers
 * once in initialize. Each view model accessor then assembles its dependencies on demand. The job
 * details repository, the Snowplow and Firebase tracker creators and the tracking adapter factory
 * are memoized, so every call on one component shares them. Request managers, API services,
 * connect-assignment managers and event builders are built fresh on each call.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory;
import com.mitetro.common.android.EventTracking.TrackerCreators.AmplitudeEventTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.BranchTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.BrazeTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.FirebaseTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.GoogleAnalyticsTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.SnowplowTrackerCreator;
import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_GetDatastoreFactory;
import com.mitetro.common.android.injection.modules.CommonModule_ProvideApiLiveData2Factory;
import com.mitetro.common.android.injection.modules.EventTrackingModule;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetEventBuilderFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetFirebaseTrackerCreatorFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_TrackingAdapterFactoryFactory;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.ApiService_MembersInjector;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule_GetBusinessDetailsViewModelFactory;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule_GetJobCentreViewModelFactory;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule_GetJobDetailsRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule_GetJobSelectRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.JobDetailsModule_GetSelectJobViewModelFactory;
import com.mitetro.consumer.android.services.networking.CloseJobCall;
import com.mitetro.consumer.android.services.networking.CloseJobResponse;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentCall;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentCall_Factory;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentResponse;
import com.mitetro.consumer.android.services.networking.ConnectAssignmentResponse_Factory;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;
import com.mitetro.consumer.android.ui.jobSelect.JobCentreViewModel;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectRequestMgr;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectViewModel;
import com.mitetro.consumer.android.ui.jobdetails.BusinessDetailsViewModel;
import com.mitetro.consumer.android.ui.jobdetails.ConnectAssignmentManager;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsViewModel;
import com.stonecraft.datastore.Datastore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ClassFinalWithAllPrivateCtors"
})
public final class DaggerJobDetailsComponent implements JobDetailsComponent {
  // Unscoped: each get() builds a new ApiService with a new ConnectAssignmentCall and a new
  // response bound to the datastore. ConnectAssignmentManager receives this provider itself, so it
  // can ask for further services.
  private Provider<ApiService<ConnectAssignmentCall, ConnectAssignmentResponse>> apiServiceProvider;

  // Unscoped: each response is built from whatever getDatastoreProvider returns at that moment.
  private Provider<ConnectAssignmentResponse> connectAssignmentResponseProvider;

  // Not wrapped in DoubleCheck, so each get() asks CommonModule again. Whether that yields the
  // same Datastore is up to the module.
  private Provider<Datastore> getDatastoreProvider;

  private Provider<FirebaseTrackerCreator> getFirebaseTrackerCreatorProvider;

  // Memoized, so there is one repository per component, shared by jobDetailsViewModel and
  // businessDetailsViewModel.
  private Provider<JobDetailsRepository> getJobDetailsRepositoryProvider;

  // Kept as a field because the accessors call module methods directly rather than through
  // providers.
  private final JobDetailsModule jobDetailsModule;

  private Provider<SnowplowTrackerCreator> getSnowplowTrackerCreator$common_releaseProvider;

  private final CommonModule commonModule;

  private Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider;

  private final EventTrackingModule eventTrackingModule;

  // Only Builder.build calls this, and it passes non-null modules. initialize has to run here
  // because every accessor reads provider fields that it sets.
  private DaggerJobDetailsComponent(JobDetailsModule jobDetailsModuleParam, CommonModule commonModuleParam, EventTrackingModule eventTrackingModuleParam) {
    this.jobDetailsModule = jobDetailsModuleParam;
    this.commonModule = commonModuleParam;
    this.eventTrackingModule = eventTrackingModuleParam;
    initialize(jobDetailsModuleParam, commonModuleParam, eventTrackingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static JobDetailsComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private ApiService<CloseJobCall, CloseJobResponse> getApiServiceOfCloseJobCallAndCloseJobResponse(
      ) {
    // The constructor gets one new call and response pair. injectApiService then sets a second new
    // pair on the same instance, so the returned service holds the second pair.
    return injectApiService(ApiService_Factory.newApiService(new CloseJobCall(), new CloseJobResponse()));
  }

  private JobSelectRequestMgr getJobSelectRequestMgr() {
    // Builds a new manager, a new close-job service and an ApiLiveData2 from the module on every
    // call; nothing is cached.
    return new JobSelectRequestMgr(getApiServiceOfCloseJobCallAndCloseJobResponse(), CommonModule_ProvideApiLiveData2Factory.proxyProvideApiLiveData2(commonModule));
  }

  @SuppressWarnings("unchecked")
  private ApiService<HireTradieCall, HireTradieResponse> getApiServiceOfHireTradieCallAndHireTradieResponse(
      ) {
    return injectApiService2(ApiService_Factory.newApiService(new HireTradieCall(), new HireTradieResponse()));
  }

  private ConnectAssignmentManager getConnectAssignmentManager() {
    // Receives the API service provider rather than a service, so each get() it makes yields a new
    // connect-assignment service.
    return new ConnectAssignmentManager(CommonModule_ProvideApiLiveData2Factory.proxyProvideApiLiveData2(commonModule), apiServiceProvider);
  }

  private EventBuilder getEventBuilder() {
    // The first call forces the tracking adapter factory, and with it the scoped tracker creators,
    // to be built. Later calls reuse that factory, but the module returns a new EventBuilder each
    // time.
    return EventTrackingModule_GetEventBuilderFactory.proxyGetEventBuilder(eventTrackingModule, trackingAdapterFactoryProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final JobDetailsModule jobDetailsModuleParam,
      final CommonModule commonModuleParam, final EventTrackingModule eventTrackingModuleParam) {
    this.getJobDetailsRepositoryProvider = DoubleCheck.provider(JobDetailsModule_GetJobDetailsRepositoryFactory.create(jobDetailsModuleParam));
    // Assignment order matters. The response provider captures getDatastoreProvider, the API
    // service provider captures the response provider, and the adapter factory captures both
    // tracker creator providers. Assigning a dependent provider first would capture a null.
    this.getDatastoreProvider = CommonModule_GetDatastoreFactory.create(commonModuleParam);
    this.connectAssignmentResponseProvider = ConnectAssignmentResponse_Factory.create(getDatastoreProvider);
    this.apiServiceProvider = ApiService_Factory.create(ConnectAssignmentCall_Factory.create(), connectAssignmentResponseProvider);
    this.getSnowplowTrackerCreator$common_releaseProvider = DoubleCheck.provider(EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory.create(eventTrackingModuleParam));
    this.getFirebaseTrackerCreatorProvider = DoubleCheck.provider(EventTrackingModule_GetFirebaseTrackerCreatorFactory.create(eventTrackingModuleParam));
    // Nothing here is constructed until trackingAdapterFactoryProvider.get() is first called. The
    // Snowplow and Firebase creators are scoped. The Google Analytics, Braze, Amplitude and
    // Branch creator factories are not wrapped here.
    this.trackingAdapterFactoryProvider = DoubleCheck.provider(EventTrackingModule_TrackingAdapterFactoryFactory.create(eventTrackingModuleParam, getSnowplowTrackerCreator$common_releaseProvider, getFirebaseTrackerCreatorProvider, GoogleAnalyticsTrackerCreator_Factory.create(), BrazeTrackerCreator_Factory.create(), AmplitudeEventTrackerCreator_Factory.create(), BranchTrackerCreator_Factory.create()));
  }

  @Override
  public JobDetailsViewModel jobDetailsViewModel() {
    // Returns a new view model on each call, but every one shares the component's single
    // repository.
    return new JobDetailsViewModel(getJobDetailsRepositoryProvider.get());
  }

  @Override
  public JobSelectViewModel jobSelectViewModel() {
    // Gets the job select repository through a direct module call, so it is not memoized. The
    // request manager is also built fresh.
    return JobDetailsModule_GetSelectJobViewModelFactory.proxyGetSelectJobViewModel(jobDetailsModule, JobDetailsModule_GetJobSelectRepositoryFactory.proxyGetJobSelectRepository(jobDetailsModule), getJobSelectRequestMgr());
  }

  @Override
  public JobCentreViewModel jobCentreViewModel() {
    // Delegates entirely to the module and uses no component state.
    return JobDetailsModule_GetJobCentreViewModelFactory.proxyGetJobCentreViewModel(jobDetailsModule);
  }

  @Override
  public BusinessDetailsViewModel businessDetailsViewModel() {
    // Arguments go to the module in the order repository, hire-tradie service, connect-assignment
    // manager, event builder. Each call builds a new service, manager and event builder, and
    // shares only the repository and the tracking adapter factory.
    return JobDetailsModule_GetBusinessDetailsViewModelFactory.proxyGetBusinessDetailsViewModel(jobDetailsModule, getJobDetailsRepositoryProvider.get(), getApiServiceOfHireTradieCallAndHireTradieResponse(), getConnectAssignmentManager(), getEventBuilder());
  }

  // Sets the call and response fields after construction, overwriting the pair passed to the
  // constructor. It returns the same instance.
  private ApiService<CloseJobCall, CloseJobResponse> injectApiService(
      ApiService<CloseJobCall, CloseJobResponse> instance) {
    ApiService_MembersInjector.injectMyApiCall(instance, new CloseJobCall());
    ApiService_MembersInjector.injectMyApiResponse(instance, new CloseJobResponse());
    return instance;
  }

  // Works like injectApiService, but with a new HireTradieCall and HireTradieResponse.
  private ApiService<HireTradieCall, HireTradieResponse> injectApiService2(
      ApiService<HireTradieCall, HireTradieResponse> instance) {
    ApiService_MembersInjector.injectMyApiCall(instance, new HireTradieCall());
    ApiService_MembersInjector.injectMyApiResponse(instance, new HireTradieResponse());
    return instance;
  }

  // Setters reject null with a NullPointerException from Preconditions and return the builder for
  // chaining.
  public static final class Builder {
    private CommonModule commonModule;

    private EventTrackingModule eventTrackingModule;

    private JobDetailsModule jobDetailsModule;

    private Builder() {
    }

    public Builder jobDetailsModule(JobDetailsModule jobDetailsModule) {
      this.jobDetailsModule = Preconditions.checkNotNull(jobDetailsModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder eventTrackingModule(EventTrackingModule eventTrackingModule) {
      this.eventTrackingModule = Preconditions.checkNotNull(eventTrackingModule);
      return this;
    }

    /**
     * Any module not supplied is replaced by a default-constructed one, so create() equals
     * builder().build(). Two build calls on one builder give two components with separate memoized
     * providers but the same module instances.
     */
    public JobDetailsComponent build() {
      if (jobDetailsModule == null) {
        this.jobDetailsModule = new JobDetailsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (eventTrackingModule == null) {
        this.eventTrackingModule = new EventTrackingModule();
      }
      return new DaggerJobDetailsComponent(jobDetailsModule, commonModule, eventTrackingModule);
    }
  }
}
