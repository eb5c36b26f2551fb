/*
 * Wraps one String so it can travel in a Parcel. It is written with writeString and rebuilt
 * through the CREATOR companion that Parcelable requires.
 */
package com.mitetro.common.android.utils

import android.os.Parcel
import android.os.Parcelable

class StringParcelable(val value: String) : Parcelable {
    /**
     * Reads mirror writeToParcel's single writeString, and !! throws if the stored string is null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringParcelable> {
        override fun createFromParcel(parcel: Parcel): StringParcelable {
            return StringParcelable(parcel)
        }

        override fun newArray(size: Int): Array<StringParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
