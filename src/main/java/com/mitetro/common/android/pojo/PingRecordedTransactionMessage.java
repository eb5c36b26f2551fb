/*
 * Builds the transaction through the parent and then tags it RECEIPT, which Message.getType
 * reports as PAYMENT_RECORDED.
 */
package com.mitetro.common.android.pojo;

public class PingRecordedTransactionMessage extends PingTransactionMessage {
    private String myAmount;
    private String myUuid;
    private int myStatus;


    @Override
    public Transaction getTransaction() {
        Transaction transaction = super.getTransaction();
        transaction.setTransactionType(Transaction.TransactionType.RECEIPT);

        return transaction;
    }
}
