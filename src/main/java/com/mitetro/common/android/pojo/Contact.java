/*
 * Holds a contact's id, name and profile picture URL. Gson reads name and profile_pic_url, both
 * marked Expose, while the id maps to the datastore ID column. The contact is Parcelable, and
 * writing and reading share one field order.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.stonecraft.datastore.DbColumnName;

public class Contact implements Parcelable{
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * This field has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation skips
     * it.
     */
    @DbColumnName(value = "ID")
    private Integer myId;

    @Expose
    @SerializedName(value = "name")
    private String myName;
    @Expose
    @SerializedName(value = "profile_pic_url")
    private String myProfilePicUrl;

    public Contact(){
    }

    /**
     * Leaves the profile picture URL null.
     */
    public Contact(int id, String name){
        this.myId = id;
        this.myName = name;
    }

    public Contact(Parcel in){
        readParcel(in);
    }

    public Integer getId(){
        return myId;
    }

    /**
     * Takes an int, so this setter cannot reset the id to null.
     */
    public void setId(int id){
        this.myId = id;
    }

    public String getName(){
        return myName;
    }

    public void setName(String name){
        this.myName = name;
    }

    public String getProfilePicUrl(){
        return myProfilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl){
        this.myProfilePicUrl = profilePicUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's type along with it, so a null id survives the round trip
        // and comes back as null rather than 0.
        dest.writeValue(myId);
        dest.writeString(myName);
        dest.writeString(myProfilePicUrl);
    }

    private void readParcel(Parcel src){
        // Reads back what writeValue stored. The cast holds because only an Integer or null is
        // ever written in this position.
        myId = (Integer) src.readValue(Integer.class.getClassLoader());
        myName = src.readString();
        myProfilePicUrl = src.readString();
    }

    @Override
    public String toString() {
        return "Contact{" +
                "myId=" + myId +
                ", myName='" + myName + '\'' +
                ", myProfilePicUrl='" + myProfilePicUrl + '\'' +
                '}';
    }
}
