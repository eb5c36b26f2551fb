/*
 * Holds one question with an id, title, numeric type code and a list of answers, filled from JSON
 * through Gson field names or from database columns, and passed between Android components as a
 * Parcelable. The type is stored as a raw int and becomes a Type constant only when getType is
 * called, so an unknown code is kept until then. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: id, title, type, then answers.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable {
    /**
     * These are the stored values of each Type, and fromInteger switches on the same constants, so
     * a new type needs both a constant here and a matching case there.
     */
    private static final int INT_VALUE_INPUT = 1;
    private static final int INT_VALUE_RADIO_BUTTON = 2;
    private static final int INT_VALUE_CHECK_BOX = 3;
    private static final int INT_VALUE_SINGLE_SELECT = 4;
    private static final int INT_VALUE_MULTIPLE_SELECT = 5;
    private static final int INT_VALUE_TEXTAREA = 6;

    public enum Type{
        INPUT(INT_VALUE_INPUT),
        RADIO_BUTTON(INT_VALUE_RADIO_BUTTON),
        CHECK_BOX(INT_VALUE_CHECK_BOX),
        SINGLE_SELECT(INT_VALUE_SINGLE_SELECT),
        MULTIPLE_SELECT(INT_VALUE_MULTIPLE_SELECT),
        TEXTAREA(INT_VALUE_TEXTAREA);

        private final int value;

        Type(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a stored code back to its constant, for example 4 gives SINGLE_SELECT; any code
         * outside 1 to 6, including 0, throws IllegalArgumentException.
         */
        public static Type fromInteger(int value) {
            switch(value) {
                case INT_VALUE_INPUT:
                    return INPUT;
                case INT_VALUE_RADIO_BUTTON:
                    return RADIO_BUTTON;
                case INT_VALUE_CHECK_BOX:
                    return CHECK_BOX;
                case INT_VALUE_SINGLE_SELECT:
                    return SINGLE_SELECT;
                case INT_VALUE_MULTIPLE_SELECT:
                    return MULTIPLE_SELECT;
                case INT_VALUE_TEXTAREA:
                    return TEXTAREA;
            }
            throw new IllegalArgumentException("The question type int " + value + " is not a known type.");
        }
    }

    @DbColumnName("ID")
    @SerializedName("question_id")
    private int myId;

    @DbColumnName("TITLE")
    @SerializedName("question_name")
    private String myTitle;

    @DbColumnName("TYPE")
    @SerializedName("question_type")
    private int myType;

    @SerializedName("answers")
    private List<Answer> myAnswers = new ArrayList<>();

    public Question(){}

    protected Question(Parcel in) {
        myId = ParsingUtils.readInt(in);
        myTitle = in.readString();
        myType = ParsingUtils.readInt(in);
        myAnswers = in.createTypedArrayList(Answer.CREATOR);
    }

    public void addQuestion(Answer answer) {
        myAnswers.add(answer);
    }

    /**
     * Decodes on every call; a question made with the no-arg constructor and never given a type
     * holds 0, so this throws.
     */
    public Type getType(){
        return Type.fromInteger(myType);
    }

    public Integer getId() {
        return myId;
    }

    public String getTitle() {
        return myTitle;
    }

    /**
     * Returns the list itself, so a caller's changes show up in this question and in what
     * writeToParcel writes.
     */
    public List<Answer> getAnswers() {
        return myAnswers;
    }

    public void addAnswer(Answer answer) {
        myAnswers.add(answer);
    }

    public void setId(Integer id) {
        this.myId = id;
    }

    public void setTitle(String title) {
        this.myTitle = title;
    }

    /**
     * Stores the code without checking it, so a bad value surfaces only in getType; a null
     * argument throws NullPointerException on unboxing.
     */
    public void setType(Integer type) {
        myType = type;
    }

    public void setType(Type type) {
        myType = type.getValue();
    }

    @Override
    public String toString() {
        return "Question{" +
                "myId=" + myId +
                ", myTitle='" + myTitle + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParsingUtils.writeInt(dest, myId);
        dest.writeString(myTitle);
        ParsingUtils.writeInt(dest, myType);
        dest.writeTypedList(myAnswers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
