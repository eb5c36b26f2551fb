/*
 * Runs one message download as a background task and returns the outcome to a callback target,
 * which MessageMgr supplies. Subclasses provide the server call and the result holder. The base
 * task runs the call, records the last update time and the conversation count on the device,
 * builds the two conversation maps, and hands the holder back on the main thread. Failures are
 * stored in the holder instead of ending the task, so the callback still receives it. Cancelling
 * stops both the task and the pending server call, and reports through a canceller instead of the
 * normal completion callbacks.
 */
package com.mitetro.common.android.services;

import android.os.AsyncTask;
import android.util.Log;

import com.mitetro.common.android.ApplicationRegistry;
import com.mitetro.common.android.pojo.Conversation;
import com.mitetro.common.android.pojo.Message;
import com.mitetro.common.android.pojo.Messages;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.stonecraft.datastore.AggregateQuery;
import com.stonecraft.datastore.RowCountQuery;
import com.stonecraft.datastore.exceptions.DatabaseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * The callback listener must be set before execution, because onPreExecute calls it without a null
 * check.
 */
public abstract class MessageUpdater<T extends MessageUpdater.UpdateInfo> extends AsyncTask<Void, Void, Boolean>
{
    /**
     * Marks an UpdateInfo as a full download; any other id puts it in single-conversation mode.
     */
    private static final int NO_CONVERSATION_ID = -1;

    /**
     * Created through the subclass in the constructor, so it exists before
     * setConversationDownloadId can be called.
     */
    private final T myUpdateInfo;
    private boolean myIsMessagesLoading;
    private UpdaterCallbacks<T> myUpdaterCallbackListener;
    private MessageMgr.MsgUpdateTaskCanceller myTaskCanceller;
    /**
     * Kept so cancelTask can abort the call in flight; it is set on the worker thread once the
     * call is built.
     */
    private ApiService myService;

    protected MessageUpdater()
    {
        myUpdateInfo = getInstanceOfUpdateInfo();
    }

    public boolean isMessagesLoading()
    {
        return myIsMessagesLoading;
    }

    protected int getConversationDownloadId()
    {
        return myUpdateInfo.getConversationDownloadId();
    }

    protected boolean isConversationDownloadMode()
    {
        return myUpdateInfo.isConversationDownloadMode();
    }

    public void setConversationDownloadId(int conversationDownloadId)
    {
        myUpdateInfo.setConversationDownloadId(conversationDownloadId);
    }

    public UpdaterCallbacks<T> getUpdaterCallbackListener()
    {
        return myUpdaterCallbackListener;
    }

    public void setUpdaterCallbackListener(UpdaterCallbacks<T> updaterCallbackListener)
    {
        myUpdaterCallbackListener = updaterCallbackListener;
    }

    protected abstract T getInstanceOfUpdateInfo();

    @Override
    protected void onPreExecute()
    {
        myIsMessagesLoading = true;
        myUpdaterCallbackListener.onUpdateStarted();
    }

