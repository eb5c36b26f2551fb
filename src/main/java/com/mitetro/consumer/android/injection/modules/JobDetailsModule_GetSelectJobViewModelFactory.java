/*
 * Provides a JobSelectViewModel from JobDetailsModule.getSelectJobViewModel, feeding it a
 * JobSelectRepository and a JobSelectRequestMgr. The two providers are stored at construction and
 * resolved only when get() runs. The resolved values then go through the static proxy, which calls
 * the module and rejects a null result.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.jobSelect.JobSelectRepository;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectRequestMgr;
import com.mitetro.consumer.android.ui.jobSelect.JobSelectViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailsModule_GetSelectJobViewModelFactory implements Provider<JobSelectViewModel> {
  private final JobDetailsModule module;

  private final Provider<JobSelectRepository> jobSelectRepositoryProvider;

  /**
   * Supplies the request manager, which is passed to the module as requestMgr after the
   * repository.
   */
  private final Provider<JobSelectRequestMgr> requestMgrProvider;

  public JobDetailsModule_GetSelectJobViewModelFactory(
      JobDetailsModule module,
      Provider<JobSelectRepository> jobSelectRepositoryProvider,
      Provider<JobSelectRequestMgr> requestMgrProvider) {
    this.module = module;
    this.jobSelectRepositoryProvider = jobSelectRepositoryProvider;
    this.requestMgrProvider = requestMgrProvider;
  }

  @Override
  public JobSelectViewModel get() {
    // The repository is resolved before the request manager, matching the proxy's parameter order.
    // Every call to get() resolves both again.
    return proxyGetSelectJobViewModel(
        module, jobSelectRepositoryProvider.get(), requestMgrProvider.get());
  }

  public static JobDetailsModule_GetSelectJobViewModelFactory create(
      JobDetailsModule module,
      Provider<JobSelectRepository> jobSelectRepositoryProvider,
      Provider<JobSelectRequestMgr> requestMgrProvider) {
    return new JobDetailsModule_GetSelectJobViewModelFactory(
        module, jobSelectRepositoryProvider, requestMgrProvider);
  }

  public static JobSelectViewModel proxyGetSelectJobViewModel(
      JobDetailsModule instance,
      JobSelectRepository jobSelectRepository,
      JobSelectRequestMgr requestMgr) {
    // The module method is named getSelectJobViewModel while the type is JobSelectViewModel. A
    // null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.getSelectJobViewModel(jobSelectRepository, requestMgr), "Cannot return null from a non-@Nullable @Provides method");
  }
}
