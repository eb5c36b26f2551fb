/*
 * An abstract request that pings the server about one transaction. createApiCall adds the stored
 * uuid to the server params under a key chosen by the transaction type and calls the matching
 * endpoint.
 */
package com.mitetro.common.android.services.networking.calls;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.IApiInterface;
import com.mitetro.common.android.services.networking.ApiCall;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

abstract public class PingTransactionCall extends ApiCall {

    private String myUuid;

    private Transaction.TransactionType myTransactionType;

    public PingTransactionCall(String uuid, Transaction.TransactionType transactionType) {
        myUuid = uuid;
        myTransactionType = transactionType;
    }

    public String getUuid() {
        return myUuid;
    }

    @Override
    public String getBaseUrl() {
        // Uses the first API entry registered in ApplicationRegistry's API setter.
        return ApplicationRegistry.getApiSetter().getApi(0);
    }

    @Override
    protected Call createApiCall(Retrofit retrofitInstance) {
        IApiInterface api = retrofitInstance.create(IApiInterface.class);
        // Starts from the params that ApiCall supplies, so the uuid is added alongside them.
        Map<String, Object> fields = createServerParams();
        switch(myTransactionType) {
            case RECEIPT:
                fields.put("payload[recorded_payment_uuid]", myUuid);
                return api.pingRecordedPayment(fields);

            case INVOICE:
                fields.put("payload[invoice_uuid]", myUuid);
                return api.pingInvoicePayment(fields);
        }

        // Reached for any type the switch does not handle; a null type fails earlier, at the
        // switch, with a NullPointerException.
        throw new IllegalArgumentException("The transaction type used to ping transactions is not known. " +
                myTransactionType);
    }
}
