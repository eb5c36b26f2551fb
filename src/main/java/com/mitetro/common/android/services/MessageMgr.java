/*
 * Keeps an in-memory cache of conversations and runs background message downloads, telling
 * registered listeners about each stage. On creation it loads every CONVERSATIONS row on a
 * background task into two maps, one keyed by conversation id and one keyed by site and contact
 * ids, then releases a latch. Lookups and the updater's background start wait on that latch.
 * Refresh requests pass through a main-looper Handler that starts at most one MessageUpdater at a
 * time. The updater's callbacks merge its results into the maps and pass them on to listeners,
 * while static helpers mark messages read and rewrite single message rows.
 */
package com.mitetro.common.android.services;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.Contact;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.Success;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.stonecraft.datastore.AggregateQuery;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.OnAggregateQueryComplete;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Insert;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Update;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A process-wide singleton from getInstance. It is also the callback target for every updater it
 * starts.
 */
public class MessageMgr implements MessageUpdater.UpdaterCallbacks
{

    /**
     * Numeric codes sent to the server by markMessagesAsRead through ConversationType.getType.
     */
    public static final int MESSAGE_TYPE_ADMIN = 1;
    public static final int MESSAGE_TYPE_CONSUMER = 2;
    public static final int MESSAGE_TYPE_TRADIE = 3;
    /**
     * Bundle key carrying the id from downloadMessagesWithConsumer to the handler. A missing key
     * reads as 0, which means a full refresh.
     */
    private static final String ARG_CONSUMER_ID = "CONSUMER_ID";

    /**
     * Wraps the numeric type codes so callers pass a typed value; getType returns the code, e.g.
     * MESSAGE_FROM_TRADIE gives 3.
     */
    public enum ConversationType
    {
        MESSAGE_FROM_ADMIN(MESSAGE_TYPE_ADMIN),
        MESSAGE_FROM_CONSUMER(MESSAGE_TYPE_CONSUMER),
        MESSAGE_FROM_TRADIE(MESSAGE_TYPE_TRADIE);

        int myType;

        ConversationType(int type) {myType = type;}

        public int getType()
        {
            return myType;
        }
    }

    /**
     * A plain ArrayList that each notify method iterates directly. A listener must not add or
     * remove listeners from inside a callback, or the loop throws ConcurrentModificationException.
     */
    private List<MessageUpdateListener> myMessageUpdateListeners;
    /**
     * The updater currently or most recently started; the handler replaces it only once its status
     * is FINISHED.
     */
    private MessageUpdater<? extends MessageUpdater.UpdateInfo> myMessageUpdater;
    /**
     * Created with a count of one before the initial load starts and counted down when that load
     * ends, on success or failure. Every await on it blocks until then.
     */
    private CountDownLatch myCountDownLatch;
    /**
     * Written from the load task's worker thread and read on other threads. After the initial load
     * it is only changed through put and putAll, with keys built by createConversationMappingKey.
     */
    private volatile Map<String, Conversation> myConversationsMappings; // map used to store consumerId and conversations mapping
    private volatile Map<String, Conversation> myConversations; // conversations by conversation ids. So not the messages but the conversation meta data
    /**
     * Set to the size of the id map after the initial load and after each merge, not to a database
     * count.
     */
    private volatile AtomicLong myTotalConversationsCount;
    /**
     * While true, the handler drops refresh requests rather than deferring them; preventUpdates
     * and allowUpdates toggle it.
     */
    private boolean myIsPreventingUpdate = false;
    /**
     * True from the start of a cancelUpdate until the updater reports that it stopped. Meanwhile
     * refresh requests are dropped and further cancelUpdate calls return false.
     */
    private boolean myIsMsgUpdaterCancelling;
    /**
     * Supplies a fresh updater for each refresh, because an AsyncTask can be executed only once.
     */
    private MessageUpdaterCreator myMessageUpdaterCreator;

    private static final long EARLIEST_MSG_DATE = 1443659866L;

    private static MessageMgr theInstance;
    /**
     * True from the moment the handler launches an updater until the update completes or a cancel
     * finishes.
     */
    private boolean myIsMessagesLoading;

