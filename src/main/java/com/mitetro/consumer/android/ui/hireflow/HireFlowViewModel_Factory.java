/*
 * Provider that builds a new HireFlowViewModel on each get call, taking a HireDataProvider and a
 * JobDetailsRepository from its two providers at that moment; newHireFlowViewModel takes ready
 * instances instead.
 */
package com.mitetro.consumer.android.ui.hireflow;

import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import javax.inject.Provider;

public final class HireFlowViewModel_Factory implements Provider<HireFlowViewModel> {
  private final Provider<HireDataProvider> hireDataProvider;

  private final Provider<JobDetailsRepository> jobFetcherProvider;

  public HireFlowViewModel_Factory(Provider<HireDataProvider> hireDataProvider,
      Provider<JobDetailsRepository> jobFetcherProvider) {
    this.hireDataProvider = hireDataProvider;
    this.jobFetcherProvider = jobFetcherProvider;
  }

  @Override
  public HireFlowViewModel get() {
    // Each get queries both providers, so whether view models share instances depends only on what
    // those providers return.
    return new HireFlowViewModel(hireDataProvider.get(), jobFetcherProvider.get());
  }

  public static HireFlowViewModel_Factory create(Provider<HireDataProvider> hireDataProvider,
      Provider<JobDetailsRepository> jobFetcherProvider) {
    return new HireFlowViewModel_Factory(hireDataProvider, jobFetcherProvider);
  }

  public static HireFlowViewModel newHireFlowViewModel(HireDataProvider hireDataProvider,
      JobDetailsRepository jobFetcher) {
    return new HireFlowViewModel(hireDataProvider, jobFetcher);
  }
}
