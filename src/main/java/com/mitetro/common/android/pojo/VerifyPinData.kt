/*
 * Holds four values mapped from JSON through Gson SerializedName names, a flag and three texts
 * about an SMS and a user, and makes them Parcelable. The parcel constructor reads a byte and
 * three CharSequences in the same order that writeToParcel writes them.
 */
package com.mitetro.common.android.pojo

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class VerifyPinData(
        @SerializedName("sms_sent") var smsSent: Boolean,
        @SerializedName("mobile_last_three_digits") var mobileLastThreeDigits: String,
        @SerializedName("user_id") var userId: String?,
        @SerializedName("message") var message: String
): Parcelable {

    /**
     * Any positive byte reads as true; only userId uses a null-safe call, since a null userId is
     * written as a null CharSequence and reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() > 0,
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)?.toString(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0, which matches the greater-than-zero test on read.
        parcel.writeByte(if (smsSent) 1.toByte() else 0)
        TextUtils.writeToParcel(mobileLastThreeDigits, parcel, flags)
        TextUtils.writeToParcel(userId, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyPinData> {
        override fun createFromParcel(parcel: Parcel): VerifyPinData {
            return VerifyPinData(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPinData?> {
            return arrayOfNulls(size)
        }
    }
}
