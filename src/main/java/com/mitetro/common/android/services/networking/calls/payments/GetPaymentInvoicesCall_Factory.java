/*
 * Provider for GetPaymentInvoicesCall: get() and newGetPaymentInvoicesCall() construct a new call
 * on each invocation, and create() always returns the static INSTANCE.
 */
package com.mitetro.common.android.services.networking.calls.payments;

import javax.inject.Provider;

public final class GetPaymentInvoicesCall_Factory implements Provider<GetPaymentInvoicesCall> {
  private static final GetPaymentInvoicesCall_Factory INSTANCE =
      new GetPaymentInvoicesCall_Factory();

  @Override
  public GetPaymentInvoicesCall get() {
    return newGetPaymentInvoicesCall();
  }

  public static GetPaymentInvoicesCall_Factory create() {
    return INSTANCE;
  }

  public static GetPaymentInvoicesCall newGetPaymentInvoicesCall() {
    return new GetPaymentInvoicesCall();
  }
}
