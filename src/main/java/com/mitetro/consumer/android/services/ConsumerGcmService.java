/*
 * Handles incoming Firebase push messages for the consumer app. onMessageReceived first runs the
 * standard app loaders when the stored last-launch version code is 71 or lower, then initialises
 * permissions, and only then hands the message to the base class. newFcmController passes this
 * service to a ConsumerFcmController as both context and ConsumerFcmCallbacks, and the callback
 * methods below implement those callbacks. They update the local "HIPCONSUMER" datastore, refresh
 * managers and raise notifications, mostly only when the HipApplication reports it is not in the
 * foreground. Transaction status changes read a message with its joined transaction, save the new
 * status, then post the message to a main-looper handler so MessageMgr is notified on the UI
 * thread.
 */
package com.mitetro.consumer.android.services;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.messaging.RemoteMessage;
import com.mitetro.client.tracking.EventTracking.enums.EventDestination;
import com.mitetro.client.tracking.EventTracking.enums.MetaDataKey;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.fcm.FcmController;
import com.mitetro.common.android.fcm.FcmIntentServiceBase;
import com.mitetro.common.android.pojo.Transaction;
import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.services.MessageMgr;
import com.mitetro.common.android.services.appLoading.AppLoadException;
import com.mitetro.common.android.services.appLoading.LoaderController;
import com.mitetro.common.android.track.EventCategoryImpl;
import com.mitetro.common.android.track.context.FirebaseEventTypeContext;
import com.mitetro.common.android.utils.SharedPrefereneceMgr;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.services.loaders.PermissionsLoader;
import com.mitetro.consumer.android.services.sync.ConsumerFcmCallbacks;
import com.mitetro.consumer.android.services.sync.ConsumerFcmController;
import com.mitetro.consumer.android.track.FirebaseEventType;
import com.mitetro.consumer.android.utils.AppScreen;
import com.mitetro.consumer.android.utils.LoaderUtils;
import com.mitetro.consumer.android.utils.NotificationUtils;
import com.stonecraft.datastore.Datastore;
import com.stonecraft.datastore.DatastoreTransaction;
import com.stonecraft.datastore.exceptions.DatabaseException;
import com.stonecraft.datastore.interaction.Join;
import com.stonecraft.datastore.interaction.Query;
import com.stonecraft.datastore.interaction.Update;

import java.util.HashMap;
import java.util.Map;

public class ConsumerGcmService extends FcmIntentServiceBase implements ConsumerFcmCallbacks {
    /**
     * Key under which changeTransactionStatus stores the updated Message parcelable in the handler
     * message's data bundle, and under which handleMessage reads it back.
     */
    private static final String ARG_MESSAGE = "MESSAGE";

    /**
     * Keys read from the push data bundle; each callback reads only the keys its message type
     * uses, and Bundle.getString returns null for a key that is absent.
     */
    private static final String KEY_CHANNEL_URL = "channelUrl";
    private static final String KEY_CONVERSATION_ID = "conversationId";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_SITE_ID = "siteId";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_TITLE = "title";
    private static final String KEY_WEBVIEW_URL_PATH = "webview_url_path";
    private static final String KEY_SCREEN = "screen";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_AF_DATA = "media_source";
    private static final String KEY_JOB_ID = "jobId";
    /**
     * The only what-code this handler acts on; messages with any other what value are ignored.
     */
    private static final int HANDLER_TYPE_UPDATE_MESSAGE = 0;

    private ConsumerFcmController myGcmController;

