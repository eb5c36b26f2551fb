/*
 * Holds a nullable title, description and button label, and parcels them as three strings in
 * declaration order.
 */
package com.mitetro.common.android.pojo.payments

import android.os.Parcel
import android.os.Parcelable

data class PendingPaymentMessage(
    val title: String?,
    val description: String?,
    val button: String?
) : Parcelable {
    /**
     * The write order here must match the read order in createFromParcel; a null field is written
     * and then read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(button)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PendingPaymentMessage> {
        override fun createFromParcel(parcel: Parcel): PendingPaymentMessage {
            return PendingPaymentMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PendingPaymentMessage?> = arrayOfNulls(size)
    }
}
