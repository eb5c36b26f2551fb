/*
 * Builds JobFetcherViewModelImpl instances for dependency injection. The factory keeps a provider
 * for the JobFetcher and one for the element Class, and each get() pulls a value from both and
 * constructs a new view model. create() wraps the providers, while newJobFetcherViewModelImpl()
 * takes a fetcher and class directly.
 */
package com.mitetro.common.android.leadmanagement.fetchers;

import com.mitetro.common.android.pojo.JobAssignment;

import javax.inject.Provider;

public final class JobFetcherViewModelImpl_Factory<T extends JobAssignment> implements Provider<JobFetcherViewModelImpl<T>> {
  private final Provider<JobFetcher<T>> myFetcherProvider;

  private final Provider<Class<T>> typeClassProvider;

  public JobFetcherViewModelImpl_Factory(Provider<JobFetcher<T>> myFetcherProvider,
      Provider<Class<T>> typeClassProvider) {
    this.myFetcherProvider = myFetcherProvider;
    this.typeClassProvider = typeClassProvider;
  }

  @Override
  public JobFetcherViewModelImpl<T> get() {
    // Providers are read on each call, so two get() calls can pass different fetchers if the
    // fetcher provider returns a new one each time.
    return new JobFetcherViewModelImpl<T>(myFetcherProvider.get(), typeClassProvider.get());
  }

  public static <T extends JobAssignment> JobFetcherViewModelImpl_Factory<T> create(
      Provider<JobFetcher<T>> myFetcherProvider, Provider<Class<T>> typeClassProvider) {
    return new JobFetcherViewModelImpl_Factory<T>(myFetcherProvider, typeClassProvider);
  }

  public static <T extends JobAssignment> JobFetcherViewModelImpl<T> newJobFetcherViewModelImpl(
      JobFetcher<T> fetcher, Class<T> typeClass) {
    return new JobFetcherViewModelImpl<T>(fetcher, typeClass);
  }
}