    /**
     * cancel(false) does not interrupt the worker. Instead the pending server call is cancelled if
     * one has been built, and the worker's isCancelled checks end the task. The canceller is then
     * called from onCancelled.
     */
    public void cancelTask(MessageMgr.MsgUpdateTaskCanceller taskCanceller)
    {
        myTaskCanceller = taskCanceller;
        cancel(false);

        if(myService != null)
        {
            myService.cancelCall();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        // Blocks until MessageMgr's initial load is done, and that wait may itself cancel the
        // task, hence the check right after.
        myUpdaterCallbackListener.onBackgroundUpdateStarted();

        if (isCancelled())
        {
            return false;
        }

        if (myUpdateInfo == null)
        {
            return false;
        }

        try
        {
            myService = getApiCall();
            // Failures reported through this listener are recorded on the holder, like the
            // exceptions caught below, so the task still returns true.
            myService.setFailedListener(
                new ApiService.ApiFailedResponse()
                {
                    @Override
                    public void onFailure(Throwable exception)
                    {
                        Log.e(MessageMgr.class.getSimpleName(),
                                "Failed to get messages from the server [" + exception + "]");
                        ErrorReportingMgr.logNonFatalError(
                                "Failed to get latest messages in the MessageUpdater. " +
                                        "An exception was caught in the failed listener", exception
                        );
                        myUpdateInfo.setFailedReasonException(exception);
                    }
                }
            );

            // A blocking call on this worker thread. If cancelTask aborts it, the isCancelled
            // check below stops the task.
            ModelBase<Messages> response = myService.execute();

            if (isCancelled())
            {
                return false;
            }

            // A null or unsuccessful response leaves messages unset and both maps empty, so
            // hasMessages is false and the merge adds nothing.
            if (response != null && response.wasSuccessful())
            {
                myUpdateInfo.setMessages(response.getData());

                // The stored time advances only when messages arrived; the server timestamp is
                // divided by 1000, e.g. 5000 becomes 5.
                if (!response.getData().getMessages().isEmpty())
                {
                    SharedPrefereneceMgr.setLongValue(
                        "LAST_MESSAGE_UPDATE",
                        response.getTimeStamp() / 1000
                    );
                }

                // These steps run only after messages are set on the holder. A DatabaseException
                // from the count skips the subclass hook and the mapping.
                updateConversationsCount();

                messagesDownloadedSuccessfully(myUpdateInfo);
                makeConversationsMappable(response.getData());
                Log.i(MessageMgr.class.getSimpleName(), "Completed load of messages");
            }
        }
        catch (HttpException e)
        {
            Log.e(MessageMgr.class.getSimpleName(),
                    "Failed to update the messages during the call to the server. [" + e + "]");
            myUpdateInfo.setFailedReasonException(e);
        }
        catch (IOException e)
        {
            Log.e(MessageMgr.class.getSimpleName(),
                    "Failed update the messages during the call to the server. [" + e + "]");
            myUpdateInfo.setFailedReasonException(e);
        }
        catch (DatabaseException e)
        {
            Log.e(MessageMgr.class.getSimpleName(), "Failed to saves messages to the database. [" + e + "]");
            myUpdateInfo.setFailedReasonException(e);
        }

        // Returns true whenever the task was not stopped early, even after a failure, so the
        // callback always gets the holder and must check getFailedReasonException.
        return true;
    }

    /**
     * Hook for subclasses, run on the worker thread after a successful response and before the
     * maps are built.
     */
    protected void messagesDownloadedSuccessfully(T updateResponse) { }

    protected abstract ApiService getApiCall();

    @Override
    protected void onPostExecute(Boolean success)
    {
        // A cancelled task reports only through onCancelled and its canceller.
        if(!isCancelled())
        {
            if(success)
            {
                // success is false only after the early returns, and even then onUpdateCompleted
                // still clears MessageMgr's loading flag.
                myUpdaterCallbackListener.onMessagesUpdated(myUpdateInfo);
            }
            myUpdaterCallbackListener.onUpdateCompleted();
        }

        myIsMessagesLoading = false;
    }

    @Override
    protected void onCancelled(Boolean aBoolean)
    {
        myIsMessagesLoading = false;

        // Null when the task was cancelled by something other than cancelTask, e.g. by MessageMgr
        // after an interrupted wait.
        if (myTaskCanceller != null)
        {
            myTaskCanceller.onMsgUpdateCancelled();
        }
    }

    /**
     * Counts every CONVERSATIONS row in the database, whereas MessageMgr's own count is the size
     * of its map.
     */
    private void updateConversationsCount() throws DatabaseException
    {
        AggregateQuery aggregateQuery = new RowCountQuery("CONVERSATIONS");
        long conversationsCount = (long) ApplicationRegistry.getAppBinder().getMainDatastore().executeAggregateQuery(
                aggregateQuery
        );

        myUpdateInfo.setTotalConversationsOnDevice(conversationsCount);
    }

    /**
     * Builds the two maps that MessageMgr merges, with keys made the same way as in its initial
     * load. They replace the holder's empty defaults even when the response has no conversations.
     */
    private void makeConversationsMappable(Messages response)
    {
        Map<String, Conversation> c = new HashMap<>();
        Map<String, Conversation> cc = new HashMap<>();

        if (!response.getConversations().isEmpty())
        {
            for (Conversation conversation : response.getConversations().values())
            {
                // A conversation missing any id used for the keys is skipped, as in MessageMgr's
                // load.
                if (conversation == null || conversation.getSiteId() == null ||
                        conversation.getContactId() == null || conversation.getId() == null)
                {
                    continue;
                }

                cc.put(conversation.getId(), conversation);
                String mappingKey = MessageMgr.createConversationMappingKey(
                        conversation.getSiteId(),
                        conversation.getContactId()
                );

                c.put(
                        mappingKey,
                        conversation
                );
                // Subclass hook called for each kept conversation with the key it was mapped
                // under.
                mappedConversation(mappingKey, conversation);

                if (isConversationDownloadMode())
                {
                    // In single-conversation mode, each kept conversation is flagged as having its
                    // messages downloaded.
                    conversation.setMessagesDownloaded(true);
                }
            }

            // Set whenever the response holds any conversation entry, even if every entry was
            // skipped.
            SharedPrefereneceMgr.setNewMessages(true);
        }

        myUpdateInfo.setConversationsById(cc);
        myUpdateInfo.setConversationsSiteIdContactId(c);
    }

    protected void mappedConversation(String conversationMappingKey, Conversation conversation) { }

    /**
     * A result holder filled on the worker thread and read by the callback on the main thread. Its
     * setters are package-private except the one for the failure reason.
     */
    public static class UpdateInfo
    {
        private Messages myMessages;
        private long myTotalConversationsOnDevice;
        private Map<String, Conversation> myConversationsById = new HashMap<>();
        private Map<String, Conversation> myConversationsSiteIdContactId = new HashMap<>();
        private int myConversationDownloadId = NO_CONVERSATION_ID;
        private Throwable myFailedReasonException;

        public List<Message> getMessages()
        {
            // Throws NullPointerException when no response set messages, so call hasMessages
            // first.
            return myMessages.getMessages();
        }

        public boolean hasMessages()
        {
            return myMessages != null && !myMessages.getMessages().isEmpty();
        }

        public int getConversationDownloadId()
        {
            return myConversationDownloadId;
        }

        public long getTotalConversationsOnDevice()
        {
            return myTotalConversationsOnDevice;
        }

        public Map<String, Conversation> getConversationsById()
        {
            return myConversationsById;
        }

        public Map<String, Conversation> getConversationsSiteIdContactId()
        {
            return myConversationsSiteIdContactId;
        }

        public Throwable getFailedReasonException()
        {
            return myFailedReasonException;
        }

        public boolean isConversationDownloadMode()
        {
            return myConversationDownloadId != NO_CONVERSATION_ID;
        }

        //-- Used by internal

        void setConversationDownloadId(int conversationDownloadId)
        {
            myConversationDownloadId = conversationDownloadId;
        }

        void setMessages(Messages messages)
        {
            myMessages = messages;
        }

        void setTotalConversationsOnDevice(long totalConversationsOnDevice)
        {
            myTotalConversationsOnDevice = totalConversationsOnDevice;
        }

        void setConversationsById(Map<String, Conversation> conversationsById)
        {
            myConversationsById = conversationsById;
        }

        void setConversationsSiteIdContactId(Map<String, Conversation> conversationsSiteIdContactId)
        {
            myConversationsSiteIdContactId = conversationsSiteIdContactId;
        }

        public void setFailedReasonException(Throwable failedReasonException)
        {
            myFailedReasonException = failedReasonException;
        }
    }

    /**
     * Implemented by MessageMgr. onUpdateStarted and the two completion methods run on the main
     * thread; onBackgroundUpdateStarted runs on the worker thread and may block it.
     */
    public static interface UpdaterCallbacks<T extends UpdateInfo>
    {
        public void onUpdateStarted();
        public void onBackgroundUpdateStarted();
        public void onUpdateCompleted();
        public void onMessagesUpdated(T downloadInfo);
    }
}
