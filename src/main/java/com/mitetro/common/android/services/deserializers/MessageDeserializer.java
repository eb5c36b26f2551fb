/*
 * Turns a server messages payload into a Messages holder and mirrors it into the local database
 * through one DBUpdateController, in a fixed order. First, contacts are parsed into an in-memory
 * map. Next, conversations are inserted in batches and flushed. Last, messages are inserted
 * together with their transactions, attachments and partnership invoices, and flushed. Subclasses
 * answer isActivityForTradie, which picks the activity text and whether the originator is derived
 * from the mode. A DatabaseException from this work reaches Gson callers as a JsonParseException.
 */
package com.mitetro.common.android.services.deserializers;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.Contact;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.MessageActivity;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.PartnershipInvoice;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.DBUpdateController;
import com.mitetro.common.android.services.MessageMgr;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Message deserializer, will take messages from the json format and create Message, Contact and Conversation objects from the provided data
 * Will then insert these objects into the locally persisted db
 */
public abstract class MessageDeserializer implements JsonDeserializer<Messages> {

    private static final String KEY_RECORDED_PAYMENTS = "recorded_payment";
    private static final String KEY_DATE = "date";

    /**
     * loadCount is reset after each mid-loop updateDb. So updateDb runs on every tenth
     * conversation, and every other conversation calls validateDbLoad.
     */
    private static final int CONVERSATION_LOAD_COUNT = 10;  //the number of recrods that will be loaded in a single step within the conversation
    private static final String KEY_CONVERSATION = "conversation";
    private static final String KEY_INVOICE = "invoice";
    private static final String KEY_CONTACTS = "contacts";
    protected static final String KEY_MESSAGES = "messages";

    private static final String KEY_AUTHOR = "author";
    private static final String KEY_MODE = "mode";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_TEXT_FOR_CONSUMER = "text_for_consumer";
    private static final String KEY_TEXT_FOR_TRADIE = "text_for_tradie";
    private static final String KEY_PARTNERSHIP_INVOICE = "partnership_invoice";

    /**
     * Gson carrying only the ISO calendar adapter. It is built once per instance and reused for
     * transaction dates and partnership invoices.
     */
    private Gson myDatetimeDeserializer;

    public MessageDeserializer() {
        GsonBuilder gsonDatetime = new GsonBuilder();
        gsonDatetime.registerTypeAdapter(Calendar.class, new ISOCalendarDeserializer());
        myDatetimeDeserializer = gsonDatetime.create();
    }


