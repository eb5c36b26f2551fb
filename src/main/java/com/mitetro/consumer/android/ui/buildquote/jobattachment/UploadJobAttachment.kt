/*
 * Describes one attachment in an upload list by its file path, thumbnail path, loading flag and
 * id, and can be written to and rebuilt from a Parcel. The id defaults to a random UUID and
 * survives parceling.
 */
package com.mitetro.consumer.android.ui.buildquote.jobattachment

import android.os.Parcel
import android.os.Parcelable
import com.mitetro.common.android.utils.ParsingUtils
import java.util.UUID

data class UploadJobAttachment(
    val path: String,
    val thumbnailPath: String,
    var isLoading: Boolean,
    val id: String = UUID.randomUUID().toString()
    ): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing either order breaks
     * restoring; each !! throws if a string is missing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ParsingUtils.readBoolean(parcel),
        parcel.readString()!!,
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(thumbnailPath)
        ParsingUtils.writeBoolean(parcel, isLoading)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadJobAttachment> {
        override fun createFromParcel(parcel: Parcel): UploadJobAttachment {
            return UploadJobAttachment(parcel)
        }

        override fun newArray(size: Int): Array<UploadJobAttachment?> {
            return arrayOfNulls(size)
        }
    }

}
