/*
 * Builds the transaction through the parent and then tags it INVOICE, so a Message given this
 * transaction reports PAYMENT_INVOICED.
 */
package com.mitetro.common.android.pojo;

public class PingInvoiceTransactionMessage extends PingTransactionMessage {

    @Override
    public Transaction getTransaction() {
        Transaction transaction = super.getTransaction();
        transaction.setTransactionType(Transaction.TransactionType.INVOICE);

        return transaction;
    }
}
