package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.pojo.AuthenticatedUser;

/**
 * The answer to posting a job: the new job and, for a user who was not logged in and got an
 * account with it, the credentials of that account (null otherwise).
 */
public class HiPagesJobUser {

    @SerializedName("job")
    private HiPagesJob myJob;

    @SerializedName("credentials")
    private AuthenticatedUser myCredentials;

    public HiPagesJob getJob() {
        return myJob;
    }

    public AuthenticatedUser getCredentials() {
        return myCredentials;
    }
}
