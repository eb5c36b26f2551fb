/*
 * Callbacks through which MessageMgr reports when a refresh starts, completes or fails, and which
 * messages were loaded, overall or per conversation.
 */
package com.mitetro.common.android.services;

import com.mitetro.common.android.pojo.Message;

import java.util.List;

public interface MessageUpdateListener
{
    public void onMessagesUpdated(List<Message> loadedMessages);
    public void onConversationMessagesUpdated(int conversationId, List<Message> loadedMessages);
    public void onConversationMessagesUpdateEmpty(int conversationId);
    public void onRefreshFailed(Throwable exception);
    public void onMsgStartRefresh();
    public void onMsgCompleteRefresh();
}
