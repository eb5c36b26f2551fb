/*
 * Consumer-side job assignment that adds site, rating, recommendation, status, chat channel and
 * covid-safe details to the base JobAssignment. Each field is mapped both to a JSON key through
 * Gson and to a database column through DbColumnName. Instances also travel as Parcelables: the
 * base class writes and reads its own fields first, then this class handles its own in a fixed
 * order. updateUninitialisedValues fills gaps in one instance from another, and
 * hasFullDetailsLoaded reports whether the site name is present.
 */
package com.mitetro.consumer.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

public class ConsumerJobAssignment extends JobAssignment {
    /**
     * Values of myCurrentStatus; only WAITLIST_STATUS is checked in this class, by isWaitListed.
     */
    public static final int CONNECTED_STATUS = 3;
    public static final int WAITLIST_STATUS = 5;

    @SerializedName("site_thumbnail")
    @DbColumnName("THUMBNAIL")
    private String mySiteThumbnail;

    @SerializedName("star_rating")
    @DbColumnName("STAR_RATING")
    private String myStarRating;

    @SerializedName("ratings")
    @DbColumnName("RATINGS")
    private Integer myRatings;

    /**
     * Defaults to false but is a nullable Boolean, since setHired and parcel reading can store
     * null; isHired and updateUninitialisedValues both allow for that.
     */
    @SerializedName("is_hired")
    @DbColumnName("IS_HIRED")
    private Boolean myIsHired = false;

    @SerializedName("site_contact_name")
    @DbColumnName("SITE_CONTACT_NAME")
    private String mySiteContactName;

    @SerializedName("site_name")
    @DbColumnName("SITE_NAME")
    private String mySiteName;

    @SerializedName("recommends_count")
    @DbColumnName("RECOMMEND_COUNT")
    private Integer myRecommendationCount;

    @SerializedName("banana")
    @DbColumnName("BANANA")
    private String myBanana;

    @SerializedName("plantain")
    @DbColumnName("PLANTAIN")
    private String myPlantain;

    @SerializedName("site_url")
    @DbColumnName("SITE_URL")
    private String mySiteUrl;

    /**
     * Primitive int, so an absent status reads as 0, which matches neither constant above.
     */
    @SerializedName("current_status")
    @DbColumnName("CURRENT_STATUS")
    private int myCurrentStatus;

    @SerializedName("channel_url")
    @DbColumnName("CHANNEL_URL")
    private String myChannelUrl;

    /**
     * Nullable like myIsHired; isCovidSafe turns null into false when it is read.
     */
    @SerializedName("covid_safe_status")
    @DbColumnName("COVID_SAFE_STATUS")
    private Boolean myCovidSafeStatus = false;

    public ConsumerJobAssignment(Parcel aIn) {
        // The base constructor consumes its fields from the parcel first, so readFromParcel starts
        // exactly where the base left off, mirroring writeToParcel.
        super(aIn);
        readFromParcel(aIn);
    }

    public ConsumerJobAssignment() {
    }

    public String getSiteThumbnail() {
        return mySiteThumbnail;
    }

    public String getStarRating() {
        return myStarRating;
    }

    public void setStarRating(String aStarRating) {
        myStarRating = aStarRating;
    }

    public Integer getRatings() {
        return myRatings;
    }

    /**
     * Takes a primitive, so this setter cannot clear the rating back to null.
     */
    public void setRatings(int aRatings) {
        myRatings = aRatings;
    }

    public void setSiteThumbnail(String aSiteThumbnailUrl) {
        mySiteThumbnail = aSiteThumbnailUrl;
    }

    public boolean isHired() {
        return myIsHired != null && myIsHired;
    }

    public void setHired(Boolean aIsHired) {
        myIsHired = aIsHired;
    }

    public String getSiteContactName() {
        return mySiteContactName;
    }

    public void setSiteContactName(String aSiteContactName) {
        mySiteContactName = aSiteContactName;
    }

    public String getSiteName() {
        return mySiteName;
    }

    public void setSiteName(String aSiteName) {
        mySiteName = aSiteName;
    }

    public Integer getRecommendationCount() {
        return myRecommendationCount;
    }

    public void setRecommendationCount(Integer aRecommendationCount) {
        myRecommendationCount = aRecommendationCount;
    }

    public String getBanana() {
        return myBanana;
    }

    public void setBanana(String aBanana) {
        myBanana = aBanana;
    }

    public String getPlantain() {
        return myPlantain;
    }

    public void setPlantain(final String aPlantain) {
        myPlantain = aPlantain;
    }

    public String getSiteUrl() {
        return mySiteUrl;
    }

    public void setSiteUrl(String aSiteUrl) {
        mySiteUrl = aSiteUrl;
    }


    public int getCurrentStatus() {
        return myCurrentStatus;
    }

