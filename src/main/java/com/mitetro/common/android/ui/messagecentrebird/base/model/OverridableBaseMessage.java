package com.mitetro.common.android.ui.messagecentrebird.base.model;


import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.SendingStatus;

/**
 * A row of a message list: a chat message, read through, or a message of the app's own (a day
 * separator, a prompt) that subclasses describe with the channel url, id and time.
 */
public abstract class OverridableBaseMessage {
    private final BaseMessage mySendbirdMessage;
    private final String myChannelUrl;
    private final long myMessageId;
    private final long myCreatedAt;

    public OverridableBaseMessage(BaseMessage message) {
        mySendbirdMessage = message;
        myChannelUrl = message.getChannelUrl();
        myMessageId = message.getMessageId();
        myCreatedAt = message.getCreatedAt();
    }

    public OverridableBaseMessage(String channelUrl, long messageId, long createdAt) {
        mySendbirdMessage = null;
        myChannelUrl = channelUrl;
        myMessageId = messageId;
        myCreatedAt = createdAt;
    }

    /** The chat message, null for the app's own messages. */
    public BaseMessage getSendbirdMessage() {
        return mySendbirdMessage;
    }

    public String getChannelUrl() {
        return myChannelUrl;
    }

    public long getMessageId() {
        return mySendbirdMessage != null ? mySendbirdMessage.getMessageId() : myMessageId;
    }

    public long getCreatedAt() {
        return mySendbirdMessage != null ? mySendbirdMessage.getCreatedAt() : myCreatedAt;
    }

    public String getMessage() {
        return mySendbirdMessage != null ? mySendbirdMessage.getMessage() : "";
    }

    public String getRequestId() {
        return mySendbirdMessage != null ? mySendbirdMessage.getRequestId() : "";
    }

    /** The chat message's status; the app's own messages have none. */
    public SendingStatus getSendingStatus() {
        return mySendbirdMessage != null ? mySendbirdMessage.getSendingStatus() : SendingStatus.NONE;
    }
}
