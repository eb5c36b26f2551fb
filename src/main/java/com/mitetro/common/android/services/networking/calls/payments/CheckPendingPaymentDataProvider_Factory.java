/*
 * Builds CheckPendingPaymentDataProvider objects for injection. The factory keeps a Provider of
 * the check-pending-payment ApiService and hands that Provider itself, not a resolved service, to
 * each new data provider. create() and the public constructor give equivalent factories, and get()
 * routes through the static newCheckPendingPaymentDataProvider(), which builds a new instance per
 * call.
 */
package com.mitetro.common.android.services.networking.calls.payments;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;

import javax.inject.Provider;

public final class CheckPendingPaymentDataProvider_Factory
    implements Provider<CheckPendingPaymentDataProvider> {
  /**
   * Stored as a Provider: nothing here calls get() on it, so building this factory or its products
   * never builds an ApiService.
   */
  private final Provider<ApiService<CheckPendingPaymentCall, VoidResponse>> checkPendingPaymentApiProvider;

  public CheckPendingPaymentDataProvider_Factory(
      Provider<ApiService<CheckPendingPaymentCall, VoidResponse>> checkPendingPaymentApiProvider) {
    this.checkPendingPaymentApiProvider = checkPendingPaymentApiProvider;
  }

  @Override
  public CheckPendingPaymentDataProvider get() {
    return newCheckPendingPaymentDataProvider(checkPendingPaymentApiProvider);
  }

  public static CheckPendingPaymentDataProvider_Factory create(
      Provider<ApiService<CheckPendingPaymentCall, VoidResponse>> checkPendingPaymentApiProvider) {
    return new CheckPendingPaymentDataProvider_Factory(checkPendingPaymentApiProvider);
  }

  /**
   * Static so the same construction can be reached without a factory instance, given any
   * ApiService Provider.
   */
  public static CheckPendingPaymentDataProvider newCheckPendingPaymentDataProvider(
      Provider<ApiService<CheckPendingPaymentCall, VoidResponse>> checkPendingPaymentApiProvider) {
    return new CheckPendingPaymentDataProvider(checkPendingPaymentApiProvider);
  }
}
