/*
 * Prepares local messages before a server refresh. Under a class-wide lock it may reset the last
 * message update time, then ensures a support thread exists. It moves every message with
 * SEND_STATUS 0 to status 2 in one transaction, and finally asks MessageMgr to refresh messages.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.appLoading.AppLoader;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Update;

/**
 * A class that fetches messages.
 */
public class MessageLoader extends AppLoader {

    public MessageLoader(int loaderId) {
        super(loaderId);
    }

    @Override
    protected void load(Context context) {
        // Locking on the class object lets only one load run at a time across all MessageLoader
        // instances.
        synchronized (MessageLoader.class) {
            // This reads the LAST_JOBS_LOAD_VERSION key that JobsLoader sets after jobs finish
            // loading. A value of 71 or lower triggers the empty-table check, including a missing
            // value, which is read as 0.
            if (SharedPrefereneceMgr.getIntValue("LAST_JOBS_LOAD_VERSION", 0) <= 71) {
                // if there is no message in the DB then force a message refresh
                try {
                    RowCountQuery rowCount = new RowCountQuery("MESSAGES");
                    long jobsCount = (long)Datastore.getDataStore("HIPCONSUMER").executeAggregateQuery(rowCount);
                    if (jobsCount == 0) {
                        // Zero is also written when the count query fails, so a database problem
                        // is treated like an empty table.
                        SharedPrefereneceMgr.setLongValue("LAST_MESSAGE_UPDATE", 0);
                    }
                } catch (DatabaseException e) {
                    SharedPrefereneceMgr.setLongValue("LAST_MESSAGE_UPDATE", 0);
                }

            }

            try {
                // Create the support thread channel if one does not exist
                MessageMgr.getInstance().createSupportThreadIfNotExist();

                // Update the status of pending messages
                Datastore datastore = ApplicationRegistry.getAppBinder().getMainDatastore();
                Query queryPendingMessages = new Query("MESSAGES").whereClause("SEND_STATUS = 0");
                Message[] pendingMessages = datastore.executeQuery(queryPendingMessages, Message.class);
                String whereClause;
                DatastoreTransaction transaction = new DatastoreTransaction();
                // Each message is updated by its quoted ID. With no pending messages, the
                // transaction runs with no statements.
                for (Message msg : pendingMessages) {
                    msg.setSendStatus(2);
                    whereClause = "ID = '" + msg.getId() + "'";
                    transaction.addStatement(new Update<Message>("MESSAGES", msg).whereClause(whereClause));
                }
                transaction.executeOnCurrentThread(datastore);
            } catch (DatabaseException e) {
                // A failure here skips the remaining status updates but not the refresh below.
                Log.e(MessageLoader.class.getSimpleName(), "Failed to insert support conversation into the DB [" + e + "]");
            }

            // load data from server
            MessageMgr.getInstance().refreshMessages();
        }

    }
}
