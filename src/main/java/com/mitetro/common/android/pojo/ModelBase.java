/*
 * Common envelope for service responses parsed by Gson. The payload sits under "data" as type T,
 * beside the timestamp, status, code, version, app and message fields. Messages, for one, passes
 * itself as T. wasSuccessful looks only at the status string, and a separate flag with no JSON
 * name records whether the data came from the service.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class ModelBase<T> {
    public static final String STATUS_SUCCESS = "success";
    public static final String STATUS_OK = "ok";
    public static final String STATUS_FAIL = "fail";

    public static final int CODE_OK = 200;


    @SerializedName("data")
    private T myData;
    @SerializedName("timestamp")
    private long myTimeStamp;
    @SerializedName("status")
    private String myStatus;
    @SerializedName("code")
    private int myCode;
    @SerializedName("version")
    private String myVersion;
    @SerializedName("app")
    private long myApp;
    @SerializedName("message")
    private String myMessage;

    private boolean myIsDatasetFromService;


    /**
     * Case-sensitive match of "success" or "ok". A null status, "fail", "OK" or anything else
     * gives false, and the numeric code is not consulted.
     */
    public boolean wasSuccessful() {
        return STATUS_SUCCESS.equals(myStatus) || STATUS_OK.equals(myStatus);
    }

    public T getData() {
        return this.myData;
    }

    public void setData(T _data) {
        this.myData = _data;
    }

    public long getTimeStamp() {
        return myTimeStamp;
    }

    public String getStatus() {
        return myStatus;
    }

    public void setStatus(String _myStatus) {
        this.myStatus = _myStatus;
    }

    public int getCode() {
        return myCode;
    }

    public String getVersion() {
        return myVersion;
    }

    public long getApp() {
        return myApp;
    }

    public String getMessage() {
        return myMessage;
    }

    public boolean isDataSetFromService() {
        return myIsDatasetFromService;
    }

    /**
     * Returns the raw type for chaining, so callers lose T unless they cast.
     */
    public ModelBase setDataSetFromService(boolean isDatasetFromService) {
        myIsDatasetFromService = isDatasetFromService;
        return this;
    }

    @Override
    public String toString() {
        return "ModelBase{" +
                "myData=" + myData +
                ", myTimeStamp=" + myTimeStamp +
                ", myStatus='" + myStatus + '\'' +
                ", myCode=" + myCode +
                ", myVersion='" + myVersion + '\'' +
                ", myApp=" + myApp +
                ", myMessage='" + myMessage + '\'' +
                '}';
    }
}
