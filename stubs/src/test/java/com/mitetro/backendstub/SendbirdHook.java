// Stand-in for the app's REST backend, which is not served: the single hook where the backend
// stand-in makes a job's chat channel in the Sendbird stand-in's store.
package com.mitetro.backendstub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HOOK: the one place the backend stand-in reaches the Sendbird stand-in. A real backend creates the
 * chat channel between a consumer and a business when the business is connected to a job, and
 * ensure-channel makes sure it is still there. Until the Sendbird stand-in's store is on this branch,
 * the channels are only recorded here; with it, this method makes both users
 * (ChatStore.createUser(id, nickname, "", accessToken)) and, when the channel is new, the channel with
 * both users joined (ChatStore.createGroupChannel(url, name, "", "", "", [consumer, business], [], {})).
 */
public final class SendbirdHook {

    private static final Map<String, String[]> theChannels = new LinkedHashMap<>();

    private SendbirdHook() {
    }

    /** Makes sure the channel exists with the consumer and the business as members. */
    static synchronized void ensureChannel(String channelUrl, String consumerId, String consumerName,
            String consumerAccessToken, String businessId, String businessName) {
        theChannels.putIfAbsent(channelUrl, new String[]{consumerId, businessId, businessName});
    }

    /** The member ids {consumer, business} and business name of each channel made so far. */
    public static synchronized Map<String, String[]> getChannels() {
        return new LinkedHashMap<>(theChannels);
    }
}
