package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An object that represents a job assignment. A single job can have one or more job assignments.
 *
 *
 *****/
public class JobAssignment implements Parcelable {

    /**
     * This has the same value that writeToParcel writes for a missing date.
     */
    public static final int NO_DATE_SET = -1;
    public static final int SEND_STATUS_PENDING = 0;
    public static final int SEND_STATUS_SUCCESS = 1;
    public static final int SEND_STATUS_FAILED = 2;

    /**
     * The values differ in case and spacing ("AWAITING RESPONSE", "Declined"), so any
     * case-sensitive comparison must use them exactly as written.
     */
    public static final String STATUS_ACCEPTED = "ACCEPTED";
    public static final String STATUS_ARCHIVED = "ARCHIVED";
    public static final String STATUS_AWAITING_RESPONSE = "AWAITING RESPONSE";
    public static final String STATUS_COMPLETE = "COMPLETE";
    public static final String STATUS_HIRED = "HIRED";
    public static final String STATUS_INVITED = "INVITED";
    public static final String STATUS_UNAVAILABLE = "UNAVAILABLE";
    public static final String STATUS_WAITING_LIST = "WAITING LIST";
    public static final String STATUS_DECLINED = "Declined";

    /**
     * Unique id of the job.
     */
    @SerializedName(value = "job_id")
    @DbColumnName("JOB_ID")
    private String myJobId;

    /**
     * Unique id of an assignment.
     */
    @SerializedName(value = "job_assignment_id", alternate = "assignment_id")
    @DbColumnName("JOB_ASSIGNMENT_ID")
    private String myAssignmentId;

    /**
     * The type of where the job came from.
     */
    @SerializedName(value = "tradie_invitation_channel_type_text")
    @DbColumnName("INVITATION_TYPE")
    private String myInvitationType;

    /**
     * The text describing the cost of the job to the tradie.
     */
    @SerializedName(value = "tradie_cost_text")
    @DbColumnName("TOTAL_COST")
    private String myCostText;

    @SerializedName(value = "last_modified_timestamp")
    @DbColumnName("MODIFIED_DATE")
    private Calendar myModifiedDate;

    /**
     * The associated siteId of this job assignment.
     */
    @SerializedName(value = "site_id", alternate = "assigned_to_site_id")
    @DbColumnName("SITE_ID")
    private Integer mySiteId;

    @SerializedName(value = "job_invitation_id")
    @DbColumnName("INVITATION_ID")
    private String myInvitationId;

    @SerializedName(value = "job_invitation_timestamp")
    @DbColumnName("INVITATION_DATE")
    private Calendar myInvitationDate;

    /**
     * Is this a reminder notification back to the user. (False for an initial notification)
     */
    @SerializedName(value = "is_reminder")
    @DbColumnName("IS_REMINDER")
    private boolean myIsReminder;

    /**
     * Has this job assignment been read.
     */
    @DbColumnName("IS_NEW")
    private Boolean myIsNew;


    /**
     * The title of the job the jobAssignment is associated with.
     */
    @SerializedName(value = "job_title")
    @DbColumnName("TITLE")
    private String myTitle;

    /**
     * The consumer location string.
     */
    @SerializedName(value = "job_location")
    @DbColumnName("LOCATION")
    private String myLocation;

    /**
     * The first name of the consumer.
     */
    @SerializedName(value = "job_firstname")
    @DbColumnName("FIRST_NAME")
    private String myClientFirstName;

    /**
     * The description of the job.
     */
    @SerializedName(value = "job_description")
    @DbColumnName("DESCRIPTION")
    private String myDescription;

    /**
     * The timeframe when the work needs to happen.
     * e.g. within 1 week
     */
    @SerializedName(value = "job_start_by")
    @DbColumnName("START_BY_TEXT")
    private String myStartBy;

    /**
     * The date the job was posted onto the hipages network.
     */
    @SerializedName(value = "job_posted_timestamp")
    @DbColumnName("POSTED_DATE")
    private Calendar myPostedDate;

    /**
     * The category id of the job.
     */
    @SerializedName(value = "job_category_id")
    @DbColumnName("CATEGORY_ID")
    private String myCategoryId;

    /**
     * The id of the category that the the category id is associated with.
     */
    @SerializedName(value = "job_parent_category_id")
    @DbColumnName("PARENT_CATEGORY_ID")
    private String myParentCategoryId;

