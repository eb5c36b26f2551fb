/*
 * Handles the ping-transaction response. When it succeeded, the returned transaction is written to
 * TRANSACTIONS as an add-or-update keyed by its ID, and a failed write is only logged. The
 * response body is read with ConsumerMessageDeserializer.
 */
package com.mitetro.consumer.android.services.deserializers;

import android.database.DatabaseUtils;

import com.google.gson.JsonDeserializer;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.PingTransactionMessage;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.networking.ApiResponseProcessor;
import com.mitetro.common.android.services.networking.calls.PingTransactionCall;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interfaces.OnNonQueryComplete;

import retrofit2.Response;

public class PingTransactionResponse extends ApiResponseProcessor<PingTransactionCall, ModelBase<PingTransactionMessage>> {
    @Override
    public void onProcessResponse(PingTransactionCall call, Response raw, ModelBase<PingTransactionMessage> data) {
        // An unsuccessful response leaves the database unchanged.
        if (data.wasSuccessful()) {
            Transaction transaction = data.getData().getTransaction();
            Insert<Transaction> insert = new Insert<>("TRANSACTIONS", transaction);
            // sqlEscapeString quotes the ID as a SQL string literal, so ID 42 gives the clause ID
            // = '42'.
            String where = "ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(transaction.getId()));

            // The write completes through the callback. Success needs no further work, so that
            // handler is empty.
            Datastore.getDataStore("HIPCONSUMER").executeAddOrUpdate(0, where, insert, new OnNonQueryComplete() {
                @Override
                public void onNonQueryComplete(int queryId, int rowCount) {

                }

                @Override
                public void onNonQueryFailed(int queryId, DatabaseException error) {
                    ErrorReportingMgr.logNonFatalError("Failed to update transaction to DB", error);
                }
            });
        }
    }

    @Override
    public JsonDeserializer[] getDeserializers(PingTransactionCall call) {
        return new JsonDeserializer[]{new ConsumerMessageDeserializer()};
    }
}
