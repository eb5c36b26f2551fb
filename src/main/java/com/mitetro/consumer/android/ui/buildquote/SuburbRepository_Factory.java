/*
 * Provider that builds a new SuburbRepository each time get is called, asking the Datastore
 * provider for a Datastore on every call. create wraps a provider, and newSuburbRepository builds
 * a repository directly from a Datastore it is given.
 */
package com.mitetro.consumer.android.ui.buildquote;

import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class SuburbRepository_Factory implements Provider<SuburbRepository> {
  private final Provider<Datastore> datastoreProvider;

  public SuburbRepository_Factory(Provider<Datastore> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public SuburbRepository get() {
    return new SuburbRepository(datastoreProvider.get());
  }

  public static SuburbRepository_Factory create(Provider<Datastore> datastoreProvider) {
    return new SuburbRepository_Factory(datastoreProvider);
  }

  public static SuburbRepository newSuburbRepository(Datastore dataStore) {
    return new SuburbRepository(dataStore);
  }
}
