/*
 * Models a ping message whose single "action" value is read from JSON, so {"action": "PONG"} makes
 * getAction() return "PONG".
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * This class represents a Job Ping
 * {"action": "PONG"}
 *
 **********/
public class JobPing extends ModelBase<JobPing> {
    @SerializedName(value = "action")
    private String myAction;

    public String getAction() {
        return myAction;
    }

    @Override
    public String toString()
    {
        return "JobPing{" +
                "myAction='" + myAction + '\'' +
                '}';
    }
}
