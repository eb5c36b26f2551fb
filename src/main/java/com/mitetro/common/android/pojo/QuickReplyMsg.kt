/*
 * Pairs an int resource id with span-styled text and moves both through a Parcel. The text goes
 * through TextUtils' CharSequence writer and creator so its spans are carried along with the
 * characters. The secondary constructor reads the int first and then the text, the same order
 * writeToParcel uses, and the two must stay in step.
 */
package com.mitetro.common.android.pojo

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.TextUtils

data class QuickReplyMsg(val resId: Int, val msgText: SpannableString) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as SpannableString
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resId)
        TextUtils.writeToParcel(msgText, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickReplyMsg> {
        override fun createFromParcel(parcel: Parcel): QuickReplyMsg {
            return QuickReplyMsg(parcel)
        }

        override fun newArray(size: Int): Array<QuickReplyMsg?> {
            return arrayOfNulls(size)
        }
    }

}
