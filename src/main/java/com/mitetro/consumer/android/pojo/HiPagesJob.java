/*
 * Holds one consumer job, filled from JSON by Gson, from the datastore by its column and table
 * annotations, or from a Parcel. Whatever fills myAssignments, every call to getAssignments,
 * getWaitList, getAssignmentsCount or addAssignment first moves wait-listed entries into
 * myWaitList, so the split holds only after such a call. The status and the three flags are boxed,
 * so they can be null from any source, and the flag getters read null as false. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.mitetro.consumer.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.pojo.Attachment;
import com.mitetro.common.android.pojo.BananaUserIdJobIdTriplet;
import com.mitetro.common.android.pojo.IdentifiableHipagesJob;
import com.mitetro.common.android.pojo.JobActivity;
import com.mitetro.common.android.pojo.JobQuestion;
import com.mitetro.common.android.pojo.Suburb;
import com.mitetro.common.android.utils.BananaUserIdJobIdReceiver;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableGroup;
import com.stonecraft.datastore.DbTableName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A job the consumer posted. JSON fills it by serialized name (the deserialisers add the suburb,
 * categories, assignments, activities, attachments and questions), and the JOBS table by column
 * name, with the assignments joined from JOB_ASSIGNMENTS and the suburb from SUBURBS.
 * Wait-listed assignments are kept apart from the others: getAssignments gives the connected ones
 * and getWaitList the wait-listed ones.
 */
public class HiPagesJob implements IdentifiableHipagesJob, BananaUserIdJobIdReceiver, Parcelable {

    /**
     * Stored in JOB_STATUS as its code, which toString gives, so it can be put in a where clause.
     */
    public enum JobStatus {
        /**
         * These codes are what myJobStatus and the JOB_STATUS column hold; changing one changes
         * the meaning of stored rows and parcels.
         */
        NOT_AVAILABLE(0),
        AVAILABLE(1);

        private final int myCode;

        JobStatus(int code) {
            myCode = code;
        }

        public int getStatusInt() {
            return myCode;
        }

