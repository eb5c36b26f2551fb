/*
 * Holds one message thread with its site, contact, job and status details, and moves it between
 * three forms: JSON through the Gson @SerializedName keys, database rows through the @DbColumnName
 * columns and the MESSAGES table group, and Android Parcels through writeToParcel and CREATOR.
 * Parcel fields are written and read in one fixed sequence, so writeToParcel and readParcel must
 * be changed together. Contact details are stored as flat fields and assembled into a Contact on
 * demand. Messages are kept in list order, with the last entry treated as the newest, and equality
 * and hashing cover every field.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Conversation implements Parcelable {

  /**
   * Id that marks the support thread; isSupportThread here and in ConversationsView compare ids
   * against this string, while SUPPORT_ID_INT carries the same value as an int.
   */
  public static final String SUPPORT_ID = "0";
  public static final int SUPPORT_ID_INT = 0;

  /**
   * Has no Gson annotations, unlike most fields here; it is filled from the ID column, a parcel or
   * setId.
   */
  @DbColumnName(value = "ID") private String myId;

  /**
   * Starts as an empty list so addMessage works on a freshly built object; getMessages hands out
   * this same list, so callers that change it change the conversation.
   */
  @DbTableGroup(table = "MESSAGES", groupBy = "CONVERSATION_ID") private List<Message> myMessages =
      new ArrayList<Message>();

  @DbColumnName(value = "SITE_ID") @Expose @SerializedName("site_id") private Integer mySiteId;

  @DbColumnName(value = "SUBJECT") @Expose @SerializedName("subject") private String mySubject;

  @DbColumnName(value = "LOCATION") @Expose @SerializedName("location") private String myLocation;

  @DbColumnName(value = "CONTACT_ID") @Expose @SerializedName("contact_id") private Integer myContactId;

  @DbColumnName(value = "CONTACT_NAME") private String myContactName;

  @DbColumnName(value = "PROFILE_PIC") @Expose @SerializedName("tradie_profile_pic_url") private String myProfilePic;

  @DbColumnName(value = "JOB_ID") @Expose @SerializedName("job_id") private Integer myJobId;

  @DbColumnName(value = "IS_LOCKED") @Expose @SerializedName("locked") private Boolean myIsLocked;

  @DbColumnName(value = "CATEGORY_ID") @Expose @SerializedName("category_id") private Integer myCategoryId;

  @DbColumnName(value = "POST_CODE") @Expose @SerializedName("postcode") private String myPostcode;

  @DbColumnName(value = "STATUS") @Expose @SerializedName("current_status") private Integer myStatus;

  @DbColumnName(value = "INVITATION_FAILED_REASON") @Expose @SerializedName("invitation_failed_reason") private String
      myInvitationFailedReason;

  /**
   * Sent through parcels with writeSerializable, which works because Calendar is Serializable.
   */
  @DbColumnName(value = "CREATED_BY_DATE") @Expose @SerializedName("created_timestamp_seconds") private Calendar
      myCreatedDate;

  @DbColumnName(value = "SITE_NAME") @Expose @SerializedName("site_name") private String mySiteName;

  @DbColumnName(value = "SITE_CONTACT_NAME") @Expose @SerializedName("site_contact_name") private String
      mySiteContactName;

  @DbColumnName(value = "SITE_THUMBNAIL") @Expose @SerializedName("site_thumbnail") private String mySiteThumbnailUrl;

  @DbColumnName(value = "SITE_URL") @Expose @SerializedName("site_url") private String mySiteUrl;

  @DbColumnName(value = "STAR_RATING") @SerializedName("star_rating") private String myStarRating;

  @DbColumnName(value = "RATINGS") @SerializedName("ratings") private Integer myRatings;

  /**
   * Has no JSON mapping; isMessagesDownloaded reads a null here as false.
   */
  @DbColumnName(value = "IS_MESSAGES_DOWNLOADED") private Boolean myIsMessagesDownloaded;

  public Conversation() {
    // default constructor
  }

  /**
   * Chains to the no-arg constructor, then overwrites every field from the parcel, including
   * replacing the initial message list.
   */
  public Conversation(Parcel aParcel) {
    this();
    readParcel(aParcel);
  }

  /**
   * Reads fields in exactly the sequence writeToParcel writes them; parcel data carries no field
   * names, so adding, removing or reordering a field on one side only shifts every later value.
   * Boxed integers and booleans go through ParsingUtils on both sides so reading and writing use
   * one matching encoding.
   */
  private void readParcel(Parcel aParcel) {
    myId = aParcel.readString();
    // A fresh list is supplied because readTypedList fills the list it is given, building each
    // element with Message.CREATOR.
    myMessages = new ArrayList<Message>();
    aParcel.readTypedList(myMessages, Message.CREATOR);

    mySiteId = ParsingUtils.readInt(aParcel);
    mySubject = aParcel.readString();
    myLocation = aParcel.readString();
    myContactId = ParsingUtils.readInt(aParcel);
    myContactName = aParcel.readString();
    myProfilePic = aParcel.readString();

    myJobId = ParsingUtils.readInt(aParcel);
    myIsLocked = ParsingUtils.readBoolean(aParcel);
    myCategoryId = ParsingUtils.readInt(aParcel);

    myPostcode = aParcel.readString();
    myStatus = ParsingUtils.readInt(aParcel);

    myInvitationFailedReason = aParcel.readString();
    // The cast is needed because readSerializable returns a Serializable; it pairs with the
    // writeSerializable call for the created date.
    myCreatedDate = (Calendar) aParcel.readSerializable();

    mySiteName = aParcel.readString();
    mySiteContactName = aParcel.readString();
    mySiteThumbnailUrl = aParcel.readString();
    mySiteUrl = aParcel.readString();

    myIsMessagesDownloaded = ParsingUtils.readBoolean(aParcel);

    // Ratings come before the star rating here, the reverse of the field declarations, to match
    // the write order.
    myRatings = ParsingUtils.readInt(aParcel);
    myStarRating = aParcel.readString();
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * Mirror of readParcel; the flags argument is not consulted. Messages go through writeTypedList,
   * so they are rebuilt on the other side with Message.CREATOR.
   */
  @Override public void writeToParcel(Parcel aDest, int aFlags) {
    aDest.writeString(myId);
    aDest.writeTypedList(myMessages);

    ParsingUtils.writeInt(aDest, mySiteId);
    aDest.writeString(mySubject);
    aDest.writeString(myLocation);
    ParsingUtils.writeInt(aDest, myContactId);
    aDest.writeString(myContactName);
    aDest.writeString(myProfilePic);

    ParsingUtils.writeInt(aDest, myJobId);
    ParsingUtils.writeBoolean(aDest, myIsLocked);
    ParsingUtils.writeInt(aDest, myCategoryId);
    aDest.writeString(myPostcode);
    ParsingUtils.writeInt(aDest, myStatus);

    aDest.writeString(myInvitationFailedReason);
    aDest.writeSerializable(myCreatedDate);

    aDest.writeString(mySiteName);
    aDest.writeString(mySiteContactName);
    aDest.writeString(mySiteThumbnailUrl);
    aDest.writeString(mySiteUrl);

    ParsingUtils.writeBoolean(aDest, myIsMessagesDownloaded);

    ParsingUtils.writeInt(aDest, myRatings);
    aDest.writeString(myStarRating);

  }

  /**
   * Android looks up this field by name when unparcelling; createFromParcel routes to the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {

    public Conversation createFromParcel(Parcel in) {
      return new Conversation(in);
    }

    public Conversation[] newArray(int size) {
      return new Conversation[size];
    }
  };

  public String getId() {
    return myId;
  }

  public void setId(String aId) {
    myId = aId;
  }

  /**
   * Copies the id, name and picture URL out of the contact; the argument must be non-null, and
   * later edits to that contact are not reflected here.
   */
  public void setContact(Contact aContact) {
    myContactId = aContact.getId();
    myContactName = aContact.getName();
    myProfilePic = aContact.getProfilePicUrl();
  }

  public List<Message> getMessages() {
    return myMessages;
  }

  public void addMessage(Message aMessage) {
    myMessages.add(aMessage);
  }

  public Integer getSiteId() {
    return mySiteId;
  }

  public void setSiteId(Integer aSiteId) {
    mySiteId = aSiteId;
  }

  public String getSubject() {
    return mySubject;
  }

  public void setSubject(String aSubject) {
    mySubject = aSubject;
  }

  public String getLocation() {
    return myLocation;
  }

  public void setLocation(String aLocation) {
    myLocation = aLocation;
  }

  /**
   * Builds a new Contact from the three stored fields on every call, so editing the returned
   * object does not change this conversation; setContact writes changes back.
   */
  public Contact getContact() {
    Contact lContact = new Contact();
    lContact.setId(myContactId);
    lContact.setName(myContactName);
    lContact.setProfilePicUrl(myProfilePic);
    return lContact;
  }

  public Integer getContactId() {
    return myContactId;
  }

  public String getContactName() {
    return myContactName;
  }

  public String getProfilePic() {
    return myProfilePic;
  }

  public void setProfilePic(String aProfilePic) {
    myProfilePic = aProfilePic;
  }

  public Integer getJobId() {
    return myJobId;
  }

  public void setJobId(Integer aJobId) {
    myJobId = aJobId;
  }

  public Boolean getLocked() {
    return myIsLocked;
  }

  public void setLocked(Boolean aIsLocked) {
    myIsLocked = aIsLocked;
  }

  public Integer getCategoryId() {
    return myCategoryId;
  }

  public void setCategoryId(Integer aCategoryId) {
    myCategoryId = aCategoryId;
  }

  public String getPostcode() {
    return myPostcode;
  }

  public void setPostcode(String aPostcode) {
    myPostcode = aPostcode;
  }

  public Integer getStatus() {
    return myStatus;
  }

  public void setStatus(Integer aStatus) {
    myStatus = aStatus;
  }

  public String getInvitationFailedReason() {
    return myInvitationFailedReason;
  }

  public void setInvitationFailedReason(String aInvitationFailedReason) {
    myInvitationFailedReason = aInvitationFailedReason;
  }

  public Calendar getCreatedDate() {
    return myCreatedDate;
  }

  public void setCreatedDate(Calendar aCreatedDate) {
    myCreatedDate = aCreatedDate;
  }

  public String getSiteName() {
    return mySiteName;
  }

  public void setSiteName(String aSiteName) {
    mySiteName = aSiteName;
  }

  public String getSiteContactName() {
    return mySiteContactName;
  }

  public void setSiteContactName(String aSiteContactName) {
    mySiteContactName = aSiteContactName;
  }

  public String getSiteThumbnailUrl() {
    return mySiteThumbnailUrl;
  }

  public void setSiteThumbnailUrl(String aSiteThumbnailUrl) {
    mySiteThumbnailUrl = aSiteThumbnailUrl;
  }

  public String getSiteUrl() {
    return mySiteUrl;
  }

  /**
   * True only for a non-null id equal to SUPPORT_ID, so a conversation with no id is never the
   * support thread.
   */
  public boolean isSupportThread() {
    return myId != null && myId.equals(SUPPORT_ID);
  }

  /**
   * Shortens the site contact name to its first word plus the first letter of its last word and a
   * dot, splitting on single spaces: "First Middle Last" gives "First L.", while a single word
   * such as "First" comes back unchanged. mySiteContactName must be non-null.
   */
  public String getSiteContactNameShort() {
    StringBuilder lBuilder = new StringBuilder();

    String[] lArray = mySiteContactName.split(" ");
    lBuilder.append(lArray[0]);
    if (lArray.length > 1) {
      lBuilder.append(" " + lArray[lArray.length - 1].substring(0, 1) + ".");
    }

    return lBuilder.toString();
  }

  /**
   * Treats the last list entry as the newest, so it depends on messages being added in time order;
   * returns null when the list is null or empty.
   */
  public Message getMostRecentMessage() {
    Message lMessage = null;

    if (myMessages != null && !myMessages.isEmpty()) {
      lMessage = myMessages.get(myMessages.size() - 1);
    }
    return lMessage;
  }

  /**
   * Unboxes with a null guard so an unset flag reads as false instead of throwing.
   */
  public boolean isMessagesDownloaded() {
    return myIsMessagesDownloaded != null && myIsMessagesDownloaded;
  }

  public void setMessagesDownloaded(Boolean aIsMessagesDownloaded) {
    myIsMessagesDownloaded = aIsMessagesDownloaded;
  }

  public String getStarRating() {
    return myStarRating;
  }

  public void setStarRating(String aStarRating) {
    myStarRating = aStarRating;
  }

  public Integer getRatings() {
    return myRatings;
  }

  public void setRatings(Integer aRatings) {
    myRatings = aRatings;
  }

  @Override public String toString() {
    return "Conversation{" +
        "myId='" + myId + '\'' +
        ", myMessages=" + myMessages +
        ", mySiteId=" + mySiteId +
        ", mySubject='" + mySubject + '\'' +
        ", myLocation='" + myLocation + '\'' +
        ", myContactId=" + myContactId +
        ", myContactName='" + myContactName + '\'' +
        ", myProfilePic='" + myProfilePic + '\'' +
        ", myJobId=" + myJobId +
        ", myIsLocked=" + myIsLocked +
        ", myCategoryId=" + myCategoryId +
        ", myPostcode='" + myPostcode + '\'' +
        ", myStatus=" + myStatus +
        ", myInvitationFailedReason='" + myInvitationFailedReason + '\'' +
        ", myCreatedDate=" + myCreatedDate +
        ", mySiteName='" + mySiteName + '\'' +
        ", mySiteContactName='" + mySiteContactName + '\'' +
        ", mySiteThumbnailUrl='" + mySiteThumbnailUrl + '\'' +
        ", myStarRating='" + myStarRating + '\'' +
        ", myRatings='" + myRatings + '\'' +
        ", myIsMessagesDownloaded=" + myIsMessagesDownloaded +
        '}';
  }

  /**
   * Compares every field, messages and created date included, with null equal only to null; two
   * conversations with the same id but different message lists are not equal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) { return true; }
    if (o == null || getClass() != o.getClass()) { return false; }

    Conversation that = (Conversation) o;

    if (myId != null ? !myId.equals(that.myId) : that.myId != null) { return false; }
    if (myMessages != null ? !myMessages.equals(that.myMessages) : that.myMessages != null) { return false; }
    if (mySiteId != null ? !mySiteId.equals(that.mySiteId) : that.mySiteId != null) { return false; }
    if (mySubject != null ? !mySubject.equals(that.mySubject) : that.mySubject != null) { return false; }
    if (myLocation != null ? !myLocation.equals(that.myLocation) : that.myLocation != null) { return false; }
    if (myContactId != null ? !myContactId.equals(that.myContactId) : that.myContactId != null) { return false; }
    if (myContactName != null ? !myContactName.equals(that.myContactName) : that.myContactName != null) {
      return false;
    }
    if (myProfilePic != null ? !myProfilePic.equals(that.myProfilePic) : that.myProfilePic != null) { return false; }
    if (myJobId != null ? !myJobId.equals(that.myJobId) : that.myJobId != null) { return false; }
    if (myIsLocked != null ? !myIsLocked.equals(that.myIsLocked) : that.myIsLocked != null) { return false; }
    if (myCategoryId != null ? !myCategoryId.equals(that.myCategoryId) : that.myCategoryId != null) {
      return false;
    }
    if (myPostcode != null ? !myPostcode.equals(that.myPostcode) : that.myPostcode != null) { return false; }
    if (myStatus != null ? !myStatus.equals(that.myStatus) : that.myStatus != null) { return false; }
    if (myInvitationFailedReason != null ? !myInvitationFailedReason.equals(that.myInvitationFailedReason)
        : that.myInvitationFailedReason != null) {
      return false;
    }
    if (myCreatedDate != null ? !myCreatedDate.equals(that.myCreatedDate) : that.myCreatedDate != null) {
      return false;
    }
    if (mySiteName != null ? !mySiteName.equals(that.mySiteName) : that.mySiteName != null) { return false; }
    if (mySiteContactName != null ? !mySiteContactName.equals(that.mySiteContactName) : that.mySiteContactName != null) {
      return false;
    }
    if (mySiteThumbnailUrl != null ? !mySiteThumbnailUrl.equals(that.mySiteThumbnailUrl)
        : that.mySiteThumbnailUrl != null) {
      return false;
    }
    if (mySiteUrl != null ? !mySiteUrl.equals(that.mySiteUrl) : that.mySiteUrl != null) { return false; }
    if (myStarRating != null ? !myStarRating.equals(that.myStarRating) : that.myStarRating != null) { return false; }
    if (myRatings != null ? !myRatings.equals(that.myRatings) : that.myRatings != null) { return false; }
    return !(myIsMessagesDownloaded != null ?
        !myIsMessagesDownloaded.equals(that.myIsMessagesDownloaded) :
        that.myIsMessagesDownloaded != null);

  }

  /**
   * Combines the same 22 fields that equals checks, each null counting as 0, in the usual
   * multiply-by-31 chain so equal objects hash alike. Every field is mutable, so changing one
   * after storing the object in a hash-based collection changes its hash.
   */
  @Override public int hashCode() {
    int result = myId != null ? myId.hashCode() : 0;
    result = 31 * result + (myMessages != null ? myMessages.hashCode() : 0);
    result = 31 * result + (mySiteId != null ? mySiteId.hashCode() : 0);
    result = 31 * result + (mySubject != null ? mySubject.hashCode() : 0);
    result = 31 * result + (myLocation != null ? myLocation.hashCode() : 0);
    result = 31 * result + (myContactId != null ? myContactId.hashCode() : 0);
    result = 31 * result + (myContactName != null ? myContactName.hashCode() : 0);
    result = 31 * result + (myProfilePic != null ? myProfilePic.hashCode() : 0);
    result = 31 * result + (myJobId != null ? myJobId.hashCode() : 0);
    result = 31 * result + (myIsLocked != null ? myIsLocked.hashCode() : 0);
    result = 31 * result + (myCategoryId != null ? myCategoryId.hashCode() : 0);
    result = 31 * result + (myPostcode != null ? myPostcode.hashCode() : 0);
    result = 31 * result + (myStatus != null ? myStatus.hashCode() : 0);
    result = 31 * result + (myInvitationFailedReason != null ? myInvitationFailedReason.hashCode() : 0);
    result = 31 * result + (myCreatedDate != null ? myCreatedDate.hashCode() : 0);
    result = 31 * result + (mySiteName != null ? mySiteName.hashCode() : 0);
    result = 31 * result + (mySiteContactName != null ? mySiteContactName.hashCode() : 0);
    result = 31 * result + (mySiteThumbnailUrl != null ? mySiteThumbnailUrl.hashCode() : 0);
    result = 31 * result + (mySiteUrl != null ? mySiteUrl.hashCode() : 0);
    result = 31 * result + (myIsMessagesDownloaded != null ? myIsMessagesDownloaded.hashCode() : 0);
    result = 31 * result + (myStarRating != null ? myStarRating.hashCode() : 0);
    result = 31 * result + (myRatings != null ? myRatings.hashCode() : 0);
    return result;
  }
}
