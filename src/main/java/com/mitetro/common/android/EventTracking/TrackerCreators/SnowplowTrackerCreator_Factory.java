/*
 * Supplies SnowplowTrackerCreator objects: get() builds a new one on each call, create() returns
 * one shared factory, and newSnowplowTrackerCreator builds one without a factory.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators;

import javax.inject.Provider;

public final class SnowplowTrackerCreator_Factory implements Provider<SnowplowTrackerCreator> {
  /**
   * The factory keeps no state, so one instance serves every create() call.
   */
  private static final SnowplowTrackerCreator_Factory INSTANCE = new SnowplowTrackerCreator_Factory();

  @Override
  public SnowplowTrackerCreator get() {
    return new SnowplowTrackerCreator();
  }

  public static SnowplowTrackerCreator_Factory create() {
    return INSTANCE;
  }

  public static SnowplowTrackerCreator newSnowplowTrackerCreator() {
    return new SnowplowTrackerCreator();
  }
}
