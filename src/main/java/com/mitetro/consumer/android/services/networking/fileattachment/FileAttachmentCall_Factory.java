/*
 * Hands out FileAttachmentCall objects through Provider: create() returns one shared factory,
 * while get() and newFileAttachmentCall() each construct a fresh call.
 */
package com.mitetro.consumer.android.services.networking.fileattachment;

import javax.inject.Provider;

public final class FileAttachmentCall_Factory implements Provider<FileAttachmentCall> {
  private static final FileAttachmentCall_Factory INSTANCE = new FileAttachmentCall_Factory();

  @Override
  public FileAttachmentCall get() {
    return new FileAttachmentCall();
  }

  public static FileAttachmentCall_Factory create() {
    return INSTANCE;
  }

  public static FileAttachmentCall newFileAttachmentCall() {
    return new FileAttachmentCall();
  }
}
