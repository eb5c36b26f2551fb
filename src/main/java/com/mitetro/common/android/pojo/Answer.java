/*
 * Models one answer that Gson fills from JSON keys and that DbColumnName values map to datastore
 * columns. An answer can carry follow-up Question objects. The selected flag is stored as a string
 * and read as a boolean by isSelected. writeToParcel and the Parcel constructor handle the same
 * four fields in the same order, which keeps a parcel round trip intact.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

import java.util.ArrayList;
import java.util.List;

public class Answer implements Parcelable {
    /**
     * These are the marker strings stored in mySelected. Only ANSWER_SELECTED is compared against.
     */
    public static final String ANSWER_SELECTED = "Y";
    public static final String ANSWER_NOT_SELECTED = "N";
    public static final Parcelable.Creator<Answer> CREATOR = new android.os.Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    @SerializedName("answer_id")
    @DbColumnName(value = "ID")
    private int myId;

    @SerializedName("answer_name")
    @DbColumnName(value = "NAME")
    private String myName;

    @SerializedName("selected")
    @DbColumnName(value = "SELECTED")
    private String mySelected;

    /**
     * This list has no DbColumnName, unlike the scalar fields above it.
     */
    @SerializedName("related_questions")
    private List<Question> myRelatedQuestions;

    public Answer() {
        // Starts the list empty so that addRelatedQuestions can append without a null check.
        myRelatedQuestions = new ArrayList<>();
    }

    protected Answer(Parcel in) {
        myId = ParsingUtils.readInt(in);
        myName = in.readString();
        mySelected = in.readString();
        // createTypedArrayList rebuilds the list written by writeTypedList, using Question.CREATOR
        // to create each element.
        myRelatedQuestions = in.createTypedArrayList(Question.CREATOR);
    }

    public Integer getId() {
        return myId;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setId(final Integer id) {
        this.myId = id;
    }

    public String getName() {
        return myName;
    }

    public void setName(String name) {
        this.myName = name;
    }

    public boolean isSelected() {
        // The match on "Y" ignores case, so "y" and "Y" give true, while "N", any other text and
        // null give false.
        return ANSWER_SELECTED.equalsIgnoreCase(mySelected);
    }

    public void setSelected(String mySelected) {
        this.mySelected = mySelected;
    }

    public List<Question> getRelatedQuestions() {
        return myRelatedQuestions;
    }

    public void addRelatedQuestions(final Question question) {
        // Appends to the list created by the no-arg constructor or read back from the parcel.
        myRelatedQuestions.add(question);
    }

    @Override
    public String toString() {
        return "Answer{" +
                "myId=" + myId +
                ", myName='" + myName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: id, name, selected, then related
        // questions.
        ParsingUtils.writeInt(dest, myId);
        dest.writeString(myName);
        dest.writeString(mySelected);
        dest.writeTypedList(myRelatedQuestions);
    }

}
