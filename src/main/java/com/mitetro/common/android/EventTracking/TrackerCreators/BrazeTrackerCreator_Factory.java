/*
 * Supplies BrazeTrackerCreator objects through the javax.inject Provider contract, creating a new
 * one for each get() call.
 */
package com.mitetro.common.android.EventTracking.TrackerCreators;

import javax.inject.Provider;

public final class BrazeTrackerCreator_Factory implements Provider<BrazeTrackerCreator> {
  private static final BrazeTrackerCreator_Factory INSTANCE = new BrazeTrackerCreator_Factory();

  @Override
  public BrazeTrackerCreator get() {
    return new BrazeTrackerCreator();
  }

  /**
   * Returns the same stateless factory every time instead of allocating a new one.
   */
  public static BrazeTrackerCreator_Factory create() {
    return INSTANCE;
  }

  public static BrazeTrackerCreator newBrazeTrackerCreator() {
    return new BrazeTrackerCreator();
  }
}
