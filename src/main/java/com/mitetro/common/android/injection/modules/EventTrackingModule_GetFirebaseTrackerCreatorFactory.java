/*
 * Dagger provider for one tracker creator; it has no dependencies of its own, so get() just calls
 * the module's getFirebaseTrackerCreator through the static proxy.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.EventTracking.TrackerCreators.FirebaseTrackerCreator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTrackingModule_GetFirebaseTrackerCreatorFactory implements Provider<FirebaseTrackerCreator> {
  private final EventTrackingModule module;

  public EventTrackingModule_GetFirebaseTrackerCreatorFactory(EventTrackingModule module) {
    this.module = module;
  }

  @Override
  public FirebaseTrackerCreator get() {
    return proxyGetFirebaseTrackerCreator(module);
  }

  public static EventTrackingModule_GetFirebaseTrackerCreatorFactory create(
      EventTrackingModule module) {
    return new EventTrackingModule_GetFirebaseTrackerCreatorFactory(module);
  }

  /**
   * The adapter-factory provider in this package asks for this type, so a null here also stops
   * that adapter factory from being built.
   */
  public static FirebaseTrackerCreator proxyGetFirebaseTrackerCreator(EventTrackingModule instance) {
    return Preconditions.checkNotNull(
        instance.getFirebaseTrackerCreator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
