/*
 * Holds one activity entry for a job, made of content text, a timestamp and a job id, mapped to
 * JSON keys and datastore columns and passed between Android components as a Parcelable.
 * writeToParcel writes the content, the job id, then the timestamp in milliseconds. The parcel
 * constructor reads them back in that same order, and CREATOR builds instances through it.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.stonecraft.datastore.DbColumnName;

import java.util.Calendar;

/**
 * Contains the information associated with a job activity.
 *
 *
 ****/
public class JobActivity implements Parcelable {

    @DbColumnName("CONTENT")
    @SerializedName(value = "content")
    private String myContent;

    @DbColumnName("TIMESTAMP")
    @SerializedName(value = "timestamp_seconds")
    private Calendar myDate;

    /**
     * Has only a database column mapping, with no JSON key of its own.
     */
    @DbColumnName("JOB_ID")
    private String myJobId;

    /**
     * Leaves every field null until setters or deserialization fill it.
     */
    public JobActivity() {
    }

    /*****
     * Method called when extracting values from a parcel. This constructor should match the writeToParcel method.
     *
     * @param aParcel An object that represents a parcel containing the information that is required to form the object.
     */
    protected JobActivity(Parcel aParcel) {
        myContent = aParcel.readString();
        myJobId = aParcel.readString();
        // Only the instant is restored; the new Calendar takes the default time zone and locale,
        // not those of the Calendar that was written.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(aParcel.readLong());
        myDate = calendar;
    }

    public String getContent() {
        return myContent;
    }

    public void setContent(String aContent) {
        myContent = aContent;
    }

    public Calendar getDate() {
        return myDate;
    }

    public void setDate(Calendar aDate) {
        myDate = aDate;
    }

    public String getJobId() {
        return myJobId;
    }

    public void setJobId(String aJobId) {
        myJobId = aJobId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myContent);
        dest.writeString(myJobId);
        // myDate must be non-null here; a null date throws NullPointerException.
        dest.writeLong(myDate.getTimeInMillis());
    }

    public static final Creator<JobActivity> CREATOR = new Creator<JobActivity>() {
        @Override
        public JobActivity createFromParcel(Parcel in) {
            return new JobActivity(in);
        }

        @Override
        public JobActivity[] newArray(int size) {
            return new JobActivity[size];
        }
    };

    @Override
    public String toString() {
        return "JobActivity{" +
                "myContent='" + myContent + '\'' +
                ", myDate=" + myDate +
                ", myJobId='" + myJobId + '\'' +
                '}';
    }
}
