/*
 * Provides a JobFetcher typed to ConsumerJobAssignment by asking JobsModule.getJobFetcher for one
 * built over a Datastore. The Datastore provider is held until get(), which resolves it and passes
 * it through the static proxy. That proxy calls the module and converts a null result into a
 * NullPointerException.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.leadmanagement.fetchers.JobFetcher;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.stonecraft.datastore.Datastore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobsModule_GetJobFetcherFactory implements Provider<JobFetcher<ConsumerJobAssignment>> {
  private final JobsModule module;

  private final Provider<Datastore> dataStoreProvider;

  public JobsModule_GetJobFetcherFactory(
      JobsModule module, Provider<Datastore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public JobFetcher<ConsumerJobAssignment> get() {
    // Follows the same Datastore provider pattern as the JobsModule repository factory, and each
    // get() resolves the provider again.
    return proxyGetJobFetcher(module, dataStoreProvider.get());
  }

  public static JobsModule_GetJobFetcherFactory create(
      JobsModule module, Provider<Datastore> dataStoreProvider) {
    return new JobsModule_GetJobFetcherFactory(module, dataStoreProvider);
  }

  public static JobFetcher<ConsumerJobAssignment> proxyGetJobFetcher(
      JobsModule instance, Datastore dataStore) {
    return Preconditions.checkNotNull(
        instance.getJobFetcher(dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
