/*
 * Authentication response model on ModelBase holding a message, a kiwi value and a device token;
 * getMessage overrides the base to return myMessage.
 */
package com.mitetro.consumer.android.pojo;

import com.mitetro.common.android.pojo.ModelBase;

public class Authenticated extends ModelBase<Authenticated> {

    public String myMessage;

    public String myKiwi;

    public String myDeviceToken;

    public String getKiwi() {
        return myKiwi;
    }

    public String getDeviceToken() {
        return myDeviceToken;
    }

    @Override
    public String getMessage() {
        return myMessage;
    }
}
