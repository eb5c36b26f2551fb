package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * An object used as a parameter to verify an email address to see if it is a valid and existing hipages consumer email
 * address.
 *
 * <pre>
 * data {
 * "verification_password": "PASSWORD"
 * }
 * </pre>
 *
 **********/
public class EmailVerification {

    /**
     * This is the only key written, giving the single-entry body shown above.
     */
    @SerializedName(value = "verification_password")
    private String myVerificationPassword;

    /**
     * The password is stored as given, with no check for null or empty.
     */
    public EmailVerification(String aVerificationPassword) {
        myVerificationPassword = aVerificationPassword;
    }


    public String getVerificationPassword() {
        return myVerificationPassword;
    }

    @Override
    public String toString() {
        return "EmailVerification{" +
                "myVerificationPassword='" + myVerificationPassword + '\'' +
                '}';
    }
}
