/*
 * Response payload that indexes messages and conversations by id in hash maps, and extends
 * ModelBase with itself as the data type. Putting an item whose id is already present replaces the
 * earlier one. getMessages returns a new list in no fixed order, while getConversations hands out
 * the live map.
 */
package com.mitetro.common.android.pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Messages extends ModelBase<Messages> {
    private Map<String, Message> myMessages = new HashMap<>();
    private Map<String, Conversation> myConversations = new HashMap<>();

    private String myInvoice;

    public Message getMessage(String messageId) {
        return myMessages.get(messageId);
    }

    public List<Message> getMessages() {
        return new ArrayList<>(myMessages.values());
    }

    /**
     * Keyed by the message's id at insertion time. HashMap accepts a null key, so all messages
     * without an id share one slot.
     */
    public void putMessage(Message _message) {
        this.myMessages.put(_message.getId(), _message);
    }

    public Conversation getConversation(String conversationId) {
        return myConversations.get(conversationId);
    }

    public void putConversations(Conversation _conversation) {
        this.myConversations.put(_conversation.getId(), _conversation);
    }

    /**
     * Counts distinct ids; for example, putting three messages where two share an id gives 2.
     */
    public int getMessageCount() {
        return this.myMessages.size();
    }

    public int getConvoCount() {
        return this.myConversations.size();
    }

    public Map<String, Conversation> getConversations() {
        return myConversations;
    }

    public String getInvoice() {
        return myInvoice;
    }

    public void setInvoice(String _myInvoice) {
        this.myInvoice = _myInvoice;
    }

    @Override
    public String toString() {
        return "Messages{" +
                "myMessages=" + myMessages +
                ", myConversations=" + myConversations +
                ", myInvoice='" + myInvoice + '\'' +
                '}';
    }
}
