/*
 * Supplies CloseJobCall objects: get and newCloseJobCall create new ones, and create returns the
 * shared INSTANCE factory.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class CloseJobCall_Factory implements Provider<CloseJobCall> {
  private static final CloseJobCall_Factory INSTANCE = new CloseJobCall_Factory();

  @Override
  public CloseJobCall get() {
    return new CloseJobCall();
  }

  public static CloseJobCall_Factory create() {
    return INSTANCE;
  }

  public static CloseJobCall newCloseJobCall() {
    return new CloseJobCall();
  }
}
