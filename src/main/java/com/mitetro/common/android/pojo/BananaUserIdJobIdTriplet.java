/*
 * Bundles a user id, a job id and a banana string into one immutable Parcelable value, so the
 * three move together through a Parcel.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BananaUserIdJobIdTriplet implements Parcelable {

    /**
     * All three fields are final and set once, in whichever constructor runs.
     */
    private final int myUserId;
    private final String myJobId;
    private final String myBanana;

    public BananaUserIdJobIdTriplet(int userId, String jobId, String banana) {
        myUserId = userId;
        myJobId = jobId;
        myBanana = banana;
    }

    protected BananaUserIdJobIdTriplet(Parcel in) {
        // Reads in the same order that writeToParcel writes: user id, job id, banana.
        myUserId = in.readInt();
        myJobId = in.readString();
        myBanana = in.readString();
    }

    public int getUserId() {
        return myUserId;
    }

    public String getJobId() {
        return myJobId;
    }

    public String getBanana() {
        return myBanana;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId is a primitive int, so it goes straight through writeInt. The nullable Integer
        // fields of other classes are routed through ParsingUtils instead.
        dest.writeInt(myUserId);
        dest.writeString(myJobId);
        dest.writeString(myBanana);

    }
    public static final Parcelable.Creator<BananaUserIdJobIdTriplet> CREATOR = new Parcelable.Creator<BananaUserIdJobIdTriplet>() {
        @Override
        public BananaUserIdJobIdTriplet createFromParcel(Parcel in) {
            return new BananaUserIdJobIdTriplet(in);
        }

        @Override
        public BananaUserIdJobIdTriplet[] newArray(int size) {
            return new BananaUserIdJobIdTriplet[size];
        }
    };
}
