/*
 * Consumer version of MessageUpdater, typed to ConsumerMessageUpdateInfo. It supplies the API call
 * used to fetch messages and a fresh UpdateInfo instance, and takes no further action when
 * conversations are mapped or downloads succeed.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.MessageUpdater;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;

public class ConsumerMessageUpdater extends MessageUpdater<ConsumerMessageUpdateInfo> {

    @Override
    protected void messagesDownloadedSuccessfully(ConsumerMessageUpdateInfo updateInfo) {}

    @Override
    public ApiService getApiCall() {
        // Only the last-update value is passed; it comes from the LAST_MESSAGE_UPDATE preference
        // and is 0 when that preference has never been set.
        return ApiService.getMessages(null,
                null,
                null,
                null,
                SharedPrefereneceMgr.getLongValue("LAST_MESSAGE_UPDATE", 0L));
    }

    @Override
    protected void mappedConversation(String channelId, Conversation conversation) {

    }

    @Override
    protected ConsumerMessageUpdateInfo getInstanceOfUpdateInfo() {
        return new ConsumerMessageUpdateInfo();
    }
}
