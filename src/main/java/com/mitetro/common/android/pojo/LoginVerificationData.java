/*
 * Pairs an id with a key for login verification. The single constructor takes both values, and the
 * setters can replace either one afterwards.
 */
package com.mitetro.common.android.pojo;

public class LoginVerificationData {
    private String myId;
    private String myKey;

    public String getId() {
        return myId;
    }

    public void setId(String _myId) {
        this.myId = _myId;
    }

    public String getKey() {
        return myKey;
    }

    public void setKey(String _myKey) {
        this.myKey = _myKey;
    }

    public LoginVerificationData(String _id,
                                 String _key) {
        this.myId = _id;
        this.myKey = _key;
    }

}
