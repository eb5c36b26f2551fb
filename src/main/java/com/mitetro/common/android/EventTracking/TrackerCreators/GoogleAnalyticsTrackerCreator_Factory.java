/*
 * Supplies GoogleAnalyticsTrackerCreator objects through the javax.inject Provider contract, with
 * one new creator per get() call and one shared factory from create().
 */
package com.mitetro.common.android.EventTracking.TrackerCreators;

import javax.inject.Provider;

public final class GoogleAnalyticsTrackerCreator_Factory implements Provider<GoogleAnalyticsTrackerCreator> {
  private static final GoogleAnalyticsTrackerCreator_Factory INSTANCE = new GoogleAnalyticsTrackerCreator_Factory();

  /**
   * Callers that need a single shared creator must cache the result themselves, since each call
   * allocates a new one.
   */
  @Override
  public GoogleAnalyticsTrackerCreator get() {
    return new GoogleAnalyticsTrackerCreator();
  }

  public static GoogleAnalyticsTrackerCreator_Factory create() {
    return INSTANCE;
  }

  public static GoogleAnalyticsTrackerCreator newGoogleAnalyticsTrackerCreator() {
    return new GoogleAnalyticsTrackerCreator();
  }
}
