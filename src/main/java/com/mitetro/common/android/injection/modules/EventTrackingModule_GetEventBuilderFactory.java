/*
 * Dagger provider for EventBuilder that depends on another binding: get() first pulls a
 * TrackingAdapterFactory from its provider, then hands it to the module's getEventBuilder and
 * returns the non-null result.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_GetEventBuilderFactory implements Provider<EventBuilder> {
  private final EventTrackingModule module;

  /**
   * Queried on every get(), not at construction, so whether the adapter factory is shared or
   * rebuilt depends on how that provider is scoped.
   */
  private final Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider;

  public EventTrackingModule_GetEventBuilderFactory(
      EventTrackingModule module, Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider) {
    this.module = module;
    this.trackingAdapterFactoryProvider = trackingAdapterFactoryProvider;
  }

  @Override
  public EventBuilder get() {
    return proxyGetEventBuilder(module, trackingAdapterFactoryProvider.get());
  }

  public static EventTrackingModule_GetEventBuilderFactory create(
      EventTrackingModule module, Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider) {
    return new EventTrackingModule_GetEventBuilderFactory(
        module, trackingAdapterFactoryProvider);
  }

  /**
   * Throws NullPointerException with the message below if getEventBuilder returns null.
   */
  public static EventBuilder proxyGetEventBuilder(EventTrackingModule instance,
      TrackingAdapterFactory trackingAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.getEventBuilder(trackingAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
