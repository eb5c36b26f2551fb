/*
 * Posts and cancels the app's local notifications. Each public send method builds a tap target and
 * hands it to getBuilder for the shared look. The target is either a PendingIntent that starts an
 * activity with its parent back stack or a broadcast to ConsumerNotificationReceiver. The method
 * then sets the channel for its kind and passes the builder to sendNotification. Every
 * notification is posted under one shared tag with a fixed id per kind, so a new notification of a
 * kind replaces the one already shown, and cancelMsgNotification removes the message one by the
 * same tag and id.
 */
package com.mitetro.consumer.android.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.mitetro.common.android.EventTracking.EventConstantsKt;
import com.mitetro.common.android.notifications.HipNotificationChannel;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.rn.ui.MainReactNativeActivity;
import com.mitetro.consumer.android.services.ConsumerNotificationReceiver;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsActivity;
import com.mitetro.consumer.android.ui.messagecentrebird.messages.ConsumerMessagesActivity;

/**
 * Various notification utility methods.
 */
public class NotificationUtils {

    /**
     * A posted notification is keyed by tag plus id, so any cancel must pass this same tag to
     * match what sendNotification posted.
     */
    private static final String DEFAULT_NOTIFICATION_TAG = "com.mitetro.consumer.android.GcmIntentService.DefaultNotificationTag";
    private static final int NOTIFICATION_ID_MESSAGE = 2;
    private static final int NOTIFICATION_ID_JOB_CLAIMED = 3;
    private static final int NOTIFICATION_ID_LOGGED_IN = 4;
    /**
     * Shared by the URL and open-screen notifications, so either one replaces whichever of the two
     * is showing.
     */
    private static final int NOTIFICATION_ID_MARKETING = 5;
    /**
     * Extra key under which sendOpenScreenNotification stores the screen id in the broadcast to
     * ConsumerNotificationReceiver.
     */
    public static final String INTENT_SCREEN_ID = "Screen_id";

    public static void sendJobClaimedNotification(Context context, String message, String jobId) {
        // Tapping opens job details for jobId on top of the parents declared for
        // JobDetailsActivity, so Back leads through those parents rather than straight out of the
        // app.
        Intent intent = new Intent(context, JobDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_EXTRA_JOB_ID", jobId);
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent);

        taskBuilder.editIntentAt(0);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every job-claimed
        // notification and overwrites its extras, so the shown notification opens the most recent
        // jobId.
        PendingIntent pendingIntent = taskBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = getBuilder(context, context.getString(R.string.notification_job_claimed), message, pendingIntent);
        builder.setChannelId(context.getString(HipNotificationChannel.JOBS.getIdRes()));
        sendNotification(context, NOTIFICATION_ID_JOB_CLAIMED, builder);
    }

    public static void sendWebViewUrlNotification(Context context, String title, String message, String url, String afStatus) {
        Intent intentReceiver = new Intent(context, ConsumerNotificationReceiver.class);
        intentReceiver.setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED");
        intentReceiver.putExtra("URL", url);
        intentReceiver.putExtra(EventConstantsKt.getAPPS_FLYER_AF(), afStatus);
        intentReceiver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code comes from the current time in milliseconds, truncated to int, so each
        // broadcast gets its own PendingIntent instead of updating one created earlier with the
        // same action and receiver.
        PendingIntent urlIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = getBuilder(context, title, message, urlIntent);
        builder.setChannelId(context.getString(HipNotificationChannel.MARKETING.getIdRes()));
        sendNotification(context, NOTIFICATION_ID_MARKETING, builder);
    }

    public static void sendMsgNotification(Context context, String title, String message,
                                           String conversationId) {

        Intent intent = ConsumerMessagesActivity.getStartActivityIntent(context, conversationId, null);

        // Same back-stack approach as the job-claimed case; request code 0 means a newer message
        // notification updates the earlier PendingIntent to the latest conversation.
        NotificationCompat.Builder builder = getBuilder(context, title, message,
                TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(intent)
                        .getPendingIntent(
                                0,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        builder.setChannelId(context.getString(HipNotificationChannel.MESSAGES.getIdRes()));
        sendNotification(context, NOTIFICATION_ID_MESSAGE, builder);
    }

    /**
     * Removes the message notification only; it must use the tag and id that sendMsgNotification
     * posted with.
     */
    public static void cancelMsgNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(
                DEFAULT_NOTIFICATION_TAG, NOTIFICATION_ID_MESSAGE);
    }

    public static void sendLoggedInNotification(Context context, String message) {
        Intent intent = new Intent(context, MainReactNativeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intent)
                .getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder = getBuilder(context, context.getString(R.string.notification_logged_in_title), message, pendingIntent);
        builder.setChannelId(context.getString(HipNotificationChannel.ACCOUNT.getIdRes()));
        // Big text style lets a long message expand past the single collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        sendNotification(context, NOTIFICATION_ID_LOGGED_IN, builder);
    }

    public static void sendOpenScreenNotification(Context context, String title, String message, int screenId, String afStatus) {
        Intent intentReceiver = new Intent(context, ConsumerNotificationReceiver.class);
        intentReceiver.setAction("com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED");
        intentReceiver.putExtra(INTENT_SCREEN_ID, screenId);
        intentReceiver.putExtra(EventConstantsKt.getAPPS_FLYER_AF(), afStatus);
        intentReceiver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same trackable broadcast as the URL case, but carrying a screen id instead of a URL.
        PendingIntent urlIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = getBuilder(context, title, message, urlIntent);
        builder.setChannelId(context.getString(HipNotificationChannel.MARKETING.getIdRes()));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        sendNotification(context, NOTIFICATION_ID_MARKETING, builder);
    }

    /**
     * Applies the look common to every notification kind: tapping fires the given PendingIntent
     * and auto-cancel removes the notification. The channel is left for each caller to set
     * afterwards; on Android 8 and later the channel's settings take the place of the priority,
     * vibration, light and sound set here.
     */
    private static NotificationCompat.Builder getBuilder(Context context, String title, String message, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_hip_notif)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        int argb = 0xFFFE6D00;
        // The light blinks in the given colour, 200 ms on and 100 ms off, on devices that support
        // it.
        builder.setLights(argb, 200, 100);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        return builder;
    }

    private static void sendNotification(Context context, int notificationId, NotificationCompat.Builder builder) {

        // Returns without posting when the user has turned notifications off for the app.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            //notifications disabled
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android 7.0 the platform manager is asked again through its own
        // areNotificationsEnabled, which exists only from that level; older versions post
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notify(DEFAULT_NOTIFICATION_TAG,
                        notificationId, builder.build());
            }
        } else {
            notificationManager.notify(DEFAULT_NOTIFICATION_TAG,
                    notificationId, builder.build());
        }
    }
}
