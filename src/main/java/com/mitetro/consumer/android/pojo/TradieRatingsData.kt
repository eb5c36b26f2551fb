/*
 * Carries a tradie's site id and rating counts between Android components as a Parcelable. The
 * companion builds one from either a job assignment or a parsed TradieSiteData. writeToParcel and
 * CREATOR must write and read the fields in the same order, with a presence flag before each
 * nullable value.
 */
package com.mitetro.consumer.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class TradieRatingsData(val siteId : Int,
                             val starRating : Double?,
                             val timesRated : Int?,
                             val timesHired : Int?) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TradieRatingsData> = object
            : Parcelable.Creator<TradieRatingsData> {
            // Each nullable value is preceded by a 0/1 presence flag, as written by writeToParcel
            override fun createFromParcel(source: Parcel): TradieRatingsData = TradieRatingsData(
                source.readInt(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt()
            )
            override fun newArray(size: Int): Array <TradieRatingsData?> = arrayOfNulls(size)
        }
        /**
         * Takes the rating and recommendation count from the assignment. The star rating stays
         * null when the assignment has none, and timesHired is always set to -1 because no hired
         * count is read here.
         */
        fun getInstance(assignment: ConsumerJobAssignment): TradieRatingsData {
            return TradieRatingsData(
                siteId = assignment.siteId,
                starRating = assignment.starRating?.toDouble(),
                timesRated = assignment.recommendationCount,
                timesHired = -1
            )
        }
        /**
         * Maps the nested BasicInfo, whose three values are declared non-null, so all three
         * nullable fields are filled on this path.
         */
        fun getInstance(tradieSiteData: TradieSiteData): TradieRatingsData {
            tradieSiteData.siteBasicInfo.also {
                return TradieRatingsData(
                    siteId = tradieSiteData.siteId,
                    starRating = it.starRating,
                    timesRated = it.totalRecommendations,
                    timesHired = it.totalHired
                )
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(siteId)
            // A null rating writes only the 0 flag and no double, while 4.5 writes 1 then 4.5. The
            // reader skips the value on 0, so this sequence and the one in CREATOR must stay in
            // step.
            if (starRating == null) writeInt(0) else {
                    writeInt(1)
                    writeDouble(starRating)
            }
            if (timesRated == null) writeInt(0) else {
                writeInt(1)
                    writeInt(timesRated)
            }
            if (timesHired == null) writeInt(0) else {
                writeInt(1)
                    writeInt(timesHired)
            }
        }
    }
}
