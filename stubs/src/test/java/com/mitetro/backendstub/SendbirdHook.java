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
 * "ID-consumer", "ID-tradie").
 */
final class SendbirdHook {

    private SendbirdHook() {
    }

    static synchronized void ensureChannel(String channelUrl, String assignmentId, String consumerId, String consumerName,
            String consumerAccessToken, String businessId, String businessName) {
        ChatStore.createUser(consumerId, consumerName, "", consumerAccessToken);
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
