package com.mitetro.common.android.services;

import com.google.gson.annotations.SerializedName;

/**
 * The parameters we send up to the server
 *
 */
public class ServerParams {

    @SerializedName("app_id")
    private int myAppId;

    /**
     * With Gson's default settings a String field that is still null is left out of the JSON
     * entirely. Push enablement is held as text rather than a boolean, so the exact string passed
     * in is what gets sent.
     */
    @SerializedName("push_notifications_enabled")
    private String myPushNotificationsEnabled;

    @SerializedName("kiwifruit")
    private String myKiwifruit;

    @SerializedName("device_system_name")
    private String myDeviceSystemName;

    @SerializedName("device_system_version")
    private String myDeviceSystemVersion;

    @SerializedName("app_version")
    private String myAppVersion;

    @SerializedName("device_model")
    private String myDeviceModel;

    @SerializedName("device_name")
    private String myDeviceName;

    @SerializedName("device_token")
    private String myDeviceToken;

    /**
     * Its key is independent of the kiwifruit field above; each is set and sent on its own.
     */
    @SerializedName("banana")
    private String myBanana;

    /**
     * Getter for app id
     * @return the integer ID representing the app
     */
    public int getAppId() {
        return myAppId;
    }

    /**
     * Setter for the app id
     * @param theAppId the app id
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setAppId(int theAppId) {
        myAppId = theAppId;
        // Returning this lets a caller build the whole object in one chained expression, e.g. new
        // ServerParams().setAppId(3).setAppVersion("1.0").
        return this;
    }

    /**
     * Getter for the PushNotificationsEnabled setting
     * @return a string to indicate that PushNotificationsEnabled value
     */
    public String getPushNotificationsEnabled() {
        return myPushNotificationsEnabled;
    }

    /**
     * Setter for push notifications on this device
     * @param thePushNotificationsEnabled a string indicating whether push notifications can be sent to this device
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setPushNotificationsEnabled(String thePushNotificationsEnabled) {
        myPushNotificationsEnabled = thePushNotificationsEnabled;
        return this;
    }

    /**
     * Getter for Kiwifruit string value
     * @return The value for kiwifruit
     */
    public String getKiwifruit() {
        return myKiwifruit;
    }

    /**
     * Setter for the kiwifruit string value
     * @param theKiwifruit The value for kiwifruit
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setKiwifruit(String theKiwifruit) {
        this.myKiwifruit = theKiwifruit;
        return this;
    }

    /**
     * Getter for the device system name.
     * @return the name of the device's operating system
     */
    public String getDeviceSystemName() {
        return myDeviceSystemName;
    }

    /**
     * Setter for the device system name
     * @param theDeviceSystemName the name of the device's operating system
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setDeviceSystemName(String theDeviceSystemName) {
        this.myDeviceSystemName = theDeviceSystemName;
        return this;
    }

    /**
     * Getter for Device System Version
     * @return The Operating System version as a string
     */
    public String getDeviceSystemVersion() {
        return myDeviceSystemVersion;
    }

    /**
     * Setter for Device System Version
     * @param theDeviceSystemVersion The Operating System version as a string
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setDeviceSystemVersion(String theDeviceSystemVersion) {
        this.myDeviceSystemVersion = theDeviceSystemVersion;
        return this;
    }

    /**
     * Getter for App Version
     * @return The version of the application loaded on the device
     */
    public String getAppVersion() {
        return myAppVersion;
    }

    /**
     * Setter for App Version.
     * @param theAppVersion The version of the application loaded on the device
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setAppVersion(String theAppVersion) {
        this.myAppVersion = theAppVersion;
        return this;
    }

    /**
     * Getter for device model
     * @return Returns the device model
     */
    public String getDeviceModel() {
        return myDeviceModel;
    }

    /**
     * Setter for device model
     * @param theDeviceModel the device model
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setDeviceModel(String theDeviceModel) {
        this.myDeviceModel = theDeviceModel;
        return this;
    }

    /**
     * Getter for device name
     * @return the name of the device this is running on.
     */
    public String getDeviceName() {
        return myDeviceName;
    }

    /**
     * Setter for the device name
     * @param theDeviceName the name of the device this is running on.
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setDeviceName(String theDeviceName) {
        this.myDeviceName = theDeviceName;
        return this;
    }

    /**
     * Getter for device token
     * @return the token for this device
     */
    public String getDeviceToken() {
        return myDeviceToken;
    }

    /**
     * Set the Device Token
     * @param theDeviceToken the token for this device
     * @return ServerParams The current ServerParams instance to enable chaining of setter methods.
     */
    public ServerParams setDeviceToken(String theDeviceToken) {
        this.myDeviceToken = theDeviceToken;
        return this;
    }

    public String getBanana() {
        return this.myBanana;
    }

    /**
     * Unlike every other setter this returns nothing, so it cannot be part of a chain and must be
     * called as a separate statement.
     */
    public void setBanana(String theBanana) {
        this.myBanana = theBanana;
    }



}
