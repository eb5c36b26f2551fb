/*
 * Parcelable, Gson-mapped description of an attached file. The raw numeric type code is kept
 * privately, and fileType maps it to a FileType on every read. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them. Nullable values are written as defaults:
 * -1 for the id, 0 for size, a 0x0 Size, and the UNKNOWN code. A round trip therefore turns those
 * nulls into these values.
 */
package com.mitetro.common.android.pojo

import android.os.Parcel
import android.os.Parcelable
import android.util.Size

import com.google.gson.annotations.SerializedName

class FileAttachment : Parcelable
{
	@SerializedName("createdAt")
	var dateCreated: String? = null

	@SerializedName("extension")
    var fileExtension: String? = null

	@SerializedName("externalUrl")
    var externalUrl: String? = null

	@SerializedName("fileName")
    var fileName: String? = null

	@SerializedName("meta")
    var meta: String? = null

	@SerializedName("mimeType")
    var mimeType: String? = null

	@SerializedName("originalFilename")
    var originalFileName: String? = null

	@SerializedName("parentEntityId")
    var parentEntityId: Int? = null

	@SerializedName("parentEntityType")
    var parentEntityType: String? = null

	@SerializedName("size")
    var fileSize: Int? = null

	var dimension: Size? = null

	@SerializedName("type")
	private var myFileType: Int? = null

	// The stored value is not read; the type is always derived from the raw "type" code
	var fileType = FileType.UNKNOWN
		get() = when (myFileType) {
			// Example: a raw code of 3 gives PDF, while null or 5 gives UNKNOWN.
			FileType.IMAGE.type -> FileType.IMAGE
			FileType.PDF.type -> FileType.PDF
			else -> FileType.UNKNOWN
		}
		private set

	constructor(parcel: Parcel)
	{
		dateCreated = parcel.readString()
		fileExtension = parcel.readString()
		externalUrl = parcel.readString()
		fileName = parcel.readString()
		meta = parcel.readString()
		mimeType = parcel.readString()
		originalFileName = parcel.readString()
		// A null id was written as -1, so it comes back as -1 rather than null.
		parentEntityId = parcel.readInt()
		parentEntityType = parcel.readString()
		// A null size was written as 0 and comes back as 0.
		fileSize = parcel.readInt()
		dimension = parcel.readSize()
		// A null code was written as -1, which the fileType getter maps to UNKNOWN.
		myFileType = parcel.readInt()
	}

	override fun describeContents(): Int
	{
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.apply()
		{
			writeString(dateCreated)
			writeString(fileExtension)
			writeString(externalUrl)
			writeString(fileName)
			writeString(meta)
			writeString(mimeType)
			writeString(originalFileName)
			writeInt(parentEntityId ?: -1)
			writeString(parentEntityType)
			writeInt(fileSize ?: 0)
			writeSize(dimension ?: Size(0, 0))
			writeInt(myFileType ?: FileType.UNKNOWN.type)
		}
	}

	// Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
	companion object CREATOR : Parcelable.Creator<FileAttachment>
	{
		override fun createFromParcel(source: Parcel): FileAttachment
		{
			return FileAttachment(source)
		}

		override fun newArray(size: Int): Array<FileAttachment?>
		{
			return arrayOfNulls(size)
		}
	}
}
