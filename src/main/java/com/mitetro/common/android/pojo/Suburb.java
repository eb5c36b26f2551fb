/*
 * Holds a suburb record with an id, postcode and name, plus location and search fields named for
 * JSON and a searchable string and last-used date named only as database columns. It travels
 * between Android components as a Parcelable carrying the id, the postcode and seven strings, and
 * toString joins the name with the postcode. Every value is set through plain setters with no
 * checks, so any field may be null.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

import java.util.Calendar;

public class Suburb implements Parcelable {

    @SerializedName("id")
    @DbColumnName("ID")
    private Integer myId;

    @SerializedName("postcode")
    @DbColumnName("POSTCODE")
    private Integer myPostCode;

    @DbColumnName("SUBURB")
    @SerializedName("suburb")
    private String mySuburb;

    @SerializedName("local")
    private String myLocal;

    @SerializedName("state")
    private String myState;

    @SerializedName("suburb_seo_key")
    private String mySeoKey;

    @SerializedName("popular_suburb")
    private String myPopularSuburb;

    @SerializedName("suburb_capital_weight")
    private String myCapitalWeight;

    @SerializedName("no_search_volume")
    private String myNoSearchVolume;

    @DbColumnName("SEARCHABLE_STRING")
    private String mySearchableString;

    @DbColumnName("DATE_LAST_USED")
    private Calendar myDateUsed;

    public Suburb() {}

    public String getLocal() {
        return myLocal;
    }

    public String getState() {
        return myState;
    }

    public String getSeoKey() {
        return mySeoKey;
    }

    public String getPopularSuburb() {
        return myPopularSuburb;
    }

    public String getCapitalWeight() {
        return myCapitalWeight;
    }

    public String getNoSearchVolume() {
        return myNoSearchVolume;
    }

    public Integer getId() {
        return myId;
    }

    public Integer getPostCode() {
        return myPostCode;
    }

    public String getSuburbName() {
        return mySuburb;
    }

    public String getSearchableString() {
        return mySearchableString;
    }

    public void setLocal(String local) {
        myLocal = local;
    }

    public void setState(String state) {
        myState = state;
    }

    public void setSeoKey(String seoKey) {
        mySeoKey = seoKey;
    }

    public void setPopularSuburb(String popularSuburb) {
        myPopularSuburb = popularSuburb;
    }

    public void setCapitalWeight(String capitalWeight) {
        myCapitalWeight = capitalWeight;
    }

    public void setNoSearchVolume(String noSearchVolume) {
        myNoSearchVolume = noSearchVolume;
    }

    public void setId(Integer id) {
        this.myId = id;
    }

    public void setPostCode(Integer postCode) {
        this.myPostCode = postCode;
    }

    public void setSuburb(String suburb) {
        this.mySuburb = suburb;
    }

    public void setSearchableString(String searchableString) {
        this.mySearchableString = searchableString;
    }

    /**
     * Lets Android rebuild Suburb objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Suburb> CREATOR = new Creator<Suburb>() {
        @Override
        public Suburb createFromParcel(Parcel in) {
            return new Suburb(in);
        }

        @Override
        public Suburb[] newArray(int size) {
            return new Suburb[size];
        }
    };

    /**
     * Reads nine values in the order writeToParcel writes them: id, postcode, local, state, SEO
     * key, popular suburb, capital weight, no-search-volume, and the suburb name last; moving any
     * read out of step would shift every later field into the wrong property.
     */
    protected Suburb(Parcel in) {
        myId = ParsingUtils.readInt(in);
        myPostCode = ParsingUtils.readInt(in);
        myLocal = in.readString();
        myState = in.readString();
        mySeoKey = in.readString();
        myPopularSuburb = in.readString();
        myCapitalWeight = in.readString();
        myNoSearchVolume = in.readString();
        mySuburb = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The suburb name is written last even though it is declared third, and the Parcel constructor
     * depends on that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParsingUtils.writeInt(dest, myId);
        ParsingUtils.writeInt(dest, myPostCode);
        dest.writeString(myLocal);
        dest.writeString(myState);
        dest.writeString(mySeoKey);
        dest.writeString(myPopularSuburb);
        dest.writeString(myCapitalWeight);
        dest.writeString(myNoSearchVolume);
        dest.writeString(mySuburb);
    }

    @Override
    public String toString() {
        // For a suburb named Springfield with postcode 1234 this gives "Springfield - 1234"; a
        // null name or postcode prints as "null".
        return mySuburb+" - "+myPostCode;
    }
}
