/*
 * Reads a single JSON flag named success; when the key is missing the flag keeps the boolean
 * default, false.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("success")
    private boolean myWasSuccessful;

    public boolean wasSuccessful() {
        return myWasSuccessful;
    }

    @Override
    public String toString() {
        return "Success{" +
                "myWasSuccessful=" + myWasSuccessful +
                '}';
    }
}
