/*
 * Carries a yes/no feedback question between Android components as a Parcelable, writing the
 * question string and then the boolean answer, and reading them back in the same order.
 */
package com.mitetro.consumer.android.pojo

import android.os.Parcel
import android.os.Parcelable

import com.mitetro.common.android.utils.ParsingUtils

data class FeedbackQuestion(val question: String, val answer: Boolean) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        ParsingUtils.readBoolean(parcel)
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(question)
        ParsingUtils.writeBoolean(parcel, answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static CREATOR field that Android's Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackQuestion> {
        override fun createFromParcel(source: Parcel): FeedbackQuestion {
            return FeedbackQuestion(source)
        }

        override fun newArray(size: Int): Array<FeedbackQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
