/*
 * Supplies JobDetailsViewModel instances for injection. Each get pulls a JobDetailsRepository from
 * the wrapped provider at that moment and hands it to the constructor through
 * newJobDetailsViewModel. Every view model therefore receives whatever repository the provider
 * returns, shared or fresh.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import javax.inject.Provider;

public final class JobDetailsViewModel_Factory implements Provider<JobDetailsViewModel> {
  private final Provider<JobDetailsRepository> jobDetailsRepositoryProvider;

  public JobDetailsViewModel_Factory(Provider<JobDetailsRepository> jobDetailsRepositoryProvider) {
    this.jobDetailsRepositoryProvider = jobDetailsRepositoryProvider;
  }

  @Override
  public JobDetailsViewModel get() {
    // The repository is resolved lazily here, not when the factory is built.
    return newJobDetailsViewModel(jobDetailsRepositoryProvider.get());
  }

  public static JobDetailsViewModel_Factory create(
      Provider<JobDetailsRepository> jobDetailsRepositoryProvider) {
    return new JobDetailsViewModel_Factory(jobDetailsRepositoryProvider);
  }

  public static JobDetailsViewModel newJobDetailsViewModel(
      JobDetailsRepository jobDetailsRepository) {
    return new JobDetailsViewModel(jobDetailsRepository);
  }
}
