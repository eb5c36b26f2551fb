/*
 * Dagger provider that assembles a TrackingAdapterFactory from six tracker creators. It holds one
 * provider per creator. Each get() resolves all six in a fixed order, passes them to the module's
 * trackingAdapterFactory and null-checks the result. The event-builder and global-setter providers
 * in this package each take a TrackingAdapterFactory provider, which this class can serve.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory;
import com.mitetro.common.android.EventTracking.TrackerCreators.AmplitudeEventTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.BranchTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.BrazeTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.FirebaseTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.GoogleAnalyticsTrackerCreator;
import com.mitetro.common.android.EventTracking.TrackerCreators.SnowplowTrackerCreator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_TrackingAdapterFactoryFactory implements Provider<TrackingAdapterFactory> {
  private final EventTrackingModule module;

  /**
   * One provider per tracker creator; all six are asked again on each get(), not once at
   * construction.
   */
  private final Provider<SnowplowTrackerCreator> snowplowTrackerCreatorProvider;

  private final Provider<FirebaseTrackerCreator> firebaseTrackerCreatorProvider;

  private final Provider<GoogleAnalyticsTrackerCreator> googleAnalyticsTrackerCreatorProvider;

  private final Provider<BrazeTrackerCreator> brazeTrackerCreatorProvider;

  /**
   * Despite its name, this holds the fifth creator provider, typed by
   * AmplitudeEventTrackerCreator; get() passes its value fifth.
   */
  private final Provider<AmplitudeEventTrackerCreator> amplitudeEventAdapterImplProvider;

  private final Provider<BranchTrackerCreator> branchTrackerCreatorProvider;

  /**
   * All six creator types differ, so a swapped argument fails to compile rather than injecting the
   * wrong creator; the constructor, create, get and the proxy all keep the same order.
   */
  public EventTrackingModule_TrackingAdapterFactoryFactory(
      EventTrackingModule module,
      Provider<SnowplowTrackerCreator> snowplowTrackerCreatorProvider,
      Provider<FirebaseTrackerCreator> firebaseTrackerCreatorProvider,
      Provider<GoogleAnalyticsTrackerCreator> googleAnalyticsTrackerCreatorProvider,
      Provider<BrazeTrackerCreator> brazeTrackerCreatorProvider,
      Provider<AmplitudeEventTrackerCreator> amplitudeEventAdapterImplProvider,
      Provider<BranchTrackerCreator> branchTrackerCreatorProvider) {
    this.module = module;
    this.snowplowTrackerCreatorProvider = snowplowTrackerCreatorProvider;
    this.firebaseTrackerCreatorProvider = firebaseTrackerCreatorProvider;
    this.googleAnalyticsTrackerCreatorProvider = googleAnalyticsTrackerCreatorProvider;
    this.brazeTrackerCreatorProvider = brazeTrackerCreatorProvider;
    this.amplitudeEventAdapterImplProvider = amplitudeEventAdapterImplProvider;
    this.branchTrackerCreatorProvider = branchTrackerCreatorProvider;
  }

  @Override
  public TrackingAdapterFactory get() {
    // Java evaluates arguments left to right, so the creators are obtained in the order listed; an
    // exception from one provider stops the remaining ones from being asked.
    return proxyTrackingAdapterFactory(module, snowplowTrackerCreatorProvider.get(), firebaseTrackerCreatorProvider.get(), googleAnalyticsTrackerCreatorProvider.get(), brazeTrackerCreatorProvider.get(), amplitudeEventAdapterImplProvider.get(), branchTrackerCreatorProvider.get());
  }

  /**
   * Same arguments as the constructor, passed on unchanged.
   */
  public static EventTrackingModule_TrackingAdapterFactoryFactory create(EventTrackingModule module,
      Provider<SnowplowTrackerCreator> snowplowTrackerCreatorProvider,
      Provider<FirebaseTrackerCreator> firebaseTrackerCreatorProvider,
      Provider<GoogleAnalyticsTrackerCreator> googleAnalyticsTrackerCreatorProvider,
      Provider<BrazeTrackerCreator> brazeTrackerCreatorProvider,
      Provider<AmplitudeEventTrackerCreator> amplitudeEventAdapterImplProvider,
      Provider<BranchTrackerCreator> branchTrackerCreatorProvider) {
    return new EventTrackingModule_TrackingAdapterFactoryFactory(module, snowplowTrackerCreatorProvider, firebaseTrackerCreatorProvider, googleAnalyticsTrackerCreatorProvider, brazeTrackerCreatorProvider, amplitudeEventAdapterImplProvider, branchTrackerCreatorProvider);
  }

  /**
   * The parameter named amplitudeTrackerCreator corresponds to the
   * amplitudeEventAdapterImplProvider field; a null adapter factory from the module throws
   * NullPointerException.
   */
  public static TrackingAdapterFactory proxyTrackingAdapterFactory(EventTrackingModule instance,
      SnowplowTrackerCreator snowplowTrackerCreator,
      FirebaseTrackerCreator firebaseTrackerCreator,
      GoogleAnalyticsTrackerCreator googleAnalyticsTrackerCreator,
      BrazeTrackerCreator brazeTrackerCreator,
      AmplitudeEventTrackerCreator amplitudeTrackerCreator,
      BranchTrackerCreator branchTrackerCreator) {
    return Preconditions.checkNotNull(
        instance.trackingAdapterFactory(snowplowTrackerCreator, firebaseTrackerCreator, googleAnalyticsTrackerCreator, brazeTrackerCreator, amplitudeTrackerCreator, branchTrackerCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
