package com.mitetro.common.android.track;

import com.mitetro.client.tracking.EventTracking.EventContext;

/** Track user screen views. */
public interface TrackableActivity extends Trackable {

  String getScreenViewName();
  /**
   * Can be passed straight to the varargs trackScreenView(); an empty array passes no contexts.
   */
  EventContext[] getScreenContexts();

  /**
   * Track user screen views.
   *
   * <p><b>Takes:</b><br>
   *
   * <ul>
   *   <li>{@link String}: screen name identifier.
   *   <li>{@link EventContext}: extra data that can be stored and sent with the request.
   * </ul>
   */
  void trackScreenView(String screenName, EventContext... contexts);
}