    public void setCurrentStatus(final int aCurrentStatus) {
        myCurrentStatus = aCurrentStatus;
    }

    public boolean isWaitListed()
    {
        return getCurrentStatus() == WAITLIST_STATUS;
    }

    public String getChannelUrl() {
        return myChannelUrl;
    }

    /**
     * Writes false into the field when it is null, so the first call changes state and the
     * returned Boolean is never null.
     */
    public Boolean isCovidSafe() {
        if (myCovidSafeStatus == null) {
            myCovidSafeStatus = false;
        }
        return myCovidSafeStatus;
    }

    /**
     * Copies a field from aAssignment only where this instance lacks it, never overwriting present
     * data. String fields shown to users (thumbnail, contact name, site name, star rating) count
     * as missing when null or empty; banana and plantain only when null, so an empty string is
     * kept. For example, a site name of "" with the other's "Main St" becomes "Main St", while a
     * banana of "" stays "". Site URL, current status, channel URL and covid status are never
     * copied. aAssignment must be non-null.
     */
    public void updateUninitialisedValues(ConsumerJobAssignment aAssignment) {
        // myIsHired starts as false, so it is replaced only after something has set it to null.
        if (myIsHired == null) {
            myIsHired = aAssignment.myIsHired;
        }
        if (TextUtils.isEmpty(mySiteThumbnail)) {
            mySiteThumbnail = aAssignment.mySiteThumbnail;
        }
        if (TextUtils.isEmpty(mySiteContactName)) {
            mySiteContactName = aAssignment.mySiteContactName;
        }
        if (TextUtils.isEmpty(mySiteName)) {
            mySiteName = aAssignment.mySiteName;
        }
        if (myRecommendationCount == null) {
            myRecommendationCount = aAssignment.myRecommendationCount;
        }
        if (myBanana == null) {
            myBanana = aAssignment.myBanana;
        }
        if (myPlantain == null) {
            myPlantain = aAssignment.myPlantain;
        }
        if (TextUtils.isEmpty(myStarRating)) {
            myStarRating = aAssignment.myStarRating;
        }
        if (myRatings == null) {
            myRatings = aAssignment.myRatings;
        }
    }

    /**
     * A non-empty site name is the marker for a fully loaded assignment; updateUninitialisedValues
     * can make this true by copying a site name over.
     */
    public boolean hasFullDetailsLoaded() {
        return !TextUtils.isEmpty(mySiteName);
    }

    /**
     * The base writes first, then thirteen fields follow in an order readFromParcel must repeat
     * exactly; a new field has to go into the same position in both methods. Nullable Integer and
     * Boolean values go through ParsingUtils rather than the plain Parcel writers.
     */
    @Override
    public void writeToParcel(Parcel aParcel, int aI) {
        super.writeToParcel(aParcel, aI);
        aParcel.writeString(mySiteThumbnail);
        aParcel.writeString(mySiteContactName);
        aParcel.writeString(mySiteName);
        ParsingUtils.writeInt(aParcel, myRecommendationCount);
        ParsingUtils.writeBoolean(aParcel, myIsHired);
        aParcel.writeString(myBanana);
        aParcel.writeString(myPlantain);
        aParcel.writeString(mySiteUrl);
        ParsingUtils.writeInt(aParcel, myRatings);
        aParcel.writeString(myStarRating);
        ParsingUtils.writeInt(aParcel, myCurrentStatus);
        aParcel.writeString(myChannelUrl);
        ParsingUtils.writeBoolean(aParcel, myCovidSafeStatus);

    }

    private void readFromParcel(Parcel aParcel) {
        mySiteThumbnail = aParcel.readString();
        mySiteContactName = aParcel.readString();
        mySiteName = aParcel.readString();
        myRecommendationCount = ParsingUtils.readInt(aParcel);
        myIsHired = ParsingUtils.readBoolean(aParcel);
        myBanana = aParcel.readString();
        myPlantain = aParcel.readString();
        mySiteUrl = aParcel.readString();
        myRatings = ParsingUtils.readInt(aParcel);
        myStarRating = aParcel.readString();
        myCurrentStatus = ParsingUtils.readInt(aParcel);
        myChannelUrl = aParcel.readString();
        myCovidSafeStatus = ParsingUtils.readBoolean(aParcel);
    }

    public static final Parcelable.Creator<ConsumerJobAssignment> CREATOR = new Parcelable.Creator<ConsumerJobAssignment>() {
        @Override
        public ConsumerJobAssignment createFromParcel(Parcel aIn) {
            return new ConsumerJobAssignment(aIn);
        }

        @Override
        public ConsumerJobAssignment[] newArray(int aSize) {
            return new ConsumerJobAssignment[aSize];
        }
    };
}
