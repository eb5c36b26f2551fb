// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot run here: getInstance
// needs a FirebaseApp made from the vendor's project keys, and tokens come from the vendor's server. The token here
// is made on this device, once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/**
 * The device's push registration: its token and settings.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging ourInstance;

    private final String myToken = UUID.randomUUID().toString();
    private boolean myDeliveryMetricsExportToBigQuery;

    public static synchronized FirebaseMessaging getInstance() {
        if (ourInstance == null) {
            ourInstance = new FirebaseMessaging();
        }
        return ourInstance;
    }

    public void setDeliveryMetricsExportToBigQuery(boolean enabled) {
        myDeliveryMetricsExportToBigQuery = enabled;
    }

    public boolean deliveryMetricsExportToBigQueryEnabled() {
        return myDeliveryMetricsExportToBigQuery;
    }

    /**
     * The push token of this device, as a finished task.
     */
    public Task<String> getToken() {
        return new Task<>(myToken);
    }
}
