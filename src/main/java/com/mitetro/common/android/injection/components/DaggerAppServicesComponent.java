/*
 * Assembles the app's shared services from six Dagger modules and hands them out through the
 * AppServicesComponent getters. The Builder collects the modules and creates defaults for every
 * one except PermissionsModule. It passes them to the constructor, which keeps three modules in
 * fields and calls initialize to wire one provider per cached service. Each provider is wrapped in
 * DoubleCheck, so the first get() runs the module method and later calls return that same instance
 * for the life of this component. The global event setter and the event builder both draw on the
 * cached TrackingAdapterFactory, which in turn holds the Snowplow and Firebase creator providers.
 */
package com.mitetro.common.android.injection.components;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.GlobalEventSetter;
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory;
import com.mitetro.common.android.EventTracking.TrackerCreators.AmplitudeEventTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.BranchTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.BrazeTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.FirebaseTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.GoogleAnalyticsTrackerCreator_Factory;
import com.mitetro.common.android.EventTracking.TrackerCreators.SnowplowTrackerCreator;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.PermissionsController;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_GetApplicationContextFactory;
import com.mitetro.common.android.injection.modules.CommonModule_GetDatastoreFactory;
import com.mitetro.common.android.injection.modules.CommonModule_GetMessageSyncManagerFactory;
import com.mitetro.common.android.injection.modules.CommonModule_GetUserAccountMgrFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetEventBuilderFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetFirebaseTrackerCreatorFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetGlobalEventSetterFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory;
import com.mitetro.common.android.injection.modules.EventTrackingModule_TrackingAdapterFactoryFactory;
import com.mitetro.common.android.injection.modules.FeedbackModule;
import com.mitetro.common.android.injection.modules.FeedbackModule_ProvideQualtricsFeedbackHandlerFactory;
import com.mitetro.common.android.injection.modules.PermissionsModule;
import com.mitetro.common.android.injection.modules.PermissionsModule_GetPermissionsController$common_releaseFactory;
import com.mitetro.common.android.injection.modules.RetrofitModule;
import com.mitetro.common.android.injection.modules.RetrofitModule_ProvideRetrofitBuilderFactory;
import com.mitetro.common.android.injection.modules.ServicesModule;
import com.mitetro.common.android.injection.modules.ServicesModule_ProvideLoginNotifierFactory;
import com.mitetro.common.android.services.LoginNotifier;
import com.mitetro.common.android.services.messagecentre.MessageSyncManager;
import com.mitetro.common.android.ui.HipActivity;
import com.mitetro.common.android.ui.feedback.IQualtricsFeedbackHandler;
import com.stonecraft.datastore.Datastore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppServicesComponent implements AppServicesComponent {
  /**
   * These provider fields are assigned once, inside initialize, and each is read by its matching
   * getter.
   */
  private Provider<MessageSyncManager> getMessageSyncManagerProvider;

  private Provider<SnowplowTrackerCreator> getSnowplowTrackerCreator$common_releaseProvider;

  private Provider<FirebaseTrackerCreator> getFirebaseTrackerCreatorProvider;

  private Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider;

  private Provider<GlobalEventSetter> getGlobalEventSetterProvider;

  private Provider<LoginNotifier> provideLoginNotifierProvider;

  private Provider<PermissionsController> getPermissionsController$common_releaseProvider;

  private Provider<IQualtricsFeedbackHandler> provideQualtricsFeedbackHandlerProvider;

  /**
   * Read only by createRetrofitBuilder, so the application object is resolved once and reused as
   * the context for every Retrofit builder.
   */
  private Provider<HipApplication> getApplicationContextProvider;

  /**
   * These three modules are kept because createRetrofitBuilder, getEventBuilder, getUserAccountMgr
   * and getDatastore call their module methods directly on each request instead of going through a
   * cached provider.
   */
  private final RetrofitModule retrofitModule;

  private final EventTrackingModule eventTrackingModule;

  private final CommonModule commonModule;

  /**
   * Private so that instances come only from Builder.build, which ensures every module argument is
   * non-null before it reaches the factories in initialize.
   */
  private DaggerAppServicesComponent(ServicesModule servicesModule,
      EventTrackingModule eventTrackingModuleParam, CommonModule commonModuleParam,
      PermissionsModule permissionsModule, FeedbackModule feedbackModule,
      RetrofitModule retrofitModuleParam) {
    this.eventTrackingModule = eventTrackingModuleParam;
    this.commonModule = commonModuleParam;
    this.retrofitModule = retrofitModuleParam;
    initialize(servicesModule, eventTrackingModuleParam, commonModuleParam, permissionsModule, feedbackModule, retrofitModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: trackingAdapterFactoryProvider captures the Snowplow and Firebase
   * providers, and getGlobalEventSetterProvider captures trackingAdapterFactoryProvider. Each
   * provider must therefore be assigned before the line that passes it on, or the later factory
   * would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ServicesModule servicesModule,
      final EventTrackingModule eventTrackingModuleParam, final CommonModule commonModuleParam,
      final PermissionsModule permissionsModule, final FeedbackModule feedbackModule,
      final RetrofitModule retrofitModuleParam) {
    this.provideLoginNotifierProvider = DoubleCheck.provider(ServicesModule_ProvideLoginNotifierFactory.create(servicesModule));
    this.getSnowplowTrackerCreator$common_releaseProvider = DoubleCheck.provider(EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory.create(eventTrackingModuleParam));
    this.getFirebaseTrackerCreatorProvider = DoubleCheck.provider(EventTrackingModule_GetFirebaseTrackerCreatorFactory.create(eventTrackingModuleParam));
    // The Google Analytics, Braze, Amplitude and Branch creator factories are created here without
    // a module and passed unwrapped, unlike the Snowplow and Firebase creators, which go in
    // through their DoubleCheck providers.
    this.trackingAdapterFactoryProvider = DoubleCheck.provider(EventTrackingModule_TrackingAdapterFactoryFactory.create(eventTrackingModuleParam, getSnowplowTrackerCreator$common_releaseProvider, getFirebaseTrackerCreatorProvider, GoogleAnalyticsTrackerCreator_Factory.create(), BrazeTrackerCreator_Factory.create(), AmplitudeEventTrackerCreator_Factory.create(), BranchTrackerCreator_Factory.create()));
    this.getGlobalEventSetterProvider = DoubleCheck.provider(EventTrackingModule_GetGlobalEventSetterFactory.create(eventTrackingModuleParam, trackingAdapterFactoryProvider));
    this.getPermissionsController$common_releaseProvider = DoubleCheck.provider(PermissionsModule_GetPermissionsController$common_releaseFactory.create(permissionsModule));
    this.provideQualtricsFeedbackHandlerProvider = DoubleCheck.provider(FeedbackModule_ProvideQualtricsFeedbackHandlerFactory.create(feedbackModule));
    this.getMessageSyncManagerProvider = DoubleCheck.provider(CommonModule_GetMessageSyncManagerFactory.create(commonModuleParam));
    this.getApplicationContextProvider = DoubleCheck.provider(CommonModule_GetApplicationContextFactory.create(commonModuleParam));

  }

  @Override
  public void inject(final HipActivity activity) {

  }

  @Override
  public LoginNotifier getLoginNotifier() {
    return provideLoginNotifierProvider.get();
  }

  @Override
  public TrackingAdapterFactory getTrackingAdapterFactory() {
    return trackingAdapterFactoryProvider.get();
  }

  @Override
  public GlobalEventSetter getGlobalEventSetter() {
    return getGlobalEventSetterProvider.get();
  }

  /**
   * This getter is not cached: the module's event builder method runs on every call, though each
   * call passes in the same cached TrackingAdapterFactory.
   */
  @Override
  public EventBuilder getEventBuilder() {
    return EventTrackingModule_GetEventBuilderFactory.proxyGetEventBuilder(eventTrackingModule, trackingAdapterFactoryProvider.get());
  }

  /**
   * This getter calls the module method on every request with no provider cache, as getDatastore
   * does, so any reuse of the account manager is up to CommonModule.
   */
  @Override
  public UserAccountMgr getUserAccountMgr() {
    return CommonModule_GetUserAccountMgrFactory.proxyGetUserAccountMgr(commonModule);
  }

  @Override
  public PermissionsController getPermissionsController() {
    return getPermissionsController$common_releaseProvider.get();
  }

  @Override
  public Datastore getDatastore() {
    return CommonModule_GetDatastoreFactory.proxyGetDatastore(commonModule);
  }

  @Override
  public IQualtricsFeedbackHandler getQualtricsFeedbackHandler() {
    return provideQualtricsFeedbackHandlerProvider.get();
  }

  @Override
  public MessageSyncManager getMessageCentreSyncer() {
    return getMessageSyncManagerProvider.get();
  }

  /**
   * Returns whatever the module builds on each call; only the HipApplication argument is cached,
   * through getApplicationContextProvider.
   */
  @Override
  public Retrofit.Builder createRetrofitBuilder() {
    return RetrofitModule_ProvideRetrofitBuilderFactory.proxyProvideRetrofitBuilder(retrofitModule , getApplicationContextProvider.get());
  }

  /**
   * Collects modules before build. Each setter rejects null with a NullPointerException and
   * returns this for chaining, and calling a setter twice keeps the last module given.
   */
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private ServicesModule servicesModule;

    private EventTrackingModule eventTrackingModule;

    private CommonModule commonModule;

    private PermissionsModule permissionsModule;

    private FeedbackModule feedbackModule;

    private Builder() {
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      this.servicesModule = Preconditions.checkNotNull(servicesModule);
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

    public Builder permissionsModule(PermissionsModule permissionsModule) {
      this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    /**
     * Modules left unset are default-constructed here; for example,
     * builder().permissionsModule(p).build() yields a component using p plus new ServicesModule,
     * EventTrackingModule, CommonModule, FeedbackModule and RetrofitModule instances.
     */
    public AppServicesComponent build() {
      if(servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if(eventTrackingModule == null) {
        this.eventTrackingModule = new EventTrackingModule();
      }
      if(commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // PermissionsModule has no default, so building without it throws an IllegalStateException
      // naming PermissionsModule.
      Preconditions.checkBuilderRequirement(permissionsModule, PermissionsModule.class);
      if(feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if(retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerAppServicesComponent(servicesModule, eventTrackingModule, commonModule, permissionsModule, feedbackModule, retrofitModule);
    }
  }
}
