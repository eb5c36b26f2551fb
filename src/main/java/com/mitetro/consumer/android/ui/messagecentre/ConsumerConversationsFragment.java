/*
 * Adapts the shared conversations list for the consumer app. It picks each row's title and
 * supplies two queries that split VIEW_CONVERSATIONS into support and business threads, both
 * newest first. It reports its conversation type as messages from tradies.
 */
package com.mitetro.consumer.android.ui.messagecentre;

import android.text.TextUtils;

import com.mitetro.common.android.pojo.ConversationsView;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.ui.messagecentre.ConversationsFragment;
import com.stonecraft.datastore.interaction.Query;

public class ConsumerConversationsFragment extends ConversationsFragment {

    public static ConsumerConversationsFragment newInstance() {
        return new ConsumerConversationsFragment();
    }

    @Override
    protected void updateViewHolder(ConversationsView item, ConversationsFragment.ViewHolder holder) {
        // TextUtils.isEmpty covers both null and an empty string, so either case falls back to the
        // contact name.
        if (!TextUtils.isEmpty(item.getSubject())) {
            holder.setTitle(item.getSubject());
        } else {
            holder.setTitle(item.getContactName());
        }
    }

    @Override
    protected Query getSupportQuery() {
        Query supportQuery = new Query("VIEW_CONVERSATIONS");
        // The ID '0' filter here and the ID <> '0' filter in getBusinessQuery do not overlap, so a
        // row appears in at most one of the two lists.
        supportQuery.whereClause("ID = '0'");
        supportQuery.orderBy("CREATED_DATE desc");
        return supportQuery;
    }

    @Override
    protected Query getBusinessQuery() {
        Query businessQuery = new Query("VIEW_CONVERSATIONS");
        businessQuery.whereClause("ID <> '0'");
        businessQuery.orderBy("CREATED_DATE desc");
        return businessQuery;
    }

    @Override
    protected MessageMgr.ConversationType getConversationType() {
        return MessageMgr.ConversationType.MESSAGE_FROM_TRADIE;
    }
}
