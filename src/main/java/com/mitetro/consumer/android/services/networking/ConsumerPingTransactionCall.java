/*
 * Consumer-app version of the transaction ping call, which only overrides the app id it reports.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.networking.ApiCall;
import com.mitetro.common.android.services.networking.calls.PingTransactionCall;

public class ConsumerPingTransactionCall extends PingTransactionCall {
  public ConsumerPingTransactionCall(Transaction transaction) {
    // Takes the id and type from the transaction object, so a null transaction throws
    // NullPointerException here.
    this(transaction.getId(), transaction.getTransactionType());
  }

  public ConsumerPingTransactionCall(String transactionId, Transaction.TransactionType transactionType) {
    super(transactionId, transactionType);
  }

  @Override
  protected String getAppId() {
    return ApiCall.APP_ID_CONSUMER;
  }
}
