/*
 * Lists the notification channels as enum constants. Each constant carries string resource ids for
 * the channel id and display name, plus a NotificationManager importance level. All five constants
 * currently use IMPORTANCE_HIGH. The getters expose these three values to code that resolves the
 * strings and creates the channels.
 */
package com.mitetro.common.android.notifications;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.os.Build;

import com.mitetro.common.android.R;

/**
 * The NotificationManager importance constants belong to API 26 (Android O), and TargetApi tells
 * lint this enum is meant for that level and above.
 */
@TargetApi(Build.VERSION_CODES.O)
public enum HipNotificationChannel {
  MESSAGES(R.string.notification_channel_id_messages,
           R.string.notification_channel_name_messages,
           NotificationManager.IMPORTANCE_HIGH),
  JOBS(R.string.notification_channel_id_jobs,
       R.string.notification_channel_name_jobs,
       NotificationManager.IMPORTANCE_HIGH),
  ACCOUNT(R.string.notification_channel_id_account,
          R.string.notification_channel_name_account,
          NotificationManager.IMPORTANCE_HIGH),
  MARKETING(R.string.notification_channel_id_marketing,
            R.string.notification_channel_name_marketing,
            NotificationManager.IMPORTANCE_HIGH),
  APP_LOADING(R.string.notification_channel_id_app_loading,
              R.string.notification_channel_name_app_loading,
              NotificationManager.IMPORTANCE_HIGH);

  /**
   * These hold resource ids rather than resolved strings, so a Context is needed to turn the id
   * and name into text.
   */
  int myIdRes;
  int myNameRes;
  int myImportance;

  HipNotificationChannel(int idRes, int nameRes, int importance) {
    myIdRes = idRes;
    myNameRes = nameRes;
    myImportance = importance;
  }

  public int getIdRes() {
    return myIdRes;
  }

  public int getNameRes() {
    return myNameRes;
  }

  public int getImportance() {
    return myImportance;
  }

  @Override
  public String toString() {
    return null;
  }
}
