/*
 * Holds bank account details that Gson fills from JSON, where each SerializedName gives the key
 * for its field. The class has no setters or constructor for the account fields, so they stay null
 * unless deserialization sets them. The banner flag is the one value code can change afterwards.
 * toString joins every field into a single string.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {
    @SerializedName("currency")
    private String myCurrency;
    @SerializedName("account_name")
    private String myAccountName;
    @SerializedName("account_number")
    private String myAccountNumber;
    @SerializedName("account_type")
    private String myAccounttype;
    @SerializedName("bank_name")
    private String myBankName;
    @SerializedName("country")
    private String myCountry;
    @SerializedName("holder_type")
    private String myHolderType;
    @SerializedName("routing_number")
    private String myRoutingNumber;

    /**
     * This is the only field without a SerializedName key and the only one with a setter. It
     * defaults to false.
     */
    private boolean myIsShowBanner;

    public String getCurrency() {
        return myCurrency;
    }

    public String getAccountName() {
        return myAccountName;
    }

    public String getAccountNumber() {
        return myAccountNumber;
    }

    public String getAccounttype() {
        return myAccounttype;
    }

    public String getBankName() {
        return myBankName;
    }

    public String getCountry() {
        return myCountry;
    }

    public String getHolderType() {
        return myHolderType;
    }

    public String getRoutingNumber() {
        return myRoutingNumber;
    }

    public boolean isShowBanner() {
        return myIsShowBanner;
    }

    public void setShowBanner(boolean isShowBanner) {
        myIsShowBanner = isShowBanner;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, the account and routing numbers included. Null
        // fields appear as the text null.
        return "AccountDetails{" +
                "myCurrency='" + myCurrency + '\'' +
                ", myAccountName='" + myAccountName + '\'' +
                ", myAccountNumber='" + myAccountNumber + '\'' +
                ", myAccounttype='" + myAccounttype + '\'' +
                ", myBankName='" + myBankName + '\'' +
                ", myCountry='" + myCountry + '\'' +
                ", myHolderType='" + myHolderType + '\'' +
                ", myRoutingNumber='" + myRoutingNumber + '\'' +
                ", myIsShowBanner=" + myIsShowBanner +
                '}';
    }
}
