package com.mitetro.common.android.providers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.mitetro.common.android.notifications.HipNotificationChannel;

/**
 * Created with the app process, before any notification is posted, and creates a notification
 * channel for each HipNotificationChannel. Its data methods are empty.
 */
public class NotificationChannelProvider extends StubProvider {

    @Override
    public boolean onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = getContext();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            for (HipNotificationChannel channel : HipNotificationChannel.values()) {
                manager.createNotificationChannel(new NotificationChannel(context.getString(channel.getIdRes()),
                        context.getString(channel.getNameRes()), channel.getImportance()));
            }
        }
        return true;
    }
}