    @Override
    public Messages deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        try {
            // The root must be an object. A missing messages key gives null here, which then fails
            // at the first has call inside deserialiseMessages.
            JsonObject messagesObject = jsonElement.getAsJsonObject().getAsJsonObject(KEY_MESSAGES);
            Messages messages = new Messages();

            deserialiseMessages(jsonDeserializationContext, messagesObject, messages);

            return messages;
        } catch (DatabaseException e){
            Log.e(MessageDeserializer.class.getSimpleName(), "Failed to insert messages update into db [" + e + "]");
            throw new JsonParseException("failed to update the database with the messages being parsed", e);
        }
    }

    /**
     * Will take the messages object within the json object and pull it apart storing each of the pieces
     * (contacts, conversations and messages) within the messages object
     */
    protected void deserialiseMessages(JsonDeserializationContext jsonDeserializationContext, JsonObject messagesObject, Messages messages) throws DatabaseException {
        Log.i(MessageDeserializer.class.getSimpleName(), "Start deserialisation of messages");

        boolean hasSiteContacts = messagesObject.has(KEY_CONTACTS);
        DBUpdateController dbUpdateController = new DBUpdateController();

        // Contacts stay in memory only. They are keyed by the number parsed from each JSON key and
        // used below to attach a contact to each conversation.
        Map<Integer, Contact> contacts = new HashMap<Integer, Contact>();

        if (hasSiteContacts && messagesObject.get(KEY_CONTACTS).isJsonObject()) {
            JsonObject jsonContacts = messagesObject.getAsJsonObject(KEY_CONTACTS);

            Set<Map.Entry<String, JsonElement>> entries = jsonContacts.entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                // Every contact key must be an integer string. For example, key "17" becomes
                // contact id 17 and overrides any id inside the value. A non-numeric key throws
                // NumberFormatException, which is not caught here.
                int contactId = Integer.parseInt(entry.getKey());

                // JSON keys are unique, so this check only matters when two keys parse to the same
                // number, such as "7" and "07". The first one seen is kept.
                if (contacts.get(contactId) == null) {
                    Contact contact = jsonDeserializationContext.deserialize(entry.getValue(), Contact.class);
                    contact.setId(contactId);

                    contacts.put(contact.getId(), contact);
                }
            }
        }

        Log.i(MessageDeserializer.class.getSimpleName(), "Completed load of contacts");



        //start of the conversations deserialization
        dbUpdateController.addTable("CONVERSATIONS", "ID");
        // The conversation key must be present, because get returns null for an absent key. A
        // present value that is not an object skips conversations entirely.
        if ((messagesObject.get(KEY_CONVERSATION).isJsonObject())) {
            JsonObject jsonConversations = messagesObject.getAsJsonObject(KEY_CONVERSATION);

            int loadCount = 0;
            Set<Map.Entry<String, JsonElement>> conIdSet = jsonConversations.entrySet();

            for (Map.Entry<String, JsonElement> entry : conIdSet) {
                String id = entry.getKey();

                Conversation con = jsonDeserializationContext.deserialize(entry.getValue(), Conversation.class);
                // The conversation id comes from the map key, not from the value.
                con.setId(id);

                Contact contact = contacts.get(con.getContactId());
                if (contact != null){
                    con.setContact(contact);
                } else {
                    Log.w(MessageDeserializer.class.getSimpleName(), "Could not find contact for conversation with id " + con.getId() + " and contact id " + con.getContactId());
                }

                // Carries over the downloaded flag from the copy MessageMgr already holds, so a
                // fresh sync does not reset it for a known conversation.
                Conversation existingCon = MessageMgr.getInstance().getConversation(con.getId());
                if (existingCon != null){
                    con.setMessagesDownloaded(existingCon.isMessagesDownloaded());
                }

                messages.putConversations(con);
                dbUpdateController.addStatement(new Insert<Conversation>("CONVERSATIONS", con), con.getId());

                loadCount++;
                // With 25 conversations, batches are written after the 10th and 20th. The last 5
                // are written by the updateDb that follows the loop.
                if (loadCount == CONVERSATION_LOAD_COUNT) {
                    dbUpdateController.updateDb();
                    loadCount = 0;
                } else {
                    dbUpdateController.validateDbLoad();
                }
            }

        }

        Log.i(MessageDeserializer.class.getSimpleName(), "Completed load of conversations");

        dbUpdateController.updateDb(); //trigger a db update to ensure all of the conversation data is in place on the db before adding messages
        dbUpdateController.flagTableForRemoval("CONVERSATIONS"); //flag conversation data for removal after calling the update


        //start of the messages deserialization
        dbUpdateController.addTable("MESSAGES", "ID");
        // All tables a message can write to are registered before the loop, because
        // deserialiseMessage queues statements into TRANSACTIONS, ATTACHMENTS and
        // PARTNER_INVOICES.
        dbUpdateController.addTable("TRANSACTIONS", "ID");
        dbUpdateController.addTable("ATTACHMENTS", "OWNER_ID");
        dbUpdateController.addTable("PARTNER_INVOICES", "ID");


        // As with conversations, the messages key must be present inside the messages object.
        if ((messagesObject.get(KEY_MESSAGES).isJsonObject())) {

            JsonObject jsonMessages = messagesObject.getAsJsonObject(KEY_MESSAGES);

            Set<Map.Entry<String, JsonElement>> msgIdSet = jsonMessages.entrySet();
            for (Map.Entry<String, JsonElement> entry : msgIdSet) {
                JsonElement msgJson = entry.getValue();

                Message m = deserialiseMessage(jsonDeserializationContext, msgJson, dbUpdateController);
                // Null means deserialiseMessage rejected the message, and no MESSAGES row is
                // queued for it.
                if (m != null){
                    //check the conversation exists before adding it
                    Conversation conversation = messages.getConversation(m.getConversationId());
                    // Only conversations parsed from this payload are looked up, not ones already
                    // stored locally. A match gives the message that conversation's contact.
                    if (conversation != null) {

                        conversation.addMessage(m);
                        m.setConversation(conversation);
                        m.setContact(conversation.getContactName(), conversation.getContactId());

                        messages.putMessage(m);

                    } else {
                        // Messages without a conversation in this payload must carry an author
                        // key, whose text is used as the sender name.
                        String senderName = entry.getValue().getAsJsonObject().get(KEY_AUTHOR).getAsString();

                        // Only a contact id of -1 is replaced, by the author name with id 0. Other
                        // contact ids are kept.
                        if (m.getContactId() == -1){
                            m.setContact(senderName, 0);
                        }

                        // Messages without a conversation in this payload always end with site id
                        // 0.
                        if (m.getSiteId() != 0){
                            m.setSiteId(0);
                        }



                        messages.putMessage(m);
                    }
                    // The insert is queued whether or not a conversation was found, keyed by
                    // message id. Only validateDbLoad runs per message; the full write happens
                    // once after the loop.
                    dbUpdateController.addStatement(new Insert<Message>("MESSAGES", m), m.getId());
                    dbUpdateController.validateDbLoad();

                }
            }
        }

        Log.i(MessageDeserializer.class.getSimpleName(), "Completed load of messages");

        dbUpdateController.updateDb();

    }

    /**
     * Maps one message, queues inserts for what it carries, and returns it, or returns null when
     * an attachment has no URL. Invoice, recorded payment, activity and attachments are mutually
     * exclusive and are checked in that order. A partnership invoice is handled independently of
     * all four.
     */
    protected Message deserialiseMessage(JsonDeserializationContext jsonDeserializationContext, JsonElement msgJson, DBUpdateController dbUpdateController) {
        Message m = jsonDeserializationContext.deserialize(msgJson, Message.class);

        // The mode is read from the other party's side: "received" makes the message SENT, and any
        // other mode makes it RECEIVED. Messages with conversation id "0", and every message when
        // isActivityForTradie is true, keep whatever originator the mapping gave them.
        if (!m.getConversationId().equals("0") && !isActivityForTradie()){
            m.setOriginator("received".equals(msgJson.getAsJsonObject().get(KEY_MODE).getAsString()) ? Message.MessageOriginator.SENT : Message.MessageOriginator.RECEIVED);
        }

        //retrieved from the server so it has already been sent
        m.setSendStatus(1);


        JsonObject jsonMsg = msgJson.getAsJsonObject();
        // The invoice key must be present, because get returns null otherwise. An explicit JSON
        // null falls through to the later branches.
        if (!jsonMsg.get(KEY_INVOICE).isJsonNull()) {
            JsonObject jsonInv = jsonMsg.get(KEY_INVOICE).getAsJsonObject();
            Transaction tr = new Transaction();
            tr.setId(jsonInv.getAsJsonPrimitive("invoice_uuid").getAsString());
            tr.setStatus(jsonInv.getAsJsonPrimitive("status").getAsInt());
            tr.setAmount(jsonInv.getAsJsonPrimitive("amount").getAsString());
            tr.setTransactionType(Transaction.TransactionType.INVOICE);
            tr.setCreatedAt(myDatetimeDeserializer.fromJson(jsonMsg.get("created_by_date"), Calendar.class)); //use the date from the root not the invoice

            m.setTransaction(tr);
            dbUpdateController.addStatement(new Insert<Transaction>("TRANSACTIONS", tr), tr.getId());
        } else if (jsonMsg.has(KEY_RECORDED_PAYMENTS) && !jsonMsg.get(KEY_RECORDED_PAYMENTS).isJsonNull()) {
            JsonObject rp = jsonMsg.get(KEY_RECORDED_PAYMENTS).getAsJsonObject();

            Transaction tr = new Transaction();
            tr.setId(rp.getAsJsonPrimitive("recorded_payment_uuid").getAsString());
            tr.setStatus(rp.getAsJsonPrimitive("status").getAsInt());
            tr.setAmount(rp.getAsJsonPrimitive("amount").getAsString());
            // Unlike JobDeserializer.getTransaction, method is required here.
            tr.setPaymentMethod(Transaction.PaymentMethodType.Companion.get(rp.getAsJsonPrimitive("method").getAsInt()));
            tr.setTransactionType(Transaction.TransactionType.RECEIPT);
            tr.setCreatedAt(myDatetimeDeserializer.fromJson(jsonMsg.get("created_by_date"), Calendar.class)); //use the date from the root not the receipt

            m.setTransaction(tr);
            dbUpdateController.addStatement(new Insert<Transaction>("TRANSACTIONS", tr), tr.getId());

        } else if (jsonMsg.has(KEY_ACTIVITY) && !jsonMsg.get(KEY_ACTIVITY).isJsonNull()) {
            JsonObject jsonActivity = jsonMsg.get(KEY_ACTIVITY).getAsJsonObject();
            // The text depends on the audience: text_for_tradie when isActivityForTradie is true,
            // otherwise text_for_consumer. Either replaces any text the mapping set. The chosen
            // key must exist.
            MessageActivity activity = jsonDeserializationContext.deserialize(jsonActivity, MessageActivity.class);

            if (isActivityForTradie()){
                activity.setText(jsonActivity.get(KEY_TEXT_FOR_TRADIE).getAsString());
            } else {
                activity.setText(jsonActivity.get(KEY_TEXT_FOR_CONSUMER).getAsString());
            }

            m.setActivity(activity);
        } else {
            // Each attachment's insert is keyed by the message id as owner, matching the OWNER_ID
            // key registered for ATTACHMENTS.
            for (Attachment a: m.getAttachments()){
                a.setOwnerId(m.getId());

                if (TextUtils.isEmpty(a.getUrl())){
                    //an attachment without a url has no content so the message is skipped
                    return null;
                }


                dbUpdateController.addStatement(new Insert<Attachment>("ATTACHMENTS", a), a.getOwnerId());
            }

            if (!m.getAttachments().isEmpty()){
                //messages holding attachments are shown with an image body
                m.setBody("Image");
            }
        }

        // Parsed with the calendar-aware Gson rather than the context. The insert is keyed by the
        // payment id as a string, so payment id 12 becomes "12".
        if (jsonMsg.has(KEY_PARTNERSHIP_INVOICE) && !jsonMsg.get(KEY_PARTNERSHIP_INVOICE).isJsonNull()){
            PartnershipInvoice partnershipInvoice = myDatetimeDeserializer.fromJson(jsonMsg.get(KEY_PARTNERSHIP_INVOICE), PartnershipInvoice.class);
            m.setPartnershipInvoice(partnershipInvoice);

            dbUpdateController.addStatement(new Insert<PartnershipInvoice>("PARTNER_INVOICES", partnershipInvoice), String.valueOf(partnershipInvoice.getPaymentId()));

        }

        return m;
    }

    /**
     * When true, activity text comes from text_for_tradie and the mode-based originator step is
     * skipped.
     */
    protected abstract boolean isActivityForTradie();
}