    /**
     * Bound to the main looper, so every refresh request is handled on the main thread, where
     * AsyncTask must be started.
     */
    private Handler myUpdateHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Requests that arrive while updates are blocked or a cancel is pending are discarded,
            // not queued.
            if (myIsPreventingUpdate || myIsMsgUpdaterCancelling)
            {
                return;
            }

            // A request made while an updater is pending or running is dropped, not run after it.
            if (myMessageUpdater != null && myMessageUpdater.getStatus() != AsyncTask.Status.FINISHED)
            {
                return;
            }

            if (UserAccountMgr.getInstance().isUserLoggedIn())
            {
                // refreshMessages sends an empty message whose bundle lacks the key, so this reads
                // 0 and the updater downloads everything. downloadMessagesWithConsumer(42) reads
                // 42 instead.
                int conversationId = msg.getData().getInt(ARG_CONSUMER_ID, 0);
                myMessageUpdater = myMessageUpdaterCreator.getNewInstanceOfUpdater();
                myMessageUpdater.setUpdaterCallbackListener(MessageMgr.this);

                // Only a positive id switches the updater to single-conversation mode; 0 or a
                // negative id leaves the default full download.
                if (conversationId > 0)
                {
                    myMessageUpdater.setConversationDownloadId(conversationId);
                }

                // Cleared again by onUpdateCompleted, by onMessagesUpdated, or when a cancelUpdate
                // finishes.
                myIsMessagesLoading = true;
                myMessageUpdater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    };

    /**
     * Private, so instances come only from getInstance. It starts the asynchronous conversation
     * load, so lookups made soon after construction block until that load finishes.
     */
    private MessageMgr()
    {
        myMessageUpdateListeners = new ArrayList<>();
        myTotalConversationsCount = new AtomicLong(0);
        myMessageUpdaterCreator = ApplicationRegistry.getMessageUpdaterCreator();

        if (myConversationsMappings == null)
        {
            initialiseConversationsMap();
        }
    }

    /**
     * Reads the whole CONVERSATIONS table off the main thread and publishes both maps before
     * releasing the latch. The latch is created here, before the task starts, because
     * getConversation and onBackgroundUpdateStarted await it.
     */
    private void initialiseConversationsMap()
    {
        myCountDownLatch = new CountDownLatch(1);
        new AsyncTask<Void, Void, Map<String, Conversation>>()
        {
            @Override
            protected Map<String, Conversation> doInBackground(Void... params)
            {
                try
                {
                    final Conversation[] conversations =
                            ApplicationRegistry.getAppBinder().getMainDatastore().executeQuery(
                                    new Query("CONVERSATIONS"),
                                    Conversation.class
                            );

                    Map<String, Conversation> c = new HashMap<>();
                    Map<String, Conversation> cc = new HashMap<>();
                    for (Conversation conversation : conversations)
                    {
                        // A row missing any id used for the keys is skipped, so it appears in
                        // neither map and is not counted.
                        if (conversation == null || conversation.getSiteId() == null ||
                                conversation.getContactId() == null || conversation.getId() == null)
                        {
                            continue;
                        }

                        c.put(
                                createConversationMappingKey(conversation.getSiteId(), conversation.getContactId()),
                                conversation
                        );

                        cc.put(
                                conversation.getId(),
                                conversation
                        );
                    }

                    // The maps are built locally and swapped in whole, then the count is set, and
                    // only then is the latch released, so any waiter sees complete data.
                    myConversationsMappings = c;
                    myConversations = cc;
                    myTotalConversationsCount.set(cc.size());
                    myCountDownLatch.countDown();
                }
                catch (DatabaseException e)
                {
                    Log.e(
                            MessageMgr.class.getSimpleName(),
                            "An error occured attempting to query the conversations table. [" + e + "]"
                    );
                    // After a query failure both maps are empty and the count stays 0. The latch
                    // is still released, so waiters do not block forever.
                    myConversationsMappings = new HashMap<>();
                    myConversations = new HashMap<>();
                    myCountDownLatch.countDown();
                }

                // The result is unused because the maps are published through the fields.
                return null;
            }
        }.execute();
    }

    /**
     * Creating the instance on first call also starts the conversation load.
     */
    public static final MessageMgr getInstance()
    {
        if (theInstance == null)
        {
            theInstance = new MessageMgr();
        }

        return theInstance;
    }

