// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot run here (vendor
// project keys and server): the service pushes and new tokens are handed to. No push arrives here by itself; a test
// hands one to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push services.
 */
public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
