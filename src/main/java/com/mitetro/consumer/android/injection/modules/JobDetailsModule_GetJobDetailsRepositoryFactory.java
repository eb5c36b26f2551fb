/*
 * Provides a JobDetailsRepository built by JobDetailsModule.getJobDetailsRepository with no
 * arguments. get() and the static proxy both route to that one module call.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailsModule_GetJobDetailsRepositoryFactory implements Provider<JobDetailsRepository> {
  private final JobDetailsModule module;

  public JobDetailsModule_GetJobDetailsRepositoryFactory(JobDetailsModule module) {
    this.module = module;
  }

  @Override
  public JobDetailsRepository get() {
    return proxyGetJobDetailsRepository(module);
  }

  public static JobDetailsModule_GetJobDetailsRepositoryFactory create(JobDetailsModule module) {
    return new JobDetailsModule_GetJobDetailsRepositoryFactory(module);
  }

  public static JobDetailsRepository proxyGetJobDetailsRepository(JobDetailsModule instance) {
    // The module's result goes through Dagger's null check, so a null repository surfaces as a
    // NullPointerException here rather than later at its user.
    return Preconditions.checkNotNull(
        instance.getJobDetailsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
