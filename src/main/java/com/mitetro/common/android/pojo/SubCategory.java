/*
 * Describes one sub-category, identified by its id, with an optional parent id, key, name, SEO key
 * and name, group key and sort order, filled from JSON or database columns. Equality and hash code
 * use only the id, so two instances with the same id but different names count as one in sets and
 * maps. The object also travels as a Parcelable.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

import java.util.Objects;

public class SubCategory extends BaseCategory implements Parcelable {

    @DbColumnName("ID")
    @SerializedName("practice_id")
    private Integer myId;

    @DbColumnName("PARENT_ID")
    @SerializedName("practice_parent_id")
    private Integer myParentId;

    @DbColumnName("KEY")
    @SerializedName("practice_key")
    private String myKey;

    @DbColumnName("NAME")
    @SerializedName("practice_name")
    private String myName;

    @DbColumnName("SEO_KEY")
    @SerializedName("practice_seo_key")
    private String mySeoKey;

    @DbColumnName("SEO_NAME")
    @SerializedName("practice_seo_name")
    private String mySeoName;

    @DbColumnName("GROUP_KEY")
    @SerializedName("practice_group_key")
    private String myGroupKey;

    @DbColumnName("SORT_ORDER")
    @SerializedName("practice_sort_order")
    private Integer mySortOrder;

    /**
     * Leaves every field null, including the id, so getId throws NullPointerException until the id
     * is filled.
     */
    public SubCategory(){};

    /**
     * Sets only the id and SEO name; every other field stays null.
     */
    public SubCategory(int id, String seoName){
        myId = id;
        mySeoName = seoName;
    }

    /**
     * Unboxes the Integer id to the int this overridden method returns; a null id throws
     * NullPointerException.
     */
    @Override
    public int getId() {
        return myId;
    }

    public Integer getParentId() {
        return myParentId;
    }

    public String getKey() {
        return myKey;
    }

    public String getName() {
        return myName;
    }

    public String getSeoKey() {
        return mySeoKey;
    }

    public String getSeoName() {
        return mySeoName;
    }

    public String getGroupKey() {
        return myGroupKey;
    }

    public Integer getSortOrder() {
        return mySortOrder;
    }

    /**
     * Returns only the name, which neither public constructor sets, so it can be null.
     */
    @Override
    public String toString() {
        return myName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParsingUtils.writeInt(dest, myId);
        ParsingUtils.writeInt(dest, myParentId);
        dest.writeString(myKey);
        dest.writeString(myName);
        dest.writeString(mySeoKey);
        dest.writeString(mySeoName);
        dest.writeString(myGroupKey);
        ParsingUtils.writeInt(dest, mySortOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubCategory that = (SubCategory) o;
        // Objects.equals also treats two null ids as equal, so two instances made with the no-arg
        // constructor are equal.
        return Objects.equals(myId, that.myId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(myId);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, parent id, key, name, SEO
     * key, SEO name, group key, sort order; reading one out of step would shift every later field.
     */
    protected SubCategory(Parcel in) {
        myId = ParsingUtils.readInt(in);
        myParentId = ParsingUtils.readInt(in);
        myKey = in.readString();
        myName = in.readString();
        mySeoKey = in.readString();
        mySeoName = in.readString();
        myGroupKey = in.readString();
        mySortOrder = ParsingUtils.readInt(in);
    }

    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };
}