    /**
     * Does nothing until the database upgrade flag is set; otherwise it queues a full refresh,
     * which the handler may still drop.
     */
    public void refreshMessages()
    {
        if (SharedPrefereneceMgr.isDatabaseUpgraded())
        {
            myUpdateHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Queues a download limited to one conversation, only when a user is logged in; the handler
     * checks the login again when it runs.
     */
    public void downloadMessagesWithConsumer(int consumerId)
    {
        if (UserAccountMgr.getInstance().isUserLoggedIn())
        {
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_CONSUMER_ID, consumerId);
            Message message = myUpdateHandler.obtainMessage();
            message.setData(bundle);

            message.sendToTarget();
        }
    }

    public void addMessageUpdateListener(MessageUpdateListener toAdd)
    {
        myMessageUpdateListeners.add(toAdd);
    }

    /**
     * Blocks the calling thread until the initial load has finished, then looks up the
     * site-and-contact key. Returns null when nothing is mapped or the wait is interrupted.
     */
    public Conversation getConversation(int siteId, int contactId)
    {
        try
        {
            myCountDownLatch.await();
            return myConversationsMappings.get(
                    createConversationMappingKey(siteId, contactId)
            );
        }
        catch (InterruptedException e)
        {
            Log.e(MessageMgr.class.getSimpleName(),
                    "An interrupt occured while getting the conversation from message mgr. [" + e + "]");
            return null;
        }
    }

    /**
     * Waits the same way as the other overload, but looks up by conversation id.
     */
    public Conversation getConversation(String conversationId)
    {
        try
        {
            myCountDownLatch.await();
            return myConversations.get(conversationId);
        }
        catch (InterruptedException e)
        {
            Log.e(MessageMgr.class.getSimpleName(),
                    "An interrupt occured while getting the conversation from message mgr. [" + e + "]");
            return null;
        }
    }

    /**
     * The two ids joined by an underscore, e.g. siteId 12 and id 3 give "12_3". The initial load
     * and MessageUpdater build keys the same way, so lookups must use this method too.
     */
    public static String createConversationMappingKey(int siteId, int conversationId)
    {
        return siteId + "_" + conversationId;
    }

    /**
     * Read without waiting on the latch, so it reports 0 until the initial load completes.
     */
    public long getTotalConversationsCount()
    {
        return myTotalConversationsCount.get();
    }

    /**
     * Counts the MESSAGES rows matching the given query's where clause and delivers the count to
     * the callback asynchronously. Only the where clause of the query is used.
     */
    public void getTotalMessageCount(Query query, OnAggregateQueryComplete callback)
    {
        AggregateQuery aggregateQuery = new RowCountQuery("MESSAGES");
        aggregateQuery.whereClause(query.getWhereClause());

        ApplicationRegistry.getAppBinder().getMainDatastore().executeAggregateQuery(
                0,
                aggregateQuery,
                callback
        );
    }

    public void removeMessageUpdateListener(MessageUpdateListener toRemove)
    {
        myMessageUpdateListeners.remove(toRemove);
    }

    public boolean isMessagesLoading()
    {
        return myIsMessagesLoading;
    }

    /**
     * Blocks new refreshes only; an updater already running carries on.
     */
    public void preventUpdates()
    {
        myIsPreventingUpdate = true;
    }

    public void allowUpdates()
    {
        myIsPreventingUpdate = false;
    }

    /**
     * Returns true when the canceller will be called or already has been. Either a running updater
     * is asked to stop and the canceller fires once it has, or nothing is running and the
     * canceller fires at once. Returns false without calling it while an earlier cancel is still
     * pending.
     */
    public boolean cancelUpdate(final MsgUpdateTaskCanceller canceller)
    {
        if (!(myIsMsgUpdaterCancelling) && myMessageUpdater != null &&
                myMessageUpdater.getStatus() != AsyncTask.Status.FINISHED)
        {
            myIsMsgUpdaterCancelling = true;
            // The wrapper clears the cancelling and loading flags before passing the signal on, so
            // refreshes are accepted again by the time the caller hears of it.
            myMessageUpdater.cancelTask(new MsgUpdateTaskCanceller()
            {
                @Override
                public void onMsgUpdateCancelled()
                {
                    myIsMsgUpdaterCancelling = false;
                    myIsMessagesLoading = false;

                    if (canceller != null)
                    {
                        canceller.onMsgUpdateCancelled();
                    }
                }
            });

            return true;
        }

        if (!myIsMsgUpdaterCancelling)
        {
            if (canceller != null)
            {
                canceller.onMsgUpdateCancelled();
            }

            return true;
        }

        return false;
    }

    /**
     * Lets code outside the updater push one changed message to listeners as a one-element list.
     */
    public void notifyMessageUpdated(com.mitetro.common.android.pojo.Message message)
    {
        List<com.mitetro.common.android.pojo.Message> conversationMessages = new ArrayList<>();
        conversationMessages.add(message);
        notifyMessagesUpdatedListeners(conversationMessages);
    }

    /**
     * Checks if a support thread exists, and if not, creates one
     */
    public void createSupportThreadIfNotExist() throws DatabaseException {
        // Checks the database, not the cache, so it works before the initial load finishes.
        AggregateQuery query = new RowCountQuery("CONVERSATIONS");
        query.whereClause(
                new StringBuilder("ID = '0'").toString()
        );

        Datastore datastore = ApplicationRegistry.getAppBinder().getMainDatastore();
        long countSupportThreads = (long) datastore.executeAggregateQuery(query);

        // The support conversation is inserted only when no row has id '0', so repeated calls add
        // it at most once.
        if (countSupportThreads == 0) {
            DatastoreTransaction transaction = new DatastoreTransaction();

            Contact contact = new Contact();
            contact.setId(0);
            contact.setName("Sam T.");
            contact.setProfilePicUrl("");

            Conversation conversation = new Conversation();
            conversation.setId("0");
            conversation.setSiteId(0);
            conversation.setContact(contact);

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, 2100);
            conversation.setCreatedDate(cal);
            conversation.setSubject("Acme support");
            conversation.setLocation("");

            transaction.addStatement(
                new Insert<Conversation>("CONVERSATIONS", conversation)
            );

            // Blocks the caller until the insert is written. A DatabaseException propagates and
            // skips the cache update below.
            transaction.executeOnCurrentThread(datastore);

            // The cache is touched only once the initial load has published its maps, and the
            // count is not changed here.
            if (myConversations != null) {
                String mappingKey = createConversationMappingKey(conversation.getSiteId(), conversation.getContactId());
                myConversations.put(conversation.getId(), conversation);
                myConversationsMappings.put(mappingKey, conversation);
            }
        }
    }

