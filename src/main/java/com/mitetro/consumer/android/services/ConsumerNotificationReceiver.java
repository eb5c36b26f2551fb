/*
 * Receives broadcasts for tapped notifications and opens the matching screen. An intent with a URL
 * extra opens WebviewActivity. Otherwise the Screen_id extra, defaulting to the home screen,
 * selects the activity. The AppsFlyer data extra is copied onto every launched intent.
 */
package com.mitetro.consumer.android.services;

import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitetro.common.android.EventTracking.EventConstantsKt;
import com.mitetro.common.android.ui.WebviewActivity;
import com.mitetro.consumer.android.utils.AppScreen;

public class ConsumerNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIF_RECEIVED = "com.mitetro.consumer.android.TRACKABLE_NOTIFICATION_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The URL extra alone decides the route; its value is not checked here.
        if (intent.hasExtra("URL")) {

            handleStartWebActivityNotification(context, intent);
        } else {
            handleScreenOpenNotification(context, intent);
        }
    }

    private void handleScreenOpenNotification(Context context,
                                              Intent intent) {
        // A missing Screen_id extra falls back to the home screen id.
        int screenId = intent.getIntExtra("Screen_id", AppScreen.HOME_SCREEN.getId());
        String afData = intent.getStringExtra(EventConstantsKt.getAPPS_FLYER_AF());
        Intent startActivity = new Intent();
        startActivity.putExtra(EventConstantsKt.getAPPS_FLYER_AF(), afData);
        // Only HOME_SCREEN and CATEGORY_LIST launch anything; for any other screen nothing is
        // started.
        switch (AppScreen.getAppScreenById(screenId)) {
            case HOME_SCREEN:
                openHomeScreen(context, startActivity);
                break;
            case CATEGORY_LIST:
                openCategoryList(context, startActivity);
            default:
        }
    }

    private void openCategoryList(Context context, Intent startActivity) {
        startActivity.setClass(context, AppScreen.CATEGORY_LIST.getClassName());
        // TaskStackBuilder adds the activity's declared parent stack, so back navigation from the
        // category list leads to its parent screen.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(startActivity)
                .startActivities();
    }

    private void openHomeScreen(Context context, Intent startActivity) {
        startActivity.setClass(context, AppScreen.HOME_SCREEN.getClassName());
        // The TAB_NAME extra selects which tab the home activity shows.
        startActivity.putExtra("TAB_NAME", "GET QUOTES");
        // A BroadcastReceiver context is not an Activity, so NEW_TASK is needed for startActivity
        // to launch from it.
        startActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startActivity);
    }

    private void handleStartWebActivityNotification(Context context, Intent intent) {
        String afData = intent.getStringExtra(EventConstantsKt.getAPPS_FLYER_AF());
        Intent startActivity = new Intent(context, WebviewActivity.class);
        startActivity.putExtra("URL", intent.getStringExtra("URL"));
        startActivity.putExtra(EventConstantsKt.getAPPS_FLYER_AF(), afData);
        // As with the category list, the web view is launched on top of its parent stack.
        TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(startActivity)
                .startActivities();
    }
}
