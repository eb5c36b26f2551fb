/*
 * Hands RemoteMessage bundles straight to a freshly created ConsumerGcmService and checks what
 * each one leads to. The "c" key carries the message type. Each push ends by idling the main
 * looper, and work that reaches the backend later is polled with runUntil before it is asserted.
 * Tests that touch the database first call launchedBefore, so the loaders have set up HIPCONSUMER;
 * HipConsumerDatabase.seed then writes rows and query reads them back. Notifications are read from
 * Robolectric's NotificationManager shadow, their content intents are unpacked by lastSavedIntent,
 * and tap plays a broadcast intent through ConsumerNotificationReceiver with a context that
 * records the activities started instead of launching them.
 */
package com.mitetro.consumer.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.mitetro.backendstub.BackendRule;
import com.mitetro.consumer.android.HipConsumerDatabase;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.providers.ConsumerNotificationChannelProvider;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.ui.MainActivity;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Push messages handed to the app's FCM service (ConsumerGcmService) while the app is in the background: what
 * each type refreshes or rewrites, the notification it posts on its channel, and the screen that notification's
 * tap opens. The application starts with the backend stand-in already running, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsumerGcmServiceTest {

    /**
     * The backend the app's registration and loading calls reach during each test.
     */
    @Rule
    public BackendRule myBackend = new BackendRule();

    /**
     * The test's application, used for system services, strings and the database path.
     */
    private Application myApp;
    /**
     * Created in setUp for each test; every push goes straight to its onMessageReceived, with no
     * start command.
     */
    private ConsumerGcmService myService;

    @Before
    public void setUp() {
        // With lazy loading on, the application is created here, after BackendRule has started, so
        // its start-up calls find the backend.
        myApp = RuntimeEnvironment.getApplication();
        // As Android does at process start, the manifest's notification channel provider is created.
        Robolectric.setupContentProvider(ConsumerNotificationChannelProvider.class,
                "com.mitetro.consumer.android.provider.notificationchannels");
        // create() runs the service's onCreate, which is all the pushes need.
        myService = Robolectric.buildService(ConsumerGcmService.class).create().get();
    }

    @Test
    public void messagePushRegistersTheDeviceAndNotifiesOnTheMessagesChannelWhoseTapOpensTheConversation() throws Exception {
        // The count before the push, so that only events logged afterwards are inspected.
        int firebaseEvents = com.google.firebase.analytics.FirebaseAnalytics.getInstance(myApp).getLoggedEvents().size();

        // Type 2 is a chat message for the given channel URL.
        push("c", "2", "channelUrl", "job_channel_1", "message", "Can I come on Tuesday?");

        // The first push of an install runs the app's loaders, which register the FCM token with the backend.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // runUntil gives up silently after its rounds, so the assertion after it is what fails the
        // test.
        runUntil(() -> myBackend.getState().getDeviceTokens().contains(token));
        assertTrue(myBackend.getState().getDeviceTokens().contains(token));

        Notification notification = onlyNotification();
        assertChannel(notification, R.string.notification_channel_id_messages);
        // The title is the app's own message string, and the text is the push's message.
        assertEquals(myApp.getString(R.string.notification_message), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Can I come on Tuesday?", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens the conversation for the pushed channel.
        Intent tapped = lastSavedIntent(notification);
        assertEquals(ConsumerMessagesActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("job_channel_1", tapped.getStringExtra("CHANNEL_URL"));

        List<android.util.Pair<String, Bundle>> events = com.google.firebase.analytics.FirebaseAnalytics.getInstance(myApp).getLoggedEvents();
        // The first event logged after the baseline is the message-received event.
        assertEquals("message_received", events.get(firebaseEvents).first);
    }

    @Test
    public void newTokenReachesTheBackend() throws Exception {
        // The backend is checked for the token FirebaseMessaging reports, not for the string
        // passed here.
        myService.onNewToken("refreshed");

        String token = FirebaseMessaging.getInstance().getToken().getResult();
        runUntil(() -> myBackend.getState().getDeviceTokens().contains(token));
        assertTrue(myBackend.getState().getDeviceTokens().contains(token));
    }

    @Test
    public void campaignNotificationsOpenTheirScreenThroughTheNotificationReceiver() throws Exception {
        // Type 20 with a web path: a marketing notification whose content intent is a broadcast to
        // the app's receiver carrying the URL.
        push("c", "20", "title", "Spring sale", "message", "Half price gutters", "webview_url_path", "http://127.0.0.1:18080/web/sale");
        Notification web = onlyNotification();
        assertChannel(web, R.string.notification_channel_id_marketing);
        Intent broadcast = lastSavedIntent(web);
        assertEquals(ConsumerNotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/web/sale", broadcast.getStringExtra("URL"));

        // Type 19 with a screen id: tapping it goes through the receiver, which opens a screen.
        push("c", "19", "title", "Get quotes", "message", "Post your job", "screen", "1");
        Intent opened = tap(onlyNotification());
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Screen id 1 opens MainActivity on its get-quotes tab.
        assertEquals("GET QUOTES", opened.getStringExtra("TAB_NAME"));
    }

    @Test
    public void jobClaimedPushMarksTheJobForReloadAndItsNotificationOpensTheJob() throws Exception {
        // Without this, the HIPCONSUMER database the seed writes into would not be set up.
        launchedBefore();
        // The job starts with HAS_ALL_JOB_DETAILS set to 1, so a 0 afterwards shows that the push
        // reset it.
        HipConsumerDatabase.seed(myApp, "INSERT INTO JOBS (JOB_ID, HAS_ALL_JOB_DETAILS) VALUES (?, 1)", "J-1");

        // Type 1 names a job by id.
        push("c", "1", "jobId", "J-1", "message", "A business claimed your job");

        // The job is marked as needing its details loaded again.
        assertEquals("0", query("SELECT HAS_ALL_JOB_DETAILS FROM JOBS WHERE JOB_ID = 'J-1'"));
        Notification notification = onlyNotification();
        assertChannel(notification, R.string.notification_channel_id_jobs);
        Intent tapped = lastSavedIntent(notification);
        assertEquals(JobDetailsActivity.class.getName(), tapped.getComponent().getClassName());
        // The tap opens that job's details.
        assertEquals("J-1", tapped.getStringExtra(JobDetailsActivity.INTENT_EXTRA_JOB_ID));
    }

    @Test
    public void signOnPushNotifiesOnTheAccountChannelAndOpensTheApp() throws Exception {

        // Type 5 has only a message.
        push("c", "5", "message", "You signed in on another device");

        Notification notification = onlyNotification();
        assertChannel(notification, R.string.notification_channel_id_account);
        // Tapping it opens the React Native home.
        assertEquals(MainReactNativeActivity.class.getName(), lastSavedIntent(notification).getComponent().getClassName());
    }

    @Test
    public void paymentRequestPushNotifiesAsAPaymentRequestWhoseTapOpensTheConversation() throws Exception {
        // Type 6 has the same fields as a message push.
        push("c", "6", "channelUrl", "job_channel_1", "message", "Bright Spark sent you a payment request");

        Notification notification = onlyNotification();
        assertChannel(notification, R.string.notification_channel_id_messages);
        // Only the title differs from a message push: it is the app's payment string.
        assertEquals(myApp.getString(R.string.notification_payment), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bright Spark sent you a payment request", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("job_channel_1", lastSavedIntent(notification).getStringExtra("CHANNEL_URL"));
    }

    @Test
    public void paymentAndReceiptPushesRewriteTheLinkedTransaction() throws Exception {
        launchedBefore();
        // Each message row links a conversation and a site to one transaction, and every
        // transaction starts as TYPE 1 with STATUS 1.
        seedTransaction("M-1", "C-1", 77, "T-1");
        seedTransaction("M-2", "C-2", 78, "T-2");
        seedTransaction("M-3", "C-3", 79, "T-3");

        // Type 7 finds its transaction by site id and uuid.
        push("c", "7", "siteId", "77", "uuid", "T-1", "message", "Payment cancelled", "channelUrl", "c1");
        // Type 11 finds its transaction the same way.
        push("c", "11", "siteId", "78", "uuid", "T-2", "message", "Receipt confirmed", "channelUrl", "c2");
        // Type 10 finds its transaction by conversation id and uuid.
        push("c", "10", "conversationId", "C-3", "uuid", "T-3");

        // TYPE 1 is an invoice and 0 a receipt; invoice status 4 is cancelled and 2 closed, receipt status 2 confirmed.
        assertEquals("1|4", query("SELECT TYPE || '|' || STATUS FROM TRANSACTIONS WHERE ID = 'T-1'"));
        assertEquals("0|2", query("SELECT TYPE || '|' || STATUS FROM TRANSACTIONS WHERE ID = 'T-2'"));
        assertEquals("1|2", query("SELECT TYPE || '|' || STATUS FROM TRANSACTIONS WHERE ID = 'T-3'"));
    }

    @Test
    public void pushesOfUnknownTypesAreReportedAndNotShown() throws Exception {
        // The number of exceptions already recorded, so that only those from these pushes are
        // read.
        int reported = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();

        // "12" is all digits but names no known type.
        push("c", "12");
        // "x4" is not all digits.
        push("c", "x4");

        List<String> causes = new ArrayList<>();
        List<Throwable> exceptions = FirebaseCrashlytics.getInstance().getRecordedExceptions();
        for (Throwable exception : exceptions.subList(reported, exceptions.size())) {
            // The reported exception wraps the IllegalArgumentException, so its cause is compared.
            causes.add(String.valueOf(exception.getCause()));
        }
        assertTrue(causes.toString(), causes.contains("java.lang.IllegalArgumentException: The message type 12 is not a known type."));
        assertTrue(causes.toString(), causes.contains("java.lang.IllegalArgumentException: msgType is not digits only: x4"));
        // Neither push posts a notification.
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    /**
     * An installed release (the code resets user data below version 281) whose first push, of a receipt nothing
     * here knows, has run the app's loaders, which set up its database. The manifest's versionCode is 1.
     */
    private void launchedBefore() throws Exception {
        // Robolectric's mutable package info, so the installed version can be raised.
        PackageInfo installed = shadowOf(myApp.getPackageManager()).getInternalMutablePackageInfo(myApp.getPackageName());
        installed.versionCode = 281;
        // A receipt push whose ids match nothing; only the loader run it sets off matters here.
        push("c", "10", "conversationId", "none", "uuid", "none");
    }

    /**
     * Writes one MESSAGES row linking the conversation and site to the transaction, plus the
     * transaction itself with an amount of '100', STATUS 1 and TYPE 1.
     */
    private void seedTransaction(String messageId, String conversationId, int siteId, String transactionId) {
        HipConsumerDatabase.seed(myApp, "INSERT INTO MESSAGES (ID, CONVERSATION_ID, SITE_ID, TRANSACTION_ID) VALUES (?, ?, ?, ?)",
                messageId, conversationId, siteId, transactionId);
        HipConsumerDatabase.seed(myApp, "INSERT INTO TRANSACTIONS (ID, AMOUNT, STATUS, TYPE) VALUES (?, '100', 1, 1)",
                transactionId);
    }

    private String query(String sql) {
        // Opens the database file read-only, on its own connection apart from the app's datastore.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(myApp.getDatabasePath("HIPCONSUMER").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            // Fails when the query returns no row.
            assertTrue(cursor.moveToFirst());
            // Returns the first column of the first row as text.
            return cursor.getString(0);
        }
    }

    private void push(String... keysAndValues) throws InterruptedException {
        Bundle data = new Bundle();
        // Arguments alternate key and value; an odd count runs past the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The bundle goes straight to the service, as if FCM had delivered it.
        myService.onMessageReceived(new RemoteMessage(data));
        // Runs what the service posted to the main looper, so the asserts see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) myApp.getSystemService(Application.NOTIFICATION_SERVICE);
    }

    private Notification onlyNotification() {
        List<Notification> notifications = shadowOf(notificationManager()).getAllNotifications();
        // Exactly one notification is expected, so a stray extra one fails here.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }

    /** The notification's channel is the app's channel of that id, which the channel provider made at start. */
    private void assertChannel(Notification notification, int channelIdRes) {
        assertEquals(myApp.getString(channelIdRes), notification.getChannelId());
        // The channel must exist on the manager, and not only be named by the notification.
        assertNotNull(notificationManager().getNotificationChannel(notification.getChannelId()));
    }

    /** Taps the notification: Android hands its broadcast to the app's receiver; returns the last activity it starts. */
    private Intent tap(Notification notification) {
        // A campaign notification's content intent is a broadcast to the app's receiver, not an
        // activity.
        Intent broadcast = lastSavedIntent(notification);
        assertEquals(ConsumerNotificationReceiver.class.getName(), broadcast.getComponent().getClassName());
        List<Intent> started = new ArrayList<>();
        // Records the activities the receiver starts instead of launching them.
        Context receiverContext = new ContextWrapper(myApp) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
            }

            @Override
            public void startActivities(Intent[] intents, Bundle options) {
                // For a multi-screen start, every intent is kept in order.
                started.addAll(Arrays.asList(intents));
            }
        };
        new ConsumerNotificationReceiver().onReceive(receiverContext, broadcast);
        // Returns the last intent started, which for a multi-screen start is the screen on top.
        return started.get(started.size() - 1);
    }

    private static Intent lastSavedIntent(Notification notification) {
        // The intents the PendingIntent was built from; for an activity stack the last one is the
        // screen that opens on top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, each moving the looper's clock 50 ms and then sleeping 20 ms of real
        // time, so the wait is about 14 seconds of real time at most.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
