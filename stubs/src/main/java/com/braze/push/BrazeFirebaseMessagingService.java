// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): tells
// Braze's pushes from the app's own.
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Takes the pushes that Braze sent.
 */
public class BrazeFirebaseMessagingService {

    /**
     * A Braze push carries "_ab" = "true" in its data and is taken here; the notification Braze would draw
     * for it is not drawn. Any other push is left to the app.
     */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return "true".equals(remoteMessage.getData().get("_ab"));
    }
}