        /**
         * Searches both values in turn; a null code or one with no match (e.g. 2) gives null.
         */
        static JobStatus fromCode(Integer code) {
            for (JobStatus status : values()) {
                if (code != null && status.myCode == code) {
                    return status;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // AVAILABLE.toString() gives "1", not "AVAILABLE"; name() still gives the constant's
            // name.
            return String.valueOf(myCode);
        }
    }

    /**
     * Gson fills this from either job_id or id; if both appear, the one read last wins.
     */
    @SerializedName(value = "job_id", alternate = "id")
    @DbColumnName("JOB_ID")
    private String myId;

    @SerializedName("banana")
    @DbColumnName("BANANA")
    private String myBanana;

    @SerializedName("plantain")
    @DbColumnName("PLANTAIN")
    private String myPlantain;

    /**
     * Set from the job's user_id by ConsumerJobDeserialiser.
     */
    @DbColumnName("CONSUMER_ID")
    private Integer myConsumerId;

    @DbColumnName("CATEGORY_NAME")
    private String myCategoryName;

    @SerializedName("keyword")
    @DbColumnName("KEYWORD")
    private String myKeyword;

    @SerializedName("description")
    @DbColumnName("DESCRIPTION")
    private String myDescription;

    @SerializedName("posted_timestamp")
    @DbColumnName("POSTED_DATE")
    private Calendar myPostedDate;

    @SerializedName("contact_name")
    @DbColumnName("CONTACT_NAME")
    private String myContactName;

    @SerializedName("phone")
    @DbColumnName("PHONE")
    private String myPhone;

    @SerializedName("mobile")
    @DbColumnName("MOBILE")
    private String myMobile;

    @SerializedName("email")
    @DbColumnName("EMAIL")
    private String myEmail;

    /**
     * Starts false for new jobs, and for Gson-built ones through the no-argument constructor. A
     * JSON null or a parcel can still make it null, which isHired reads as false.
     */
    @SerializedName("is_hired")
    @DbColumnName("IS_HIRED")
    private Boolean myIsHired = false;

    @SerializedName("is_fixed_price_model_pilot")
    @DbColumnName("IS_FIXED_PRICE_MODEL_PILOT")
    private Boolean myIsFixedPriceModel = false;

    /**
     * The code of a JobStatus.
     */
    @DbColumnName("JOB_STATUS")
    private Integer myJobStatus;

    /**
     * True once the full job (single job call) has been stored.
     */
    @DbColumnName("HAS_ALL_JOB_DETAILS")
    private Boolean myIsJobDetailsDownloaded = false;

    @DbColumnName("SUBURB_ID")
    private Integer mySuburbId;

    @DbTableName("SUBURBS")
    private Suburb mySuburb;

    /**
     * As filled, this list can hold wait-listed entries until moveWaitListed runs, so read it
     * through getAssignments.
     */
    @DbTableGroup(table = "JOB_ASSIGNMENTS", groupBy = "JOBS.JOB_ID")
    private List<ConsumerJobAssignment> myAssignments = new ArrayList<>();

    /**
     * Has no serialized name or column annotation; here it is filled only by moveWaitListed and
     * the Parcel constructor.
     */
    private List<ConsumerJobAssignment> myWaitList = new ArrayList<>();

    private List<JobCategory> myCategories = new ArrayList<>();

    private List<JobActivity> myActivities = new ArrayList<>();

    private List<Attachment> myAttachments = new ArrayList<>();

    private List<JobQuestion> myQuestions = new ArrayList<>();

    public HiPagesJob() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. A field added to one must go in the
     * same place in the other, or every later field is read from the wrong bytes.
     */
    protected HiPagesJob(Parcel in) {
        myId = in.readString();
        myBanana = in.readString();
        myPlantain = in.readString();
        // readValue keeps a null Integer null, which readInt could not do.
        myConsumerId = (Integer) in.readValue(Integer.class.getClassLoader());
        myCategoryName = in.readString();
        myKeyword = in.readString();
        myDescription = in.readString();
        myPostedDate = (Calendar) in.readSerializable();
        myContactName = in.readString();
        myPhone = in.readString();
        myMobile = in.readString();
        myEmail = in.readString();
        myIsHired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        myIsFixedPriceModel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        myJobStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        myIsJobDetailsDownloaded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mySuburbId = (Integer) in.readValue(Integer.class.getClassLoader());
        mySuburb = in.readParcelable(Suburb.class.getClassLoader());
        // readList appends into the lists the field initialisers created, so the assignments and
        // the wait list arrive split as they were written.
        in.readList(myAssignments, ConsumerJobAssignment.class.getClassLoader());
        in.readList(myWaitList, ConsumerJobAssignment.class.getClassLoader());
        in.readList(myCategories, JobCategory.class.getClassLoader());
        in.readList(myActivities, JobActivity.class.getClassLoader());
        in.readList(myAttachments, Attachment.class.getClassLoader());
        in.readList(myQuestions, JobQuestion.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myId);
        dest.writeString(myBanana);
        dest.writeString(myPlantain);
        dest.writeValue(myConsumerId);
        dest.writeString(myCategoryName);
        dest.writeString(myKeyword);
        dest.writeString(myDescription);
        dest.writeSerializable(myPostedDate);
        dest.writeString(myContactName);
        dest.writeString(myPhone);
        dest.writeString(myMobile);
        dest.writeString(myEmail);
        dest.writeValue(myIsHired);
        dest.writeValue(myIsFixedPriceModel);
        dest.writeValue(myJobStatus);
        dest.writeValue(myIsJobDetailsDownloaded);
        dest.writeValue(mySuburbId);
        dest.writeParcelable(mySuburb, flags);
        // Going through getAssignments moves wait-listed entries out first, so all of them are
        // written in the next list instead.
        dest.writeList(getAssignments());
        dest.writeList(myWaitList);
        dest.writeList(myCategories);
        dest.writeList(myActivities);
        dest.writeList(myAttachments);
        dest.writeList(myQuestions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a job from a Parcel.
     */
    public static final Creator<HiPagesJob> CREATOR = new Creator<HiPagesJob>() {
        @Override
        public HiPagesJob createFromParcel(Parcel in) {
            return new HiPagesJob(in);
        }

        @Override
        public HiPagesJob[] newArray(int size) {
            return new HiPagesJob[size];
        }
    };

    @Override
    public String getId() {
        return myId;
    }

    @Override
    public String getBanana() {
        return myBanana;
    }

    public String getPlantain() {
        return myPlantain;
    }

    @Override
    public Integer getConsumerId() {
        return myConsumerId;
    }

    public void setConsumerId(Integer consumerId) {
        myConsumerId = consumerId;
    }

    @Override
    public BananaUserIdJobIdTriplet getBananaUserIdJobIdTriplet() {
        // Built fresh on each call from the current fields, so a job whose consumer id was never
        // set gives a triplet with a null id.
        return new BananaUserIdJobIdTriplet(myConsumerId, myId, myBanana);
    }

    public String getCategoryName() {
        return myCategoryName;
    }

    public void setCategoryName(String categoryName) {
        myCategoryName = categoryName;
    }

    public String getKeyword() {
        return myKeyword;
    }

    public String getDescription() {
        return myDescription;
    }

    public Calendar getPostedDate() {
        return myPostedDate;
    }

    public String getContactName() {
        return myContactName;
    }

    public String getPhone() {
        return myPhone;
    }

    public String getMobile() {
        return myMobile;
    }

    public String getEmail() {
        return myEmail;
    }

    /**
     * @return whether a business was hired; never null.
     */
    public Boolean isHired() {
        // Unboxes only after the null check, so a null field reads as false instead of throwing.
        return myIsHired != null && myIsHired;
    }

    public void setIsHired(Boolean isHired) {
        myIsHired = isHired;
    }

    public boolean isFixedPriceModel() {
        return myIsFixedPriceModel != null && myIsFixedPriceModel;
    }

    public JobStatus getJobStatus() {
        // A null or unknown stored code gives null.
        return JobStatus.fromCode(myJobStatus);
    }

    public void setJobStatus(JobStatus jobStatus) {
        // Stores the code, e.g. AVAILABLE as 1; null clears it.
        myJobStatus = jobStatus == null ? null : jobStatus.myCode;
    }

    public boolean isJobDetailsDownloaded() {
        return myIsJobDetailsDownloaded != null && myIsJobDetailsDownloaded;
    }

    /**
     * Only sets the flag to true; no method here sets it back to false.
     */
    public void setIsJobDownloaded() {
        myIsJobDetailsDownloaded = true;
    }

    public Suburb getSuburb() {
        return mySuburb;
    }

    public void setSuburb(Suburb suburb) {
        mySuburb = suburb;
        // Keeps SUBURB_ID in step with the object; a null suburb clears both.
        mySuburbId = suburb == null ? null : suburb.getId();
    }

    /**
     * @return the assignments that are not wait-listed, as a list that can be sorted in place.
     */
    public List<ConsumerJobAssignment> getAssignments() {
        // The returned list is the field itself, so sorting or editing it changes the job. A
        // wait-listed entry added to it moves out at the next read.
        moveWaitListed();
        return myAssignments;
    }

    public int getAssignmentsCount() {
        // Counts only assignments that are not wait-listed, after moving the wait-listed ones.
        return getAssignments().size();
    }

    public List<ConsumerJobAssignment> getWaitList() {
        moveWaitListed();
        return myWaitList;
    }

    /**
     * Adds the assignment to the wait list when it is wait-listed, else to the assignments.
     */
    public void addAssignment(ConsumerJobAssignment assignment) {
        myAssignments.add(assignment);
        // The move runs right after the add, so a wait-listed assignment never stays in
        // myAssignments and goes to the front of the wait list.
        moveWaitListed();
    }

    /**
     * The datastore fills the assignments list directly, so wait-listed entries are moved out of
     * it when it is read.
     */
    private void moveWaitListed() {
        // Walks backwards so each removal shifts only indices already visited. With assignments
        // [A, W1, B, W2] and wait list [W0], W2 moves first, giving [W2, W0], then W1, giving [W1,
        // W2, W0], and the assignments become [A, B]. Moved entries keep their order and go before
        // the earlier ones.
        for (int i = myAssignments.size() - 1; i >= 0; i--) {
            if (myAssignments.get(i).isWaitListed()) {
                myWaitList.add(0, myAssignments.remove(i));
            }
        }
    }

    public List<JobCategory> getCategories() {
        // The category, activity, attachment and question getters return the live lists, and the
        // add methods append without checking for duplicates.
        return myCategories;
    }

    public void addCategory(JobCategory category) {
        myCategories.add(category);
    }

    public List<JobActivity> getActivities() {
        return myActivities;
    }

    public void addActivity(JobActivity activity) {
        myActivities.add(activity);
    }

    public List<Attachment> getAttachments() {
        return myAttachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        // Keeps the given list itself, not a copy. A null list makes getAttachments return null
        // and addAttachment throw.
        myAttachments = attachments;
    }

    public void addAttachment(Attachment attachment) {
        myAttachments.add(attachment);
    }

    public List<JobQuestion> getQuestions() {
        return myQuestions;
    }

    public void setQuestions(List<JobQuestion> questions) {
        // As with setAttachments, the list is shared with the caller and null makes addQuestion
        // throw.
        myQuestions = questions;
    }

    public void addQuestion(JobQuestion question) {
        myQuestions.add(question);
    }
}
