package com.mitetro.common.android.EventTracking.TrackerCreators;

import javax.inject.Provider;

/**
 * Holds no state, so create() always returns one shared instance; get() and the static method
 * build a new creator every call.
 */
public final class SnowPloughTrackerCreator_Factory implements Provider<SnowPloughTrackerCreator> {
  private static final SnowPloughTrackerCreator_Factory INSTANCE = new SnowPloughTrackerCreator_Factory();

  @Override
  public SnowPloughTrackerCreator get() {
    return new SnowPloughTrackerCreator();
  }

  public static SnowPloughTrackerCreator_Factory create() {
    return INSTANCE;
  }

  public static SnowPloughTrackerCreator newSnowPloughTrackerCreator() {
    return new SnowPloughTrackerCreator();
  }
}
