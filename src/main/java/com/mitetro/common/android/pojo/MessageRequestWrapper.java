/*
 * Wraps a single Message. toString embeds Message.toString, which prints the id followed by the
 * derived body.
 */
package com.mitetro.common.android.pojo;

public class MessageRequestWrapper {
    private Message myMessage;

    public MessageRequestWrapper(Message _message) {
        this.myMessage = _message;
    }

    public Message getMessage() {
        return myMessage;
    }

    @Override
    public String toString() {
        return "MessageRequestWrapper{" +
                "myMessage=" + myMessage +
                '}';
    }
}
