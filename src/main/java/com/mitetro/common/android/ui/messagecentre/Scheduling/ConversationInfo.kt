/*
 * Carries a conversation id, site id, contact name and contact id as a Parcelable, so they can be
 * passed between Android components.
 */
package com.mitetro.common.android.ui.messagecentre.Scheduling

import android.os.Parcel
import android.os.Parcelable

data class ConversationInfo(val conversationId: String, val siteId:Int, val contactName:String, val contactId:Int):Parcelable {
    /**
     * Reads must match the order in writeToParcel: string, int, string, int. The !! throws if
     * either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeInt(siteId)
        parcel.writeString(contactName)
        parcel.writeInt(contactId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR name when it recreates the object.
     */
    companion object CREATOR : Parcelable.Creator<ConversationInfo> {
        override fun createFromParcel(parcel: Parcel): ConversationInfo {
            return ConversationInfo(parcel)
        }

        override fun newArray(size: Int): Array<ConversationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
