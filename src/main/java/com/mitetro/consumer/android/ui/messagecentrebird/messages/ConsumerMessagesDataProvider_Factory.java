/*
 * Builds a ConsumerMessagesDataProvider from six providers of typed ApiService instances, one for
 * each network call type: payment invoices, payment receipts, a single invoice, a single receipt,
 * job connection data and receipt cancelling. get() passes the Provider objects themselves rather
 * than resolved services, so the data provider receives the means to obtain each service, not the
 * service. create() wraps the six providers in a new factory. The static
 * newConsumerMessagesDataProvider() builds a data provider directly from providers a caller
 * already holds. Every path keeps the same argument order: the invoice and receipt lists, the
 * single invoice, the single receipt, job connection data, then cancelling.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesCall;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesResponse;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentReceiptCall;
import com.mitetro.common.android.services.networking.calls.payments.GetReceiptInvoicesResponse;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentInvoiceCall;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentReceiptCall;
import com.mitetro.consumer.android.services.networking.GetJobConnectionDataCall;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptCall;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptResponse;

import javax.inject.Provider;

public final class ConsumerMessagesDataProvider_Factory implements Provider<ConsumerMessagesDataProvider> {
  /**
   * Each field's type pairs a call class with its response class; three of the six use
   * VoidResponse as the response.
   */
  private final Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>> paymentInvoiceApiProvider;

  private final Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>> paymentReceiptApiProvider;

  private final Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>> singleInvoiceApiProvider;

  private final Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>> singleReceiptApiProvider;

  private final Provider<ApiService<GetJobConnectionDataCall, VoidResponse>> getSiteApiServiceProvider;

  private final Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>> cancelReceiptApiProvider;

  /**
   * The providers are stored unchanged and without null checks, so a null one is not rejected
   * here.
   */
  public ConsumerMessagesDataProvider_Factory(
      Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>> paymentInvoiceApiProvider,
      Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>> paymentReceiptApiProvider,
      Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>> singleInvoiceApiProvider,
      Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>> singleReceiptApiProvider,
      Provider<ApiService<GetJobConnectionDataCall, VoidResponse>> getSiteApiServiceProvider,
      Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>> cancelReceiptApiProvider) {
    this.paymentInvoiceApiProvider = paymentInvoiceApiProvider;
    this.paymentReceiptApiProvider = paymentReceiptApiProvider;
    this.singleInvoiceApiProvider = singleInvoiceApiProvider;
    this.singleReceiptApiProvider = singleReceiptApiProvider;
    this.getSiteApiServiceProvider = getSiteApiServiceProvider;
    this.cancelReceiptApiProvider = cancelReceiptApiProvider;
  }

  @Override
  public ConsumerMessagesDataProvider get() {
    // Unlike ConsumerMessagesViewModel_Factory.get(), this calls get() on none of the providers.
    // Each call builds a new data provider, but all of those data providers share the same six
    // Provider objects.
    return newConsumerMessagesDataProvider(paymentInvoiceApiProvider, paymentReceiptApiProvider, singleInvoiceApiProvider, singleReceiptApiProvider, getSiteApiServiceProvider, cancelReceiptApiProvider);
  }

  /**
   * Each call returns a new factory; nothing is cached between calls.
   */
  public static ConsumerMessagesDataProvider_Factory create(
      Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>> paymentInvoiceApiProvider,
      Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>> paymentReceiptApiProvider,
      Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>> singleInvoiceApiProvider,
      Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>> singleReceiptApiProvider,
      Provider<ApiService<GetJobConnectionDataCall, VoidResponse>> getSiteApiServiceProvider,
      Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>> cancelReceiptApiProvider) {
    return new ConsumerMessagesDataProvider_Factory(paymentInvoiceApiProvider, paymentReceiptApiProvider, singleInvoiceApiProvider, singleReceiptApiProvider, getSiteApiServiceProvider, cancelReceiptApiProvider);
  }

  /**
   * The parameters differ in their generic call and response types, so swapping two of them, for
   * example the single-invoice and single-receipt providers, fails to compile instead of silently
   * mixing services.
   */
  public static ConsumerMessagesDataProvider newConsumerMessagesDataProvider(
      Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>> paymentInvoiceApiProvider,
      Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>> paymentReceiptApiProvider,
      Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>> singleInvoiceApiProvider,
      Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>> singleReceiptApiProvider,
      Provider<ApiService<GetJobConnectionDataCall, VoidResponse>> getSiteApiServiceProvider,
      Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>> cancelReceiptApiProvider) {
    // The same six providers are forwarded in the same order to the data provider's constructor.
    return new ConsumerMessagesDataProvider(paymentInvoiceApiProvider, paymentReceiptApiProvider, singleInvoiceApiProvider, singleReceiptApiProvider, getSiteApiServiceProvider, cancelReceiptApiProvider);
  }
}
