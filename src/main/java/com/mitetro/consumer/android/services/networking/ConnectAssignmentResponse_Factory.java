/*
 * Creates ConnectAssignmentResponse processors with their Datastore dependency. Because each
 * factory holds a datastore provider, create builds a new factory instead of returning a shared
 * one, and newConnectAssignmentResponse takes the datastore directly.
 */
package com.mitetro.consumer.android.services.networking;

import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class ConnectAssignmentResponse_Factory implements Provider<ConnectAssignmentResponse> {
  private final Provider<Datastore> datastoreProvider;

  public ConnectAssignmentResponse_Factory(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public ConnectAssignmentResponse get() {
    // The datastore is fetched from the provider on every get, so each processor receives whatever
    // the provider yields at that moment.
    return new ConnectAssignmentResponse(datastoreProvider.get());
  }

  public static ConnectAssignmentResponse_Factory create(Provider<Datastore> datastoreProvider) {
    return new ConnectAssignmentResponse_Factory(datastoreProvider);
  }

  /** Proxies {@link ConnectAssignmentResponse#ConnectAssignmentResponse(Datastore)}. */
  public static ConnectAssignmentResponse newConnectAssignmentResponse(Datastore dataStore) {
    return new ConnectAssignmentResponse(dataStore);
  }
}
