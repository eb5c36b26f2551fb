/*
 * Builds a messages tracking context that holds consumer_user_id, site_id and message_group_id,
 * taken either from a Conversation or from raw ids. Optional ids are left out when null, while
 * every constructor writes message_group_id.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Conversation;

public class MessagesContext extends EventContext {
    public static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/messages/jsonschema/1-0-0";

    public static final String KEY_CONSUMER_USER_ID = "consumer_user_id";
    public static final String KEY_MESSAGE_GROUP_ID = "message_group_id";
    public static final String KEY_SITE_ID = "site_id";

    public MessagesContext(Conversation conversation) {
        super(SCHEMA_NAME);

        // Contact and site ids are written only when present, while message_group_id, the
        // conversation's id, is always written.
        if (conversation.getContactId() != null) {
            putProperty(KEY_CONSUMER_USER_ID, conversation.getContactId());
        }

        if (conversation.getSiteId() != null) {
            putProperty(KEY_SITE_ID, conversation.getSiteId());
        }

        // The conversation id must be a decimal string that fits an int; e.g. "42" stores 42, and
        // anything else throws NumberFormatException.
        putProperty(KEY_MESSAGE_GROUP_ID, Integer.parseInt(conversation.getId()));
    }

    public MessagesContext(Integer siteId, Integer consumerUserId) {
        super(SCHEMA_NAME);

        if (consumerUserId != null) {
            putProperty(KEY_CONSUMER_USER_ID, consumerUserId);
        }

        if (siteId != null) {
            putProperty(KEY_SITE_ID, siteId);
        }

        // With no group known, 0 is written so the key is still present.
        putProperty(KEY_MESSAGE_GROUP_ID, 0);
    }

    public MessagesContext(Integer siteId, Integer consumerUserId, int messageGroupId) {
        this(siteId, consumerUserId);

        // Runs after the delegated constructor has put 0, so the given id replaces that
        // placeholder.
        putProperty(KEY_MESSAGE_GROUP_ID, messageGroupId);
    }
}
