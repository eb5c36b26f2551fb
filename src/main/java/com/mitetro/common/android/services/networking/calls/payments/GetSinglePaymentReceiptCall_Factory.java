/*
 * Provider for GetSinglePaymentReceiptCall: get() and the static newGetSinglePaymentReceiptCall()
 * each construct a new call with no arguments, and create() always returns the single shared
 * factory.
 */
package com.mitetro.common.android.services.networking.calls.payments;

import javax.inject.Provider;

public final class GetSinglePaymentReceiptCall_Factory
    implements Provider<GetSinglePaymentReceiptCall> {
  private static final GetSinglePaymentReceiptCall_Factory INSTANCE =
      new GetSinglePaymentReceiptCall_Factory();

  @Override
  public GetSinglePaymentReceiptCall get() {
    return newGetSinglePaymentReceiptCall();
  }

  public static GetSinglePaymentReceiptCall_Factory create() {
    return INSTANCE;
  }

  public static GetSinglePaymentReceiptCall newGetSinglePaymentReceiptCall() {
    return new GetSinglePaymentReceiptCall();
  }
}