    /**
     * Is the user yet to repond to this jobAssignment? 1 is true, 0 is false.
     */
    @SerializedName(value = "is_awaiting_response")
    @DbColumnName("IS_AWAITING_RESPONSE")
    private Integer myIsWaitingResponse;

    /**
     * Does the user have contact details available to them? 1 if they do, 0 if not.
     */
    @SerializedName(value = "has_consumer_details")
    @DbColumnName("HAS_CONSUMER_DETAILS")
    private Integer myHasConsumerDetails;

    /**
     * ID of the consumer.
     */
    @SerializedName(value = "consumer_id")
    @DbColumnName("CONTACT_ID")
    private Integer myContactId;

    /**
     * Name of the consumer who sent the request.
     */
    @SerializedName(value = "consumer_name")
    @DbColumnName("CONSUMER_NAME")
    private String myConsumerName;

    /**
     * Email of the consumer who sent the request.
     */
    @SerializedName(value = "consumer_email")
    @DbColumnName("CONSUMER_EMAIL")
    private String myConsumerEmail;

    /**
     * Phone number of the consumer who sent the request.
     */
    @SerializedName(value = "consumer_phone")
    @DbColumnName("CONSUMER_PHONE")
    private String myConsumerPhone;

    /**
     * The notes associated with the job
     */
    @DbColumnName("NOTES")
    @SerializedName(value = "note")
    private String myNotes;

    /**
     * A list of the transactions associated with the job.
     */
    @DbTableGroup(table = "TRANSACTIONS", groupBy = "JOB_TRANSACTIONS.JOB_ID")
    private List<Transaction> myTransactions;

    /**
     * Starts with an empty list so hasOpenTransaction and addTransaction work on a new object.
     */
    public JobAssignment() {
        myTransactions = new ArrayList<Transaction>();
    }

    /*****
     * Method called when extracting values from a parcel. This constructor should match the writeToParcel method.
     *
     * @param aParcel An object that represents a parcel containing the information that is required to form the object.
     */
    protected JobAssignment(Parcel aParcel) {
        // Every read must match writeToParcel in position and type. A new field has to be added at
        // the same place in both methods, or every later field is read wrongly.
        myJobId = aParcel.readString();
        myAssignmentId = aParcel.readString();
        myInvitationType = aParcel.readString();
        myCostText = aParcel.readString();
        // -1 marks a missing date. A real time of exactly -1 ms would also read back as null.
        myModifiedDate = getCalendarFromParcel(aParcel);
        // Nullable Integer and Boolean fields must be read with the ParsingUtils helper that
        // matches the writer used for them.
        mySiteId = ParsingUtils.readInt(aParcel);
        myInvitationId = aParcel.readString();
        myInvitationDate = getCalendarFromParcel(aParcel);
        // Written as one byte, 1 for true and 0 for false.
        myIsReminder = aParcel.readByte() != 0;
        myIsNew = ParsingUtils.readBoolean(aParcel);
        myTitle = aParcel.readString();
        myLocation = aParcel.readString();
        myClientFirstName = aParcel.readString();
        myDescription = aParcel.readString();
        myStartBy = aParcel.readString();
        myPostedDate = getCalendarFromParcel(aParcel);
        myCategoryId = aParcel.readString();
        myParentCategoryId = aParcel.readString();
        myIsWaitingResponse = ParsingUtils.readInt(aParcel);
        myHasConsumerDetails = ParsingUtils.readInt(aParcel);
        myContactId = ParsingUtils.readInt(aParcel);
        myConsumerName = aParcel.readString();
        myConsumerEmail = aParcel.readString();
        myConsumerPhone = aParcel.readString();
        myNotes = aParcel.readString();
        // Is null when a null list was written, because Parcel writes -1 for a null typed list and
        // createTypedArrayList returns null for it.
        myTransactions = aParcel.createTypedArrayList(Transaction.CREATOR);
    }

    public String getAssignmentId() {
        return myAssignmentId;
    }

    public String getInvitationType() {
        return myInvitationType;
    }

    public String getCostText() {
        return myCostText;
    }

    public Calendar getModifiedDate() {
        return myModifiedDate;
    }

    /**
     * Unboxes mySiteId, so this throws NullPointerException while the site id is null.
     */
    public int getSiteId() {
        return mySiteId;
    }

    public String getInvitationId() {
        return myInvitationId;
    }

