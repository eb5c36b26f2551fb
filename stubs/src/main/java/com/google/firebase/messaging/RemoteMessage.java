// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot run here (vendor
// project keys and server): a push message and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message; its data is the string values of the bundle it was made from.
 */
public class RemoteMessage {

    private final Bundle myBundle;

    public RemoteMessage(Bundle bundle) {
        myBundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : myBundle.keySet()) {
            Object value = myBundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + getData();
    }
}
