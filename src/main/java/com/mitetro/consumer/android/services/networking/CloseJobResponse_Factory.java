/*
 * Supplies CloseJobResponse processors: get and newCloseJobResponse build new ones, and create
 * returns the one shared factory.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class CloseJobResponse_Factory implements Provider<CloseJobResponse> {
  private static final CloseJobResponse_Factory INSTANCE = new CloseJobResponse_Factory();

  @Override
  public CloseJobResponse get() {
    return new CloseJobResponse();
  }

  public static CloseJobResponse_Factory create() {
    return INSTANCE;
  }

  public static CloseJobResponse newCloseJobResponse() {
    return new CloseJobResponse();
  }
}
