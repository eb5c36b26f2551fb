/*
 * Supplies the file attachment request manager. The constructor or create() stores the module and
 * the upload ApiService provider. get() passes that provider, not a service taken from it, through
 * the static proxy to GetQuotesModule.getFileAttachmentRequestMgr, which wraps it in a
 * FileAttachmentRequestMgr. A null result throws.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentCall;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentResponse;
import com.mitetro.consumer.android.services.networking.fileattachment.IFileAttachmentRequestMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetQuotesModule_GetFileAttachmentRequestMgrFactory implements Provider {
  private final GetQuotesModule module;

  private final Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentApiServiceProvider;

  public GetQuotesModule_GetFileAttachmentRequestMgrFactory(GetQuotesModule module,
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentApiServiceProvider) {
    this.module = module;
    this.uploadAttachmentApiServiceProvider = uploadAttachmentApiServiceProvider;
  }

  @Override
  public IFileAttachmentRequestMgr get() {
    // Because the provider itself is forwarded, this factory creates no ApiService; any service is
    // drawn by the request manager when it chooses to call the provider.
    return proxyGetFileAttachmentRequestMgr(module, uploadAttachmentApiServiceProvider);
  }

  public static GetQuotesModule_GetFileAttachmentRequestMgrFactory create(GetQuotesModule module,
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentApiServiceProvider) {
    return new GetQuotesModule_GetFileAttachmentRequestMgrFactory(module, uploadAttachmentApiServiceProvider);
  }

  public static IFileAttachmentRequestMgr proxyGetFileAttachmentRequestMgr(GetQuotesModule instance,
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentPublishService) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getFileAttachmentRequestMgr(uploadAttachmentPublishService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
