/*
 * Parcelable record of a user's response to one question: the question, the chosen answer,
 * optional free text and an answered flag. It is written to a Parcel by writeToParcel and rebuilt
 * by CREATOR through the protected constructor, so both must keep the same field order. Equality
 * and hashing use only the answer id, so two instances with different questions, free text or
 * flags still count as equal.
 */
package com.mitetro.consumer.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mitetro.common.android.pojo.Answer;
import com.mitetro.common.android.pojo.Question;

public class AnsweredAnswer implements Parcelable {

    private Question myQuestion;
    private Answer myAnswer;
    private String myFreeText;
    private boolean myIsAnswered;

    public AnsweredAnswer() {
    }

    /**
     * Reads in the order writeToParcel writes: question, answer, flag byte, free text; swapping
     * any two reads would misassign the values.
     */
    protected AnsweredAnswer(Parcel in) {
        myQuestion = in.readParcelable(Question.class.getClassLoader());
        myAnswer = in.readParcelable(Answer.class.getClassLoader());
        // Any nonzero byte counts as true, matching the 1 or 0 written below.
        myIsAnswered = in.readByte() != 0;
        myFreeText = in.readString();
    }

    public Question getQuestion() {
        return myQuestion;
    }

    public void setQuestion(Question aQuestion) {
        myQuestion = aQuestion;
    }

    public Answer getAnswer() {
        return myAnswer;
    }

    public void setAnswer(Answer aAnswer) {
        myAnswer = aAnswer;
    }

    public String getFreeText() {
        return myFreeText;
    }

    public void setFreeText(String aFreeText) {
        myFreeText = aFreeText;
    }

    public boolean isAnswered() {
        // Free text counts as an answer without changing the stored flag
        if (!TextUtils.isEmpty(myFreeText)) {
            return true;
        }
        return myIsAnswered;
    }

    public void setAnswered(boolean aIsAnswered) {
        myIsAnswered = aIsAnswered;
    }

    /**
     * Returns false whenever either side has no answer, so instances without an answer never
     * compare equal; otherwise only the two answer ids are compared with ==.
     */
    @Override
    public boolean equals(Object aOther) {
        boolean isSame = false;
        if (aOther != null && aOther instanceof AnsweredAnswer) {
            AnsweredAnswer answer = (AnsweredAnswer) aOther;
            if (myAnswer != null && answer.getAnswer() != null && myAnswer.getId() == answer.getAnswer().getId()) {
                isSame = true;
            }
        }
        return isSame;
    }

    @Override
    public int hashCode() {
        // Built from the answer id only, matching equals.
        return myAnswer == null ? 0 : String.valueOf(myAnswer.getId()).hashCode();
    }

    @Override
    public void writeToParcel(Parcel aOut, int aFlags) {
        aOut.writeParcelable(myQuestion, aFlags);
        aOut.writeParcelable(myAnswer, aFlags);
        // Stores the raw flag, not isAnswered(), so free text does not turn the flag on after a
        // round trip.
        aOut.writeByte((byte) (myIsAnswered ? 1 : 0));
        aOut.writeString(myFreeText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnsweredAnswer> CREATOR = new Creator<AnsweredAnswer>() {
        @Override
        public AnsweredAnswer createFromParcel(Parcel in) {
            return new AnsweredAnswer(in);
        }

        @Override
        public AnsweredAnswer[] newArray(int size) {
            return new AnsweredAnswer[size];
        }
    };
}
