/*
 * Holds an id, key, name and optional parent id that DbColumnName values map to datastore columns.
 * The class has getters only, and it supports a Parcel round trip. The id is a primitive int while
 * the parent id is a nullable Integer, so the two take different paths when parceled.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

public class CategoryUnionSubCategory extends BaseCategory implements Parcelable {

    @DbColumnName(value = "ID")
    private int myId;
    @DbColumnName(value = "KEY")
    private String myKey;
    @DbColumnName(value = "NAME")
    private String myName;
    /**
     * This is an Integer so it can be null, and it is the only field here that goes through
     * ParsingUtils when parceled.
     */
    @DbColumnName("PARENT_ID")
    private Integer myParentId;

    public CategoryUnionSubCategory() {
    }

    protected CategoryUnionSubCategory(Parcel in) {
        // The read order matches writeToParcel: id, key, name, parent id.
        myId = in.readInt();
        myKey = in.readString();
        myName = in.readString();
        myParentId = ParsingUtils.readInt(in);
    }

    @Override
    public int getId() {
        return myId;
    }

    public String getKey() {
        return myKey;
    }

    public String getName() {
        return myName;
    }

    public Integer getParentId() {
        return myParentId;
    }

    @Override
    public String toString() {
        // For example, id 12 named Roofing prints 12 Roofing.
        return myId + " " + myName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id uses writeInt directly because the field is a primitive and cannot be null.
        dest.writeInt(myId);
        dest.writeString(myKey);
        dest.writeString(myName);
        ParsingUtils.writeInt(dest, myParentId);
    }

    public static final Parcelable.Creator<CategoryUnionSubCategory> CREATOR = new Parcelable.Creator<CategoryUnionSubCategory>() {
        @Override
        public CategoryUnionSubCategory createFromParcel(Parcel in) {
            return new CategoryUnionSubCategory(in);
        }

        @Override
        public CategoryUnionSubCategory[] newArray(int size) {
            return new CategoryUnionSubCategory[size];
        }
    };
}
