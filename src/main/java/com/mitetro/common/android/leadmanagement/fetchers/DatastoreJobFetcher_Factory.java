/*
 * Builds DatastoreJobFetcher instances for dependency injection. The factory holds one provider
 * for the Datastore and one for the element Class. Each get() asks both providers for a value and
 * constructs a new fetcher. create() wraps the providers, while newDatastoreJobFetcher() skips
 * providers and takes ready values.
 */
package com.mitetro.common.android.leadmanagement.fetchers;

import com.mitetro.common.android.pojo.JobAssignment;
import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class DatastoreJobFetcher_Factory<T extends JobAssignment> implements Provider<DatastoreJobFetcher<T>> {
  private final Provider<Datastore> myDatastoreProvider;

  private final Provider<Class<T>> typeClassProvider;

  public DatastoreJobFetcher_Factory(Provider<Datastore> myDatastoreProvider,
      Provider<Class<T>> typeClassProvider) {
    this.myDatastoreProvider = myDatastoreProvider;
    this.typeClassProvider = typeClassProvider;
  }

  @Override
  public DatastoreJobFetcher<T> get() {
    // Both providers are queried on every call, not at construction, so each fetcher gets whatever
    // Datastore and Class they return at that moment.
    return new DatastoreJobFetcher<T>(myDatastoreProvider.get(), typeClassProvider.get());
  }

  public static <T extends JobAssignment> DatastoreJobFetcher_Factory<T> create(
      Provider<Datastore> myDatastoreProvider, Provider<Class<T>> typeClassProvider) {
    return new DatastoreJobFetcher_Factory<T>(myDatastoreProvider, typeClassProvider);
  }

  public static <T extends JobAssignment> DatastoreJobFetcher<T> newDatastoreJobFetcher(
      Datastore datastore, Class<T> typeClass) {
    return new DatastoreJobFetcher<T>(datastore, typeClass);
  }
}
