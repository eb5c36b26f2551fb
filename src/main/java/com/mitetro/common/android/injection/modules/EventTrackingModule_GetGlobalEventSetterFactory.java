/*
 * Dagger provider for GlobalEventSetter, built like the event-builder provider: get() resolves a
 * TrackingAdapterFactory first, then passes it to the module's getGlobalEventSetter.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.client.tracking.EventTracking.GlobalEventSetter;
import com.mitetro.client.tracking.EventTracking.TrackingAdapterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_GetGlobalEventSetterFactory implements Provider<GlobalEventSetter> {
  private final EventTrackingModule module;

  /**
   * Asked again on each get(); unless the component scopes that binding, each call can receive a
   * different adapter factory.
   */
  private final Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider;

  public EventTrackingModule_GetGlobalEventSetterFactory(
      EventTrackingModule module, Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider) {
    this.module = module;
    this.trackingAdapterFactoryProvider = trackingAdapterFactoryProvider;
  }

  @Override
  public GlobalEventSetter get() {
    return proxyGetGlobalEventSetter(module, trackingAdapterFactoryProvider.get());
  }

  public static EventTrackingModule_GetGlobalEventSetterFactory create(
      EventTrackingModule module, Provider<TrackingAdapterFactory> trackingAdapterFactoryProvider) {
    return new EventTrackingModule_GetGlobalEventSetterFactory(
        module, trackingAdapterFactoryProvider);
  }

  /**
   * The adapter factory argument is passed through unchanged; a null setter from the module throws
   * NullPointerException.
   */
  public static GlobalEventSetter proxyGetGlobalEventSetter(EventTrackingModule instance,
      TrackingAdapterFactory trackingAdapterFactory) {
    return Preconditions.checkNotNull(
        instance.getGlobalEventSetter(trackingAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
