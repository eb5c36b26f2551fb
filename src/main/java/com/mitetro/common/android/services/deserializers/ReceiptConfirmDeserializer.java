/*
 * Turns a receipt confirmation response into a MessageRequestWrapper. Four top-level fields become
 * a receipt Transaction. The nested "message" object goes through the Gson context, so any adapter
 * registered for Message applies to it. The transaction is then attached to the resulting message.
 */
package com.mitetro.common.android.services.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.MessageRequestWrapper;
import com.mitetro.common.android.pojo.Transaction;

import java.lang.reflect.Type;

/**
 * Deserialiser that builds a message with its receipt transaction from a receipt confirmation response.
 */
public class ReceiptConfirmDeserializer implements JsonDeserializer<MessageRequestWrapper> {
    protected static final String KEY_MESSAGE = "message";

    @Override
    public MessageRequestWrapper deserialize(final JsonElement json, final Type typeOfT, final
                                             JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Transaction transaction = new Transaction();
        // Each of these four fields must be present. getAsJsonPrimitive returns null for a missing
        // key, so the chained getter throws instead of leaving the field unset.
        transaction.setId(jsonObject.getAsJsonPrimitive("uuid").getAsString());
        transaction.setStatus(jsonObject.getAsJsonPrimitive("status").getAsInt());
        transaction.setAmount(jsonObject.getAsJsonPrimitive("amount").getAsString());
        transaction.setPaymentMethod(Transaction.PaymentMethodType.Companion.get(jsonObject.getAsJsonPrimitive("method").getAsInt()));
        // The type is fixed to RECEIPT whatever the payload says, because this deserialiser only
        // handles receipt confirmations.
        transaction.setTransactionType(Transaction.TransactionType.RECEIPT);

        JsonElement messageElement = jsonObject.get(KEY_MESSAGE);
        // A missing "message" key leaves the deserialised message null, so the setTransaction call
        // on the next line would throw.
        Message message = context.deserialize(messageElement, Message.class);
        message.setTransaction(transaction);
        return new MessageRequestWrapper(message);
    }
}
