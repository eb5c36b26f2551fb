/*
 * Supplies FileAttachmentResponse instances via Provider; create() always returns the same
 * stateless factory, and both get() and newFileAttachmentResponse() allocate a new response.
 */
package com.mitetro.consumer.android.services.networking.fileattachment;

import javax.inject.Provider;

public final class FileAttachmentResponse_Factory implements Provider<FileAttachmentResponse> {
  private static final FileAttachmentResponse_Factory INSTANCE = new FileAttachmentResponse_Factory();

  @Override
  public FileAttachmentResponse get() {
    return new FileAttachmentResponse();
  }

  public static FileAttachmentResponse_Factory create() {
    return INSTANCE;
  }

  public static FileAttachmentResponse newFileAttachmentResponse() {
    return new FileAttachmentResponse();
  }
}