    /**
     * Bound to the main looper, so whichever thread calls changeTransactionStatus,
     * MessageMgr.notifyMessageUpdated runs on the UI thread.
     */
    private Handler myUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_TYPE_UPDATE_MESSAGE) {
                com.mitetro.common.android.pojo.Message message = msg.getData().getParcelable(ARG_MESSAGE);
                MessageMgr.getInstance().notifyMessageUpdated(message);
            }
        }
    };

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(ConsumerGcmService.class.getSimpleName(), remoteMessage.toString());

        // Runs the standard loaders synchronously on the current thread, so their setup is done
        // before the message is processed.
        if (SharedPrefereneceMgr.getLastLaunchVersionCode(this) <= 71) {
            LoaderController loaderController = new LoaderController(0);
            LoaderUtils.INSTANCE.addStandardAppLoaders(loaderController);
            loaderController.executeOnCurrentThread(this);
            // Stores the launch version code after the loaders have run.
            SharedPrefereneceMgr.updateLastLaunchVersionCode(this);
        }

        // A permissions failure is logged and reported as non-fatal, but the message is still
        // passed on to the base class.
        try {
            PermissionsLoader permissionsLoader = new PermissionsLoader(0);
            permissionsLoader.initialiseLoad(this);
        } catch (AppLoadException e) {
            Log.e("ConsumerGcmService",
                    "Initialising permissions has failed. This will stop feature flagging from working");
            ErrorReportingMgr.logNonFatalError(
                    ErrorReportingMgr.CrashType.GENERIC,
                    "Failed to initialise permissions in ConsumerGcmService", e
            );
        }

        // Called last, so any loaders and permissions set up above are in place before the message
        // is handled.
        super.onMessageReceived(remoteMessage);
    }

    @Override
    protected FcmController newFcmController() {
        return new ConsumerFcmController(this, this);
    }

    @Override
    public void messageReceived(Bundle gcmDataBundle) {
        // The notification uses a title from resources, the payload text as the body, and the
        // payload channel URL; an analytics event follows whether or not a notification was shown.
        super.messageReceived(gcmDataBundle);

        String channelUrl = gcmDataBundle.getString(KEY_CHANNEL_URL);
        sendMsgNotificationIfInBackground(
                getString(R.string.notification_message),
                gcmDataBundle.getString(KEY_MESSAGE),
                channelUrl
        );

        sendFirebaseReceivedMessage();
    }

    @Override
    public void jobClaimed(Bundle gcmDataBundle) {
        //refresh Message list
        JobsMgr.getInstance().refreshJobs();
        // Both lists are refreshed before the job row is changed below.
        MessageMgr.getInstance().refreshMessages();

        String jobId = gcmDataBundle.getString(KEY_JOB_ID);
        DatastoreTransaction transaction = new DatastoreTransaction();
        Map<String, Object> updateMap = new HashMap<>();
        // Setting HAS_ALL_JOB_DETAILS to false on the claimed job's row marks its stored details
        // as incomplete.
        updateMap.put("HAS_ALL_JOB_DETAILS", false);
        Update update = new Update("JOBS", updateMap);
        // The job id is escaped before being quoted; a null id concatenates as the text null,
        // giving JOB_ID = 'null'.
        update.whereClause("JOB_ID = '" + escapeSqlValue(jobId) + "'");
        transaction.addStatement(update);
        transaction.execute(Datastore.getDataStore("HIPCONSUMER"), null);
        if (isAppInBackground()) {
            NotificationUtils.sendJobClaimedNotification(this, gcmDataBundle.getString(KEY_MESSAGE), jobId);
        }
    }

    @Override
    public void receiptConfirmed(Bundle gcmDataBundle) {
        String transactionId = gcmDataBundle.getString(KEY_UUID);
        // Receipt messages are matched by site and transaction id, then the transaction is set to
        // RECEIPT type with CONFIRMED status.
        String whereClause = "SITE_ID = '" + escapeSqlValue(gcmDataBundle.getString(KEY_SITE_ID)) + "'"
                + " AND TRANSACTION_ID = '" + escapeSqlValue(transactionId) + "'";

        changeTransactionStatus(whereClause,
                Transaction.TransactionType.RECEIPT,
                Transaction.ReceiptStatusType.CONFIRMED.getId());
        sendMsgNotificationIfInBackground(
                getString(R.string.notification_receipt),
                gcmDataBundle.getString(KEY_MESSAGE),
                gcmDataBundle.getString(KEY_CHANNEL_URL)
        );
    }

    @Override
    public void receiptCancelled(Bundle gcmDataBundle) {
        String transactionId = gcmDataBundle.getString(KEY_UUID);
        // Cancelled receipts are matched by conversation id rather than site id, are set to
        // INVOICE type with STATUS_CLOSED, and raise no notification.
        String whereClause = "CONVERSATION_ID = '" + escapeSqlValue(gcmDataBundle.getString(KEY_CONVERSATION_ID)) + "'"
                + " AND TRANSACTION_ID = '" + escapeSqlValue(transactionId) + "'";
        changeTransactionStatus(whereClause,
                Transaction.TransactionType.INVOICE,
                Transaction.InvoiceStatusType.STATUS_CLOSED.getId());
    }


    @Override
    public void paymentRequested(Bundle gcmDataBundle) {
        // Calls the base-class messageReceived directly, so this class's messageReceived override
        // (message-titled notification and Firebase event) does not run; the notification here
        // uses the payment title instead.
        super.messageReceived(gcmDataBundle);
        sendMsgNotificationIfInBackground(
                getString(R.string.notification_payment),
                gcmDataBundle.getString(KEY_MESSAGE),
                gcmDataBundle.getString(KEY_CHANNEL_URL)
        );

    }

    @Override
    public void openScreen(Bundle gcmDataBundle) {

        // A missing screen key falls back to the home screen id; a value that is not an integer
        // makes Integer.parseInt throw NumberFormatException.
        int screenId = Integer.parseInt(
                gcmDataBundle.getString(KEY_SCREEN, String.valueOf(AppScreen.HOME_SCREEN.getId())));
        if (isAppInBackground()) {
            NotificationUtils.sendOpenScreenNotification
                    (this,
                            gcmDataBundle.getString(KEY_TITLE),
                            gcmDataBundle.getString(KEY_MESSAGE),
                            screenId,
                            gcmDataBundle.getString(KEY_AF_DATA)
                    );
        }
    }

    @Override
    public void webviewCampaignInfoSent(Bundle gcmDataBundle) {
        String message = gcmDataBundle.getString(KEY_MESSAGE);
        String webviewUrl = gcmDataBundle.getString(KEY_WEBVIEW_URL_PATH);
        // Unlike the other callbacks, this notification is sent whether or not the app is in the
        // foreground.
        NotificationUtils.sendWebViewUrlNotification(this,
                gcmDataBundle.getString(KEY_TITLE),
                message,
                webviewUrl,
                gcmDataBundle.getString(KEY_AF_DATA));
    }

    private boolean isAppInBackground() {
        // Requires the application object to be a HipApplication; any other type makes the cast
        // throw ClassCastException.
        return !((HipApplication) getApplication()).isInForeground();
    }

    @Override
    public void paymentCancelled(Bundle gcmDataBundle) {
        String transactionId = gcmDataBundle.getString(KEY_UUID);
        // Same matching as receiptConfirmed, but the transaction becomes INVOICE type with
        // STATUS_CANCELLED and the payment title is used.
        String whereClause = "SITE_ID = '" + escapeSqlValue(gcmDataBundle.getString(KEY_SITE_ID)) + "'"
                + " AND TRANSACTION_ID = '" + escapeSqlValue(transactionId) + "'";
        changeTransactionStatus(whereClause,
                Transaction.TransactionType.INVOICE,
                Transaction.InvoiceStatusType.STATUS_CANCELLED.getId());
        sendMsgNotificationIfInBackground(
                getString(R.string.notification_payment),
                gcmDataBundle.getString(KEY_MESSAGE),
                gcmDataBundle.getString(KEY_CHANNEL_URL)
        );

    }

    @Override
    public void signOnReceived(Bundle gcmDataBundle) {
        // The logged-in notification is sent before the base class handles the sign-on.
        if (isAppInBackground())
            NotificationUtils.sendLoggedInNotification(this, gcmDataBundle.getString(KEY_MESSAGE));
        super.signOnReceived(gcmDataBundle);
    }

    /**
     * Finds the first message matching whereClause together with its transaction, saves the given
     * type and status on that transaction, and posts the message to the UI handler. Callers build
     * whereClause from escaped payload values.
     */
    private void changeTransactionStatus(String whereClause, Transaction.TransactionType transactionType, int status) {
        Query query = new Query("MESSAGES");
        query.whereClause(whereClause);

        Join join = new Join("TRANSACTIONS", 2);
        join.addJoinExpression(
                new Pair<String, String>("MESSAGES", "TRANSACTION_ID"),
                new Pair<String, String>("TRANSACTIONS", "ID"
                )
        );
        query.addJoins(join);
        // Only one row is read, so if several messages match, only the first returned has its
        // transaction updated.
        query.limit(1);

        try {
            Datastore datastore = Datastore.getDataStore("HIPCONSUMER");
            com.mitetro.common.android.pojo.Message[] messages = datastore.executeQuery(query,
                    com.mitetro.common.android.pojo.Message.class);

            // With no matching message nothing is written and no update is posted.
            if (messages.length > 0) {
                com.mitetro.common.android.pojo.Message message = messages[0];
                Transaction transaction = message.getTransaction();
                transaction.setStatus(status);
                transaction.setTransactionType(transactionType);
                // The caller's clause is replaced so the update targets just the one transaction
                // row by its id.
                whereClause = "ID = '" + transaction.getId() + "'";
                Update update = new Update("TRANSACTIONS", transaction);
                update.whereClause(whereClause);
                datastore.executeNonQuery(update);

                // obtainMessage binds the message to myUiHandler, so sendToTarget queues it on the
                // main looper.
                Message updatedMessage = myUiHandler.obtainMessage(HANDLER_TYPE_UPDATE_MESSAGE);
                updatedMessage.getData().putParcelable(ARG_MESSAGE, message);
                updatedMessage.sendToTarget();
            }
        } catch (DatabaseException e) {
            Log.e(ConsumerGcmService.class.getSimpleName(), "Failed to update the status of the transaction " + "[" + e + "e");
        }
    }

    // Doubles single quotes so push payload values can't break out of a quoted SQL literal
    private static String escapeSqlValue(String value) {
        // Null is returned as null and concatenates as the text null; for example O'Brien becomes
        // O''Brien.
        return value == null ? null : value.replace("'", "''");
    }

    private void sendMsgNotificationIfInBackground(String title,
                                                   String msg,
                                                   String channelUrl) {
        // Foreground state is checked each time, so a message arriving while the app is open gets
        // no system notification.
        if (isAppInBackground()) {
            NotificationUtils.sendMsgNotification(
                    this,
                    title,
                    msg,
                    channelUrl
            );
        }
    }

    private void sendFirebaseReceivedMessage() {
        // Sends a Firebase-bound MESSAGE_RECEIVED event with the MESSAGES category and empty
        // action and label.
        HipApplication.getAppContext().getAppServicesComponent().getEventBuilder()
                .addEventDestination(EventDestination.FIREBASE)
                .addMetaData(MetaDataKey.CATEGORY, EventCategoryImpl.MESSAGES.toString())
                .addMetaData(MetaDataKey.ACTION, "")
                .addMetaData(MetaDataKey.LABEL, "")
                .addContext(new FirebaseEventTypeContext(
                        FirebaseEventType.MESSAGE_RECEIVED.getEventType()))
                .buildAndSend();
    }
}
