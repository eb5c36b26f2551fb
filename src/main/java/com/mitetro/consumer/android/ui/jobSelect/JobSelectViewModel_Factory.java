/*
 * Provider that builds a new JobSelectViewModel on each get call, using the repository and request
 * manager its providers return at that moment. create wraps the providers, while
 * newJobSelectViewModel builds directly from instances.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import javax.inject.Provider;

public final class JobSelectViewModel_Factory implements Provider<JobSelectViewModel> {
  private final Provider<JobSelectRepository> jobSelectRepositoryProvider;

  private final Provider<JobSelectRequestMgr> requestMgrProvider;

  public JobSelectViewModel_Factory(Provider<JobSelectRepository> jobSelectRepositoryProvider,
      Provider<JobSelectRequestMgr> requestMgrProvider) {
    this.jobSelectRepositoryProvider = jobSelectRepositoryProvider;
    this.requestMgrProvider = requestMgrProvider;
  }

  @Override
  public JobSelectViewModel get() {
    // If the repository provider returns a new instance each time, each view model gets its own
    // JOBS observer, ended by that view model's onCleared.
    return new JobSelectViewModel(jobSelectRepositoryProvider.get(), requestMgrProvider.get());
  }

  public static JobSelectViewModel_Factory create(
      Provider<JobSelectRepository> jobSelectRepositoryProvider,
      Provider<JobSelectRequestMgr> requestMgrProvider) {
    return new JobSelectViewModel_Factory(jobSelectRepositoryProvider, requestMgrProvider);
  }

  public static JobSelectViewModel newJobSelectViewModel(JobSelectRepository jobSelectRepository,
      JobSelectRequestMgr requestMgr) {
    return new JobSelectViewModel(jobSelectRepository, requestMgr);
  }
}