    /**
     * Each notify method calls the listeners in registration order on the calling thread.
     */
    private void notifyMessagesUpdatedListeners(List<com.mitetro.common.android.pojo.Message> messages)
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onMessagesUpdated(messages);
        }
    }

    private void notifyConversationMessagesUpdatedListeners(int conversationId,
            List<com.mitetro.common.android.pojo.Message> messages)
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onConversationMessagesUpdated(conversationId, messages);
        }
    }

    private void notifyConversationMessagesUpdateEmpty(int conversationId)
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onConversationMessagesUpdateEmpty(conversationId);
        }
    }

    private void notifyRefreshFailedListeners(Throwable exception)
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onRefreshFailed(exception);
        }
    }

    private void notifyRefreshStartedListeners()
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onMsgStartRefresh();
        }
    }

    private void notifyRefreshCompleteListeners()
    {
        for (MessageUpdateListener msgUpdateListener : myMessageUpdateListeners)
        {
            msgUpdateListener.onMsgCompleteRefresh();
        }
    }


    //-----------------------------------------------------------------------------------------
    // Message Stuff
    //-----------------------------------------------------------------------------------------
    public static void markMessagesAsRead(final int consumerId, final int siteId, final ConversationType messageType)
    {
        // The local rows are marked read first, without waiting for the server. The server call
        // then sends the last update time the updater stored in seconds, and its response is
        // ignored.
        markMessagesAsReadLocalOnly(consumerId, siteId);

        ApiService.markMessagesAsRead(
                consumerId,
                siteId,
                SharedPrefereneceMgr.getLongValue("LAST_MESSAGE_UPDATE", 0L),
                messageType.getType()
        ).enqueue(new ApiService.ApiResponse<ModelBase<Success>>()
        {
            @Override
            public void onResponse(ModelBase<Success> response)
            {
                // always assume it works
            }
        });
    }

    /**
     * Sets IS_READ on every MESSAGES row for the contact and site, e.g. consumerId 7 and siteId 12
     * give the clause CONTACT_ID = 7 AND SITE_ID = 12. It runs asynchronously with no callback.
     */
    public static void markMessagesAsReadLocalOnly(int consumerId, int siteId)
    {
        Map<String, Object> toUpdate = new HashMap<>();
        toUpdate.put("IS_READ", true);
        Update update = new Update<>("MESSAGES", toUpdate)
                .whereClause(
                        new StringBuilder("CONTACT_ID")
                                .append(" = ")
                                .append(consumerId)
                                .append(" AND ")
                                .append("SITE_ID")
                                .append(" = ")
                                .append(siteId)
                                .toString()
                );

        ApplicationRegistry.getAppBinder().getMainDatastore().executeNonQuery(
                0,
                update,
                null
        );
    }

    /**
     * Writes the whole message object into the row whose ID equals the message's id,
     * asynchronously and with no callback.
     */
    public static void updateMessage(com.mitetro.common.android.pojo.Message message)
    {
        Update update = new Update<>("MESSAGES", message)
                .whereClause(
                        new StringBuilder("ID")
                                .append(" = ")
                                .append(message.getId())
                                .toString()
                );

        ApplicationRegistry.getAppBinder().getMainDatastore().executeNonQuery(
                0,
                update,
                null
        );
    }

    //-----------------------------------------------------------------------------------------
    // Message Download callbacks
    //-----------------------------------------------------------------------------------------
    @Override
    public void onUpdateStarted()
    {
        // Called from the updater's onPreExecute on the main thread.
        notifyRefreshStartedListeners();
    }

    @Override
    public void onBackgroundUpdateStarted()
    {
        // Runs on the updater's worker thread and holds it until the initial load has published
        // the maps that onMessagesUpdated merges into.
        try
        {
            myCountDownLatch.await();
        }
        catch (InterruptedException e)
        {
            Log.e(MessageMgr.class.getSimpleName(),
                    "Failed to wait for MessageMgr to initialise before running first call to update messages.");
            // After an interrupt the updater is cancelled with interruption, and doInBackground
            // then returns at its isCancelled check.
            myMessageUpdater.cancel(true);
        }
    }

    @Override
    public void onUpdateCompleted()
    {
        myIsMessagesLoading = false;
        notifyRefreshCompleteListeners();
    }

    @Override
    public void onMessagesUpdated(MessageUpdater.UpdateInfo downloadInfo)
    {
        // Merges rather than replaces: cached conversations stay, and downloaded ones overwrite
        // entries with the same key. The count becomes the size of the id map, e.g. 10 cached plus
        // 3 downloaded, one already cached, gives 12.
        myConversations.putAll(downloadInfo.getConversationsById());
        myConversationsMappings.putAll(downloadInfo.getConversationsSiteIdContactId());
        myTotalConversationsCount.set(myConversations.size());

        // In single-conversation mode, listeners get either that conversation's messages or an
        // empty notice for its id. In a full refresh they hear only when messages arrived.
        if (downloadInfo.isConversationDownloadMode())
        {
            if (downloadInfo.hasMessages())
            {
                notifyConversationMessagesUpdatedListeners(downloadInfo.getConversationDownloadId(),
                        downloadInfo.getMessages());
            }
            else
            {
                notifyConversationMessagesUpdateEmpty(downloadInfo.getConversationDownloadId());
            }
        }
        else if (downloadInfo.hasMessages())
        {
            notifyMessagesUpdatedListeners(downloadInfo.getMessages());
        }

        notifyRefreshCompleteListeners();
        myIsMessagesLoading = false;
    }

    /**
     * Callback for cancelUpdate, fired once the updater has stopped, or at once if none was
     * running.
     */
    public interface MsgUpdateTaskCanceller
    {
        void onMsgUpdateCancelled();
    }
}