    public Calendar getInvitationDate() {
        return myInvitationDate;
    }

    public boolean isReminder() {
        return myIsReminder;
    }

    public void setIsReminder(boolean aIsReminder) {
        myIsReminder = aIsReminder;
    }

    /**
     * Returned as a primitive; false when the value is not set.
     *
     * @return Whether or not the job assignment is new.
     */
    public boolean isNew() {
        // Null counts as not new; getNew returns the raw value, including null.
        if (myIsNew == null) {
            return false;
        }
        return myIsNew;
    }

    public Boolean getNew() {
        return myIsNew;
    }

    public void setNew(Boolean aIsNew) {
        myIsNew = aIsNew;
    }

    public String getJobId() {
        return myJobId;
    }

    public String getTitle() {
        return myTitle;
    }

    public String getLocation() {
        return myLocation;
    }

    public String getClientFirstName() {
        return myClientFirstName;
    }

    public String getDescription() {
        return myDescription;
    }

    public String getStartBy() {
        return myStartBy;
    }

    public Calendar getPostedDate() {
        return myPostedDate;
    }

    public String getCategoryId() {
        return myCategoryId;
    }

    public String getParentCategoryId() {
        return myParentCategoryId;
    }

    public Integer getIsWaitingResponse() {
        return myIsWaitingResponse;
    }

    public Integer getHasConsumerDetails() {
        return myHasConsumerDetails;
    }

    public Integer getConsumerId() {
        return myContactId;
    }

    public String getConsumerName() {
        return myConsumerName;
    }

    public String getConsumerEmail() {
        return myConsumerEmail;
    }

    public String getConsumerPhone() {
        return myConsumerPhone;
    }

    public List<Transaction> getTransactions() {
        return myTransactions;
    }

    /**
     * @return Whether or not at least 1 transaction is present in this job assignment.
     */
    public boolean hasTransactions() {
        return myTransactions != null && !myTransactions.isEmpty();
    }

    /**
     * A helper method to determine whether or not the job has an open transaction.
     *
     * @return Whether or not this job has an open transaction.
     */
    public boolean hasOpenTransaction() {
        // Stops at the first open transaction of any type.
        if (myTransactions == null || myTransactions.isEmpty()) {
            return false;
        }

        boolean hasOpenInvoices = false;
        for (Transaction transaction : myTransactions) {
            if (transaction.isOpen()) {
                hasOpenInvoices = true;
                break;
            }
        }
        return hasOpenInvoices;
    }

    /**
     * A helper method to determine whether or not the job has an open invoice transaction.
     *
     * @return Whether or not this job has an open invoice transaction.
     */
    public boolean hasOpenInvoiceTransaction() {
        // An empty list falls through the loop and returns false.
        if (myTransactions == null) {
            return false;
        }

        boolean hasOpenInvoices = false;
        for (Transaction transaction : myTransactions) {
            if (transaction.getTransactionType() == Transaction.TransactionType.INVOICE
                    && transaction.isOpen()) {
                hasOpenInvoices = true;
                break;
            }
        }
        return hasOpenInvoices;
    }

    /**
     * Throws NullPointerException after setTransactions(null), or after unparcelling an object
     * that had no list.
     */
    public void addTransaction(Transaction aTransaction) {
        myTransactions.add(aTransaction);
    }

    public String getNotes() {
        return myNotes;
    }

    public void setNotes(String aNotes) {
        myNotes = aNotes;
    }

    public void setJobId(String aJobId) {
        myJobId = aJobId;
    }

    public void setAssignmentId(String aAssignmentId) {
        myAssignmentId = aAssignmentId;
    }

    public void setInvitationType(String aInvitationType) {
        myInvitationType = aInvitationType;
    }

    public void setCostText(String aCostText) {
        myCostText = aCostText;
    }

    public void setModifiedDate(Calendar aModifiedDate) {
        myModifiedDate = aModifiedDate;
    }

    /**
     * Null is accepted here, but getSiteId then throws.
     */
    public void setSiteId(Integer aSiteId) {
        mySiteId = aSiteId;
    }

    public void setInvitationId(String aInvitationId) {
        myInvitationId = aInvitationId;
    }

    public void setInvitationDate(Calendar aInvitationDate) {
        myInvitationDate = aInvitationDate;
    }

    /**
     * Same effect as setIsReminder.
     */
    public void setReminder(boolean aIsReminder) {
        myIsReminder = aIsReminder;
    }

