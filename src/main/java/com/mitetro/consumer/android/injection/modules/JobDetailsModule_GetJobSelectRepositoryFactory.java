/*
 * Provides a JobSelectRepository built by JobDetailsModule.getJobSelectRepository with no
 * arguments. get() and the static proxy both route to that one module call.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.jobSelect.JobSelectRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailsModule_GetJobSelectRepositoryFactory implements Provider<JobSelectRepository> {
  private final JobDetailsModule module;

  public JobDetailsModule_GetJobSelectRepositoryFactory(JobDetailsModule module) {
    this.module = module;
  }

  @Override
  public JobSelectRepository get() {
    return proxyGetJobSelectRepository(module);
  }

  public static JobDetailsModule_GetJobSelectRepositoryFactory create(JobDetailsModule module) {
    return new JobDetailsModule_GetJobSelectRepositoryFactory(module);
  }

  public static JobSelectRepository proxyGetJobSelectRepository(JobDetailsModule instance) {
    // A null repository from the module throws a NullPointerException with this message instead of
    // being handed to the injection site.
    return Preconditions.checkNotNull(
        instance.getJobSelectRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
