/*
 * Pairs a Message with a long timestamp for Gson under the names message and timestamp; both
 * fields carry @Expose, so a Gson instance set to skip fields without it still includes them.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendingMessage {

    @Expose
    @SerializedName("message")
    private Message myMsg;
    @Expose
    @SerializedName("timestamp")
    private long myTimestamp;

    public Message getMsg() {
        return myMsg;
    }

    public void setMsg(Message msg) {
        myMsg = msg;
    }

    public long getTimestamp() {
        return myTimestamp;
    }

    public void setTimestamp(long timestamp) {
        myTimestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SendingMessage{" +
                "myMsg=" + myMsg +
                ", myTimestamp=" + myTimestamp +
                '}';
    }
}
