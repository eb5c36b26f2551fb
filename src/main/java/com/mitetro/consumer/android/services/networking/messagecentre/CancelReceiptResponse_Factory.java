/*
 * Supplies CancelReceiptResponse objects through Provider; the factory has no state, so create()
 * returns one shared instance, while get() and newCancelReceiptResponse() each build a new
 * response.
 */
package com.mitetro.consumer.android.services.networking.messagecentre;

import javax.inject.Provider;

public final class CancelReceiptResponse_Factory implements Provider<CancelReceiptResponse> {
  private static final CancelReceiptResponse_Factory INSTANCE = new CancelReceiptResponse_Factory();

  @Override
  public CancelReceiptResponse get() {
    return new CancelReceiptResponse();
  }

  public static CancelReceiptResponse_Factory create() {
    return INSTANCE;
  }

  public static CancelReceiptResponse newCancelReceiptResponse() {
    return new CancelReceiptResponse();
  }
}
