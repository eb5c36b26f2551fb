package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.EventTracking.TrackerCreators.SnowPloughTrackerCreator;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The call below uses the module member getSnowPloughTrackerCreator$common_release by that exact
 * name, so renaming it in EventTrackingModule breaks this class.
 */
public final class EventTrackingModule_GetSnowPloughTrackerCreator$common_releaseFactory implements Provider<SnowPloughTrackerCreator> {
  private final EventTrackingModule module;

  public EventTrackingModule_GetSnowPloughTrackerCreator$common_releaseFactory(EventTrackingModule module) {
    this.module = module;
  }

  @Override
  public SnowPloughTrackerCreator get() {
    return proxyGetSnowPloughTrackerCreator$common_release(module);
  }

  public static EventTrackingModule_GetSnowPloughTrackerCreator$common_releaseFactory create(
      EventTrackingModule module) {
    return new EventTrackingModule_GetSnowPloughTrackerCreator$common_releaseFactory(module);
  }

  /**
   * A null creator throws NullPointerException with the quoted message instead of being injected.
   */
  public static SnowPloughTrackerCreator proxyGetSnowPloughTrackerCreator$common_release(
      EventTrackingModule instance) {
    return Preconditions.checkNotNull(
        instance.getSnowPloughTrackerCreator$common_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
