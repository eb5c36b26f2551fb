/*
 * Wraps a token string from JSON together with the time the object was constructed, stored as
 * epoch milliseconds. getTimeStamp builds a new Calendar on each call, so changing the returned
 * Calendar does not change the token.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Token {

    @SerializedName("token")
    private String myToken;
    private final long myTimeStamp;

    public Token(){
        myTimeStamp = Calendar.getInstance().getTimeInMillis();
    }

    public String getToken() {
        return myToken;
    }

    public Calendar getTimeStamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(myTimeStamp);
        return calendar;
    }

    @Override
    public String toString() {
        return "Token{" +
                "myToken='" + myToken + '\'' +
                ", myTimeStamp=" + myTimeStamp +
                '}';
    }
}
