/*
 * Builds the VIEW_CONVERSATIONS database view in the "HIPCONSUMER" datastore, which is the same
 * store UpgradeLoader reads JOBS from. The view merges CONVERSATIONS and MESSAGES rows into one
 * shape: ID, SUBJECT, SITE_ID, CONTACT_ID, CONTACT_NAME, SITE_THUMBNAIL_URL, BODY, CREATED_DATE,
 * MODE, IS_READ. If the view cannot be created, loading stops with an unchecked exception.
 */
package com.mitetro.consumer.android.services.loaders;

import android.content.Context;
import android.util.Log;

import com.mitetro.common.android.services.appLoading.AppLoader;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.CreateViewStatement;

/*
    Used for loading any Tables that this version of the app requires
 */
public class TableLoader extends AppLoader{

    /**
     * Passes the priority to AppLoader unchanged; this class keeps no state of its own.
     */
    public TableLoader(int priority) {
        super(priority);
    }

    @Override
    protected void load(Context context) {
        // The datastore is looked up by name on each call, so the store must already be registered
        // under "HIPCONSUMER" before this loader runs.
        Datastore dataStore = Datastore.getDataStore("HIPCONSUMER");

        // Create a view that will access the conversations and the mesages tables
        try {
            // The first half of the UNION ALL covers conversation ID '0'. In it, t2 supplies the
            // conversation and contact columns and only looks at messages whose MODE is 'received'
            // or 'sent'. t1 supplies BODY, CREATED_DATE, MODE and IS_READ from any mode. t1 and t2
            // have no join condition, so each t1 row pairs with each t2 row. The second half
            // covers all other conversation IDs and uses SITE_NAME as SUBJECT and
            // SITE_CONTACT_NAME as CONTACT_NAME.
            dataStore.executeRawStatement(0,new CreateViewStatement(
                    "VIEW_CONVERSATIONS", "SELECT " +
                    "t2.ID, t2.SUBJECT, t2.SITE_ID, t2.CONTACT_ID, t2.CONTACT_NAME, t2.SITE_THUMBNAIL_URL, t1.BODY, t1.CREATED_DATE, t1.MODE, t1.IS_READ " +
                    "from (" +
                    "SELECT CONVERSATIONS.ID, CONVERSATIONS.SUBJECT, CONVERSATIONS.SITE_ID, MESSAGES.CONTACT_ID, CONVERSATIONS.CONTACT_NAME as CONTACT_NAME, CONVERSATIONS.SUBJECT, CONVERSATIONS.SITE_THUMBNAIL AS SITE_THUMBNAIL_URL, MESSAGES.BODY, MESSAGES.CREATED_DATE, MESSAGES.MODE, MESSAGES.IS_READ " +
                    "FROM CONVERSATIONS LEFT OUTER JOIN MESSAGES ON CONVERSATIONS.ID = MESSAGES.CONVERSATION_ID " +
                    "WHERE (CONVERSATIONS.ID = '0' AND MESSAGES.ID IN( SELECT MESSAGES.ID FROM MESSAGES WHERE MESSAGES.ID IN ( SELECT MESSAGES.ID from MESSAGES group by CONVERSATION_ID having max(MESSAGES.CREATED_DATE) ) GROUP BY MESSAGES.ID ORDER BY CONVERSATION_ID, messages.CREATED_DATE desc )) " +
                    "OR CONVERSATIONS.ID = '0' AND MESSAGES.CONTACT_ID IS NULL ORDER BY messages.CREATED_DATE desc" +
                    ") as t1, (" +
                    "SELECT CONVERSATIONS.ID, CONVERSATIONS.SUBJECT, CONVERSATIONS.SITE_ID, MESSAGES.CONTACT_ID, CONVERSATIONS.CONTACT_NAME as CONTACT_NAME, CONVERSATIONS.SUBJECT, CONVERSATIONS.SITE_THUMBNAIL AS SITE_THUMBNAIL_URL, MESSAGES.BODY, MESSAGES.CREATED_DATE, MESSAGES.MODE, MESSAGES.IS_READ " +
                    "FROM CONVERSATIONS LEFT OUTER JOIN MESSAGES ON CONVERSATIONS.ID = MESSAGES.CONVERSATION_ID " +
                    "WHERE (CONVERSATIONS.ID = '0' AND MESSAGES.ID IN( SELECT MESSAGES.ID FROM MESSAGES WHERE MESSAGES.ID IN ( SELECT MESSAGES.ID from MESSAGES where MODE = 'received' OR MODE = 'sent' group by CONVERSATION_ID having max(MESSAGES.CREATED_DATE) ) GROUP BY MESSAGES.ID ORDER BY CONVERSATION_ID, messages.CREATED_DATE desc )) " +
                    "OR CONVERSATIONS.ID = '0' AND MESSAGES.CONTACT_ID IS NULL ORDER BY messages.CREATED_DATE desc" +
                    ") as t2 " +
                    "union all " +
                    "SELECT CONVERSATIONS.ID, CONVERSATIONS.SITE_NAME as SUBJECT, CONVERSATIONS.SITE_ID, CONVERSATIONS.CONTACT_ID, CONVERSATIONS.SITE_CONTACT_NAME as CONTACT_NAME, CONVERSATIONS.SITE_THUMBNAIL AS SITE_THUMBNAIL_URL, MESSAGES.BODY, MESSAGES.CREATED_DATE, MESSAGES.MODE, MESSAGES.IS_READ " +
                    "FROM MESSAGES LEFT OUTER JOIN CONVERSATIONS ON CONVERSATIONS.ID = MESSAGES.CONVERSATION_ID " +
                    "WHERE (CONVERSATIONS.ID <> '0' AND MESSAGES.ID IN( SELECT MESSAGES.ID FROM MESSAGES WHERE MESSAGES.ID IN ( SELECT MESSAGES.ID from MESSAGES group by CONVERSATION_ID having max(MESSAGES.CREATED_DATE) ) GROUP BY MESSAGES.ID ORDER BY CONVERSATION_ID, messages.CREATED_DATE desc )) " +
                    "ORDER BY messages.CREATED_DATE desc"));

        } catch (DatabaseException e) {
            Log.e(TableLoader.class.getSimpleName(), "Failed to create View_conversations in DB");
            // Wraps the DatabaseException so it can leave load() without being declared, keeping
            // the cause and its text in the message.
            throw new RuntimeException("Could not start application as the DB view VIEW_CONVERSATIONS could not be created [" + e + "]", e);
        }
    }


}
