/*
 * Supplies ConnectAssignmentCall instances for injection: get and newConnectAssignmentCall each
 * create a new call, while create returns the shared INSTANCE factory.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class ConnectAssignmentCall_Factory implements Provider<ConnectAssignmentCall> {
  private static final ConnectAssignmentCall_Factory INSTANCE =
      new ConnectAssignmentCall_Factory();

  @Override
  public ConnectAssignmentCall get() {
    return new ConnectAssignmentCall();
  }

  public static ConnectAssignmentCall_Factory create() {
    return INSTANCE;
  }

  public static ConnectAssignmentCall newConnectAssignmentCall() {
    return new ConnectAssignmentCall();
  }
}
