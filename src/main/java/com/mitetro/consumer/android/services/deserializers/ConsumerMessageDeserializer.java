package com.mitetro.consumer.android.services.deserializers;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.services.deserializers.MessageDeserializer;
import com.stonecraft.datastore.exceptions.DatabaseException;

import java.lang.reflect.Type;

/**
 * Consumer variant of MessageDeserializer, which reports that activities are not for a tradie.
 */
public class ConsumerMessageDeserializer extends MessageDeserializer {
    @Override
    protected boolean isActivityForTradie() {
        return false;
    }

    /**
     * Parses the messages found under the "messages" object of the given JSON tree.
     *
     * @param json the json tree.
     * @param type the type of the object being parsed, in this case Messages.class
     * @param context the deserialization context, used by the injector to map into objects.
     * @return the loaded messages.
     * @throws JsonParseException if the messages could not be written to the database.
     */
    @Override
    public Messages deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        try {
            // Gson returns null here when the response has no "messages" member, which gives no messages.
            final JsonObject obj = json.getAsJsonObject().getAsJsonObject("messages");

            Messages m = new Messages();
            if (obj == null) {
                return m;
            }

            deserialiseMessages(context, obj, m);

            return m;
        } catch (DatabaseException e) {
            Log.e(ConsumerMessageDeserializer.class.getSimpleName(), "Failed to insert messages update into db [" + e + "]");
            throw new JsonParseException("failed to update the database with the messages being parsed [" + e + "]", e);
        }
    }
}
