/*
 * Creates FileAttachmentRequestMgr objects wired to a provider of the upload ApiService. The
 * provider is passed on unresolved, because get() never calls it. Unlike the stateless factories,
 * create() builds a new factory on each call, because every factory holds its own provider.
 */
package com.mitetro.consumer.android.services.networking.fileattachment;

import com.mitetro.common.android.services.networking.ApiService;

import javax.inject.Provider;

public final class FileAttachmentRequestMgr_Factory implements Provider<FileAttachmentRequestMgr> {
  /**
   * Fixed at construction and shared by every manager this factory builds.
   */
  private final Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentServiceProvider;

  public FileAttachmentRequestMgr_Factory(
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentServiceProvider) {
    this.uploadAttachmentServiceProvider = uploadAttachmentServiceProvider;
  }

  @Override
  public FileAttachmentRequestMgr get() {
    // Each call yields a separate manager, and all of them receive the same provider.
    return new FileAttachmentRequestMgr(uploadAttachmentServiceProvider);
  }

  public static FileAttachmentRequestMgr_Factory create(
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentServiceProvider) {
    return new FileAttachmentRequestMgr_Factory(uploadAttachmentServiceProvider);
  }

  public static FileAttachmentRequestMgr newFileAttachmentRequestMgr(
      Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>> uploadAttachmentServiceProvider) {
    return new FileAttachmentRequestMgr(uploadAttachmentServiceProvider);
  }
}
