/*
 * Supplies JobAttachmentViewModel instances to the injector: create() wraps a provider of
 * IFileAttachmentRequestMgr, and each get() asks that provider for a manager and passes it to the
 * static newJobAttachmentViewModel, which calls the constructor directly.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment;

import com.mitetro.consumer.android.services.networking.fileattachment.IFileAttachmentRequestMgr;

import javax.inject.Provider;

public final class JobAttachmentViewModel_Factory implements Provider<JobAttachmentViewModel> {
  private final Provider<IFileAttachmentRequestMgr> fileAttachmentRequestMgrProvider;

  public JobAttachmentViewModel_Factory(
      Provider<IFileAttachmentRequestMgr> fileAttachmentRequestMgrProvider) {
    this.fileAttachmentRequestMgrProvider = fileAttachmentRequestMgrProvider;
  }

  @Override
  public JobAttachmentViewModel get() {
    // A new view model is built on every call; whether the manager instance is shared follows the
    // wrapped provider's scope.
    return newJobAttachmentViewModel(fileAttachmentRequestMgrProvider.get());
  }

  public static JobAttachmentViewModel_Factory create(
      Provider<IFileAttachmentRequestMgr> fileAttachmentRequestMgrProvider) {
    return new JobAttachmentViewModel_Factory(fileAttachmentRequestMgrProvider);
  }

  public static JobAttachmentViewModel newJobAttachmentViewModel(
      IFileAttachmentRequestMgr fileAttachmentRequestMgr) {
    return new JobAttachmentViewModel(fileAttachmentRequestMgr);
  }
}
