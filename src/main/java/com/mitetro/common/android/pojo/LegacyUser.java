/*
 * User record loaded by column name through @DbColumnName. It holds an integer id, an email and an
 * auth token, each with a plain getter and setter, and toString prints all three values.
 */
package com.mitetro.common.android.pojo;

import com.stonecraft.datastore.DbColumnName;

public class LegacyUser {
    @DbColumnName("user_id")
    private int myUserId;
    @DbColumnName("email")
    private String myEmail;
    @DbColumnName("auth_token")
    private String myAuthToken;

    public int getUserId() {
        return myUserId;
    }

    public void setUserId(int _myUserId) {
        this.myUserId = _myUserId;
    }

    public String getEmail() {
        return myEmail;
    }

    public void setEmail(String _myEmail) {
        this.myEmail = _myEmail;
    }

    public String getAuthToken() {
        return myAuthToken;
    }

    public void setAuthToken(String _myAuthToken) {
        this.myAuthToken = _myAuthToken;
    }


    @Override
    public String toString() {
        return "LegacyUser{" +
                "myUserId=" + myUserId +
                ", myEmail='" + myEmail + '\'' +
                ", myAuthToken='" + myAuthToken + '\'' +
                '}';
    }
}
