/*
 * Handles the reply to CancelReceiptCall. On success it finds the transaction in the call's job
 * assignment whose id equals the call's uuid, marks it CLOSED in memory, and writes it back to the
 * TRANSACTIONS table of the HIPCONSUMER datastore. The write runs through a callback, and a
 * failure is only logged as non-fatal, so the in-memory status stays CLOSED either way. A
 * PaymentDeserializer built from the same job assignment parses the response.
 */
package com.mitetro.consumer.android.services.networking.messagecentre

import com.google.gson.JsonDeserializer
import com.mitetro.common.android.pojo.Messages
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.Transaction
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.services.networking.ApiResponseProcessor
import com.mitetro.consumer.android.pojo.PaymentDeserializer
import com.stonecraft.datastore.Datastore
import com.stonecraft.datastore.exceptions.DatabaseException
import com.stonecraft.datastore.interaction.Update
import com.stonecraft.datastore.interfaces.OnNonQueryComplete
import retrofit2.Response

class CancelReceiptResponse : ApiResponseProcessor<CancelReceiptCall, ModelBase<Messages>>() {
    override fun onProcessResponse(call: CancelReceiptCall, response: Response<*>, responseModel: ModelBase<Messages>) {
        if (responseModel.wasSuccessful()) {
            val uuId = call.uuId

            val index = call
                .jobAssignment!!
                .transactions
                .indexOfFirst { it.id == uuId }

            // indexOfFirst gives -1 when no transaction id matches the uuid; in that case neither
            // memory nor the database is touched.
            if (index == -1)
                return

            val transaction = call.jobAssignment!!
                .transactions[index]
            // The element is the object held in the call's job assignment, so anyone sharing that
            // assignment sees CLOSED even before the database write finishes.
            transaction.status = Transaction.ReceiptStatusType.CLOSED.id

            // quotes in the id are doubled so it stays a single SQL string literal
            val whereClause = "ID = '" + transaction.id?.replace("'", "''") + "'"

            val update = Update(
                "TRANSACTIONS",
                transaction
            )
                .whereClause(whereClause)

            Datastore.getDataStore("HIPCONSUMER").executeNonQuery(0, update, object : OnNonQueryComplete {
                override fun onNonQueryFailed(queryId: Int, e: DatabaseException) {
                    ErrorReportingMgr.logNonFatalError(e)
                }

                override fun onNonQueryComplete(queryId: Int, rowsAffected: Int) {
                }

            })
        }
    }

    override fun getDeserializers(call: CancelReceiptCall): Array<JsonDeserializer<out Any>> {
        return arrayOf(PaymentDeserializer(call.jobAssignment))
    }
}
