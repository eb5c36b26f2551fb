// Stand-in for the app's REST backend, which is not served: the single hook where the backend
// stand-in makes a job's chat channel in the Sendbird stand-in's store.
package com.mitetro.backendstub;

import com.sendbird.android.internal.ChatStore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HOOK: the one place the backend stand-in reaches the Sendbird stand-in's store (ChatStore). A real
 * backend creates the chat channel between a consumer and a business when the business is connected
 * to a job, and ensure-channel makes sure it is there: both users (the consumer with the messaging
 * access token the login gave), both joined, with the metadata the app reads (assignment_ids,
 * "ID-consumer", "ID-tradie"). It also makes each signed-in account's chat user and support channel.
 */
final class SendbirdHook {

    private static final String SUPPORT_USER_ID = "support";

    private SendbirdHook() {
    }

    /** A fresh backend starts with an empty chat server too. */
    static synchronized void reset() {
        ChatStore.clear();
    }

    /**
     * The chat user of an account, connecting with the messaging access token the login gives, and
     * the account's support channel (custom type "Support"), which a real backend keeps for every
     * account.
     */
    static synchronized void ensureUser(String userId, String name, String accessToken) {
        ChatStore.createUser(userId, name, "", accessToken);
        ChatStore.createUser(SUPPORT_USER_ID, "Support", "", null);
        String supportUrl = "support_" + userId;
        if (!ChatStore.hasChannel(supportUrl)) {
            ChatStore.createGroupChannel(supportUrl, "Support", "", "Support", "", List.of(userId, SUPPORT_USER_ID),
                    Collections.emptyList(), Map.of(userId + "-consumer", name));
        }
    }

    static synchronized void ensureChannel(String channelUrl, String assignmentId, String consumerId, String consumerName,
            String consumerAccessToken, String businessId, String businessName) {
        ensureUser(consumerId, consumerName, consumerAccessToken);
        ChatStore.createUser(businessId, businessName, "", null);
        if (!ChatStore.hasChannel(channelUrl)) {
            Map<String, String> metaData = new LinkedHashMap<>();
            metaData.put("assignment_ids", assignmentId);
            metaData.put(consumerId + "-consumer", consumerName);
            metaData.put(businessId + "-tradie", businessName);
            ChatStore.createGroupChannel(channelUrl, businessName, "", "", "", List.of(consumerId, businessId),
                    Collections.emptyList(), metaData);
        }
    }
}