    public void setTitle(String aTitle) {
        myTitle = aTitle;
    }

    public void setLocation(String aLocation) {
        myLocation = aLocation;
    }

    public void setClientFirstName(String aClientFirstName) {
        myClientFirstName = aClientFirstName;
    }

    public void setDescription(String aDescription) {
        myDescription = aDescription;
    }

    public void setStartBy(String aStartBy) {
        myStartBy = aStartBy;
    }

    public void setPostedDate(Calendar aPostedDate) {
        myPostedDate = aPostedDate;
    }

    public void setCategoryId(String aCategoryId) {
        myCategoryId = aCategoryId;
    }

    public void setParentCategoryId(String aParentCategoryId) {
        myParentCategoryId = aParentCategoryId;
    }

    public void setIsWaitingResponse(Integer aIsWaitingResponse) {
        myIsWaitingResponse = aIsWaitingResponse;
    }

    public void setHasConsumerDetails(Integer aHasConsumerDetails) {
        myHasConsumerDetails = aHasConsumerDetails;
    }

    public void setContactId(Integer aContactId) {
        myContactId = aContactId;
    }

    public void setConsumerName(String aConsumerName) {
        myConsumerName = aConsumerName;
    }

    public void setConsumerEmail(String aConsumerEmail) {
        myConsumerEmail = aConsumerEmail;
    }

    public void setConsumerPhone(String aConsumerPhone) {
        myConsumerPhone = aConsumerPhone;
    }

    public void setTransactions(List<Transaction> aTransactions) {
        myTransactions = aTransactions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(myJobId);
        dest.writeString(myAssignmentId);
        dest.writeString(myInvitationType);
        dest.writeString(myCostText);
        // Writes -1 for a null date; getCalendarFromParcel turns -1 back into null.
        dest.writeLong(myModifiedDate != null ? myModifiedDate.getTimeInMillis() : -1);
        // Must stay paired with ParsingUtils.readInt in the constructor, because the site id may
        // be null.
        ParsingUtils.writeInt(dest, mySiteId);
        dest.writeString(myInvitationId);
        dest.writeLong(myInvitationDate != null ? myInvitationDate.getTimeInMillis() : -1);
        dest.writeByte((byte) (myIsReminder ? 1 : 0));
        ParsingUtils.writeBoolean(dest, myIsNew);
        dest.writeString(myTitle);
        dest.writeString(myLocation);
        dest.writeString(myClientFirstName);
        dest.writeString(myDescription);
        dest.writeString(myStartBy);
        dest.writeLong(myPostedDate != null ? myPostedDate.getTimeInMillis() : -1);
        dest.writeString(myCategoryId);
        dest.writeString(myParentCategoryId);
        ParsingUtils.writeInt(dest, myIsWaitingResponse);
        ParsingUtils.writeInt(dest, myHasConsumerDetails);
        ParsingUtils.writeInt(dest, myContactId);
        dest.writeString(myConsumerName);
        dest.writeString(myConsumerEmail);
        dest.writeString(myConsumerPhone);
        dest.writeString(myNotes);
        // The list goes last to match createTypedArrayList, the last read in the constructor.
        dest.writeTypedList(myTransactions);
    }

    public static final Parcelable.Creator<JobAssignment> CREATOR = new Parcelable.Creator<JobAssignment>() {
        @Override
        public JobAssignment createFromParcel(Parcel in) {
            return new JobAssignment(in);
        }

        @Override
        public JobAssignment[] newArray(int size) {
            return new JobAssignment[size];
        }
    };

    /**
     * Assignments are equal when their assignment ids match, whatever the other fields hold. This
     * object's id must not be null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JobAssignment)) {
            return false;
        }
        return myAssignmentId.equals(((JobAssignment) o).getAssignmentId());
    }

    @Override
    public int hashCode() {
        return myAssignmentId != null ? myAssignmentId.hashCode() : 0;
    }

    /**
     * Reads one long; -1 gives null, and any other value gives a Calendar in the default time
     * zone.
     */
    private Calendar getCalendarFromParcel(Parcel aParcel) {
        long calendarValue = aParcel.readLong();
        if (calendarValue == -1) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendarValue);
        return calendar;
    }

    @Override
    public String toString() {
        // Shows only the two ids, not the consumer details or notes.
        return "Job Id = " + myJobId + " Job assignment Id = " + myAssignmentId;
    }
}
