/*
 * Payment entry parsed from JSON. getTransaction creates a new Transaction on every call and
 * copies in the uuid, the status and an amount; subclasses set the transaction type afterwards.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class PingTransactionMessage {
    @SerializedName("amount")
    private String myAmount;
    @SerializedName("total_inclusive")
    private String myTotalInclusive;

    @SerializedName("uuid")
    private String myUuid;
    @SerializedName("status")
    private int myStatus;


    public Transaction getTransaction() {
        Transaction transaction = new Transaction();
        transaction.setId(myUuid);
        transaction.setStatus(myStatus);

        // Prefers amount and falls back to total_inclusive only when amount is null. For example,
        // a null amount with a total of "55.00" gives "55.00", while an empty amount string is
        // kept as it is.
        String amount = myAmount;
        if ((amount == null) && (myTotalInclusive != null)) {
            amount = myTotalInclusive;
        }
        transaction.setAmount(amount);

        return transaction;
    }
}
