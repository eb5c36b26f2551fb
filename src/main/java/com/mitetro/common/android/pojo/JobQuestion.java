/*
 * Holds one question-and-answer pair for a job. It maps to database columns through @DbColumnName
 * and to JSON through Gson's @SerializedName, and it travels between Android components as a
 * Parcelable. Only the question and answer carry JSON names; the job id has only a column mapping
 * and setJobId. The Parcel constructor reads the three strings in the order writeToParcel writes
 * them: job id, question, answer. The two must change together.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.stonecraft.datastore.DbColumnName;

public class JobQuestion implements Parcelable {
    @DbColumnName("JOB_ID")
    private String myJobId;
    @SerializedName("question_name")
    @DbColumnName("QUESTION")
    private String myQuestion;
    @SerializedName("answer")
    @DbColumnName("ANSWER")
    private String myAnswer;

    public JobQuestion() {
    }

    /**
     * Called by CREATOR. If these reads are reordered against writeToParcel, the field values swap
     * silently, because all three are plain strings and nothing checks them.
     */
    protected JobQuestion(Parcel in) {
        myJobId = in.readString();
        myQuestion = in.readString();
        myAnswer = in.readString();
    }

    public String getJobId() {
        return myJobId;
    }

    public void setJobId(String _myJobId) {
        this.myJobId = _myJobId;
    }

    public String getQuestion() {
        return myQuestion;
    }

    public void setQuestion(String _myQuestion) {
        this.myQuestion = _myQuestion;
    }

    public String getAnswer() {
        return myAnswer;
    }

    public void setAnswer(String _myAnswer) {
        this.myAnswer = _myAnswer;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(myJobId);
        parcel.writeString(myQuestion);
        parcel.writeString(myAnswer);
    }

    public static final Creator<JobQuestion> CREATOR = new Creator<JobQuestion>() {

        @Override
        public JobQuestion createFromParcel(Parcel parcel) {
            return new JobQuestion(parcel);
        }

        @Override
        public JobQuestion[] newArray(int size) {
            return new JobQuestion[size];
        }
    };

    @Override
    public String toString() {
        return "JobQuestion{" +
                "myJobId='" + myJobId + '\'' +
                ", myQuestion='" + myQuestion + '\'' +
                ", myAnswer='" + myAnswer + '\'' +
                '}';
    }
}
