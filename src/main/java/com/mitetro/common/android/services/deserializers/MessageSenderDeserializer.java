/*
 * Reads the object nested under the message key through the Gson context, so registered adapters
 * apply to it. The resulting message's contact is then set to the current user from
 * UserAccountMgr. The message key must be present for the setContact call to have a message to act
 * on.
 */
package com.mitetro.common.android.services.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Message;

import java.lang.reflect.Type;

public class MessageSenderDeserializer implements JsonDeserializer<Message> {
    @Override
    public Message deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        Message message = jsonDeserializationContext.deserialize(jsonElement.getAsJsonObject().get("message"), Message.class);
        message.setContact(UserAccountMgr.getInstance().getUser());
        return message;
    }
}
