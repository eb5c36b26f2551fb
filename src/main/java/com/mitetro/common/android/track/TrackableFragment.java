/*
 * Contract for fragments that report screen views, matching TrackableActivity: an implementer
 * supplies its screen name and contexts, and reports them through trackScreenView with any number
 * of EventContext values.
 */
package com.mitetro.common.android.track;

import com.mitetro.client.tracking.EventTracking.EventContext;

public interface TrackableFragment extends Trackable {

  String getScreenViewName();
  EventContext[] getScreenContexts();

  void trackScreenView(String screenName, EventContext... contexts);
}
