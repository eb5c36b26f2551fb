/*
 * Wraps a verification status code read from the status JSON key. isStatusValid reports whether
 * that code equals the confirmed value.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class ConfirmVerification {

    private static final int STATUS_UNCONFIRMED = 1;
    private static final int STATUS_CONFIRMED = 2;
    private static final int STATUS_REDEEMED = 3;
    private static final int STATUS_CANCELLED = 4;

    @SerializedName("status")
    private int myStatus;

    public ConfirmVerification(int status) {
        this.myStatus = status;
    }

    public int getMyStatus() {
        return myStatus;
    }

    public boolean isStatusValid(){
        // Only 2 counts as valid. The codes 1, 3 and 4, and any unknown code, give false.
        return myStatus == STATUS_CONFIRMED;
    }

    @Override
    public String toString() {
        return "ConfirmVerification{" +
                "myStatus='" + myStatus + '\'' +
                '}';
    }
}
