package com.mitetro.common.android.ui;

import com.google.gson.JsonObject;

/**
 * Define this interface if you want to receive data from a webview
 * The methods in this interface are to be used with javascript to pass data
 * from web to Android native
 *
 */
public interface WebInterface {

    /**
     * The interface name defined in this method will be used by javascript
     * to communicate with the native code written in java. Make sure that the
     * defined interface name doesnt have any special characters and is lowercase to avoid issues
     * with javascript
     *
     * @return the interface name
     */
    String getInterfaceName();

    /**
     * Defines a method which gets called from the javascript
     *
     * @param action action name
     * @param data   action data
     */
    void send(String action, JsonObject data);
}
