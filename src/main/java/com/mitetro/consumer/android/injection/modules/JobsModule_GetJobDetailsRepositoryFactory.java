/*
 * Provides a JobDetailsRepository from JobsModule.getJobDetailsRepository, which needs a
 * Datastore. The other factory for the same type in this package takes no Datastore and calls
 * JobDetailsModule instead.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;
import com.stonecraft.datastore.Datastore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobsModule_GetJobDetailsRepositoryFactory implements Provider<JobDetailsRepository> {
  private final JobsModule module;

  private final Provider<Datastore> dataStoreProvider;

  public JobsModule_GetJobDetailsRepositoryFactory(
      JobsModule module, Provider<Datastore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public JobDetailsRepository get() {
    // The Datastore is fetched from its provider on each get(), so the repository receives
    // whatever instance that provider supplies at that moment.
    return proxyGetJobDetailsRepository(module, dataStoreProvider.get());
  }

  public static JobsModule_GetJobDetailsRepositoryFactory create(
      JobsModule module, Provider<Datastore> dataStoreProvider) {
    return new JobsModule_GetJobDetailsRepositoryFactory(module, dataStoreProvider);
  }

  public static JobDetailsRepository proxyGetJobDetailsRepository(
      JobsModule instance, Datastore dataStore) {
    // If the module returns null, Dagger's check throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getJobDetailsRepository(dataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
