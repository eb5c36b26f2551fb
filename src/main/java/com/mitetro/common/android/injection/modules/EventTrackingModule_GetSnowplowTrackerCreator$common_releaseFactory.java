/*
 * Supplies SnowplowTrackerCreator objects by asking the given EventTrackingModule on each get(),
 * which goes through the static proxy so that the module's result is checked before it is handed
 * out.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.EventTracking.TrackerCreators.SnowplowTrackerCreator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The call below uses the module member getSnowplowTrackerCreator$common_release by that exact
 * name, so renaming it in EventTrackingModule breaks this class.
 */
public final class EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory implements Provider<SnowplowTrackerCreator> {
  /**
   * Set once in the constructor and read on every get(), so all results come from this one module.
   */
  private final EventTrackingModule module;

  public EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory(EventTrackingModule module) {
    this.module = module;
  }

  @Override
  public SnowplowTrackerCreator get() {
    return proxyGetSnowplowTrackerCreator$common_release(module);
  }

  /**
   * Unlike a stateless factory, each call builds a new factory bound to the module it is given.
   */
  public static EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory create(
      EventTrackingModule module) {
    return new EventTrackingModule_GetSnowplowTrackerCreator$common_releaseFactory(module);
  }

  public static SnowplowTrackerCreator proxyGetSnowplowTrackerCreator$common_release(
      EventTrackingModule instance) {
    // A null from the module makes checkNotNull throw with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(
        instance.getSnowplowTrackerCreator$common_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
