/*
 * Provides CancelReceiptCall objects: create() reuses a single static factory, and get() or
 * newCancelReceiptCall() construct a new call on every request.
 */
package com.mitetro.consumer.android.services.networking.messagecentre;

import javax.inject.Provider;

public final class CancelReceiptCall_Factory implements Provider<CancelReceiptCall> {
  private static final CancelReceiptCall_Factory INSTANCE = new CancelReceiptCall_Factory();

  @Override
  public CancelReceiptCall get() {
    return new CancelReceiptCall();
  }

  public static CancelReceiptCall_Factory create() {
    return INSTANCE;
  }

  public static CancelReceiptCall newCancelReceiptCall() {
    return new CancelReceiptCall();
  }
}
