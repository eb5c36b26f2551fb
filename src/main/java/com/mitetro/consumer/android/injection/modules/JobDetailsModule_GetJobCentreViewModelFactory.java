/*
 * Provides a JobCentreViewModel by delegating to JobDetailsModule.getJobCentreViewModel, which
 * takes no dependencies. get() forwards to the static proxy, which throws instead of returning
 * null.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.jobSelect.JobCentreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailsModule_GetJobCentreViewModelFactory implements Provider<JobCentreViewModel> {
  private final JobDetailsModule module;

  public JobDetailsModule_GetJobCentreViewModelFactory(JobDetailsModule module) {
    this.module = module;
  }

  @Override
  public JobCentreViewModel get() {
    return proxyGetJobCentreViewModel(module);
  }

  public static JobDetailsModule_GetJobCentreViewModelFactory create(JobDetailsModule module) {
    return new JobDetailsModule_GetJobCentreViewModelFactory(module);
  }

  public static JobCentreViewModel proxyGetJobCentreViewModel(JobDetailsModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, rather than a
    // null view model reaching the injection site.
    return Preconditions.checkNotNull(
        instance.getJobCentreViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
