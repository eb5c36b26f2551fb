/*
 * Flat summary of a conversation holding the thread id, subject, site and contact ids, contact
 * name, thumbnail, a message body with its date, an originator mode and a read flag, filled from
 * database columns or an Android Parcel. The Parcel constructor and writeToParcel walk the fields
 * in one shared order that differs from the declaration order, so both must be edited together.
 * Support threads are recognised with the same SUPPORT_ID rule as Conversation.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetro.common.android.utils.StringUtils;
import com.stonecraft.datastore.DbColumnName;

import java.util.Calendar;

public class ConversationsView implements Parcelable {

  @DbColumnName(value = "ID") private String myConversationId;

  @DbColumnName(value = "SUBJECT") private String mySubject;

  @DbColumnName(value = "SITE_ID") private Integer mySiteId;

  @DbColumnName(value = "CONTACT_ID") private Integer myContactId;

  @DbColumnName(value = "CONTACT_NAME") private String myContactName;

  @DbColumnName(value = "SITE_THUMBNAIL_URL") private String mySiteThumbnailUrl;

  @DbColumnName(value = "BODY") private String myBody;

  @DbColumnName(value = "CREATED_DATE") private Calendar myCreatedDate;

  /**
   * Defaults to "sent" for objects built with the no-arg constructor; there is no getter, and the
   * Parcel constructor overwrites the default with whatever was written.
   */
  @DbColumnName(value = "MODE") private String myOriginator = "sent";

  @DbColumnName(value = "IS_READ") private boolean myIsRead;

  public ConversationsView() {
  }

  /**
   * Reads in writeToParcel order, where the created date sits between the contact id and the
   * contact name. readValue restores the boxed Integers, null included, because writeValue records
   * a null marker.
   */
  protected ConversationsView(Parcel in) {
    myConversationId = in.readString();
    mySubject = in.readString();
    mySiteId = (Integer) in.readValue(Integer.class.getClassLoader());
    myContactId = (Integer) in.readValue(Integer.class.getClassLoader());
    myCreatedDate = (Calendar) in.readSerializable();
    myContactName = in.readString();
    mySiteThumbnailUrl = in.readString();
    myBody = in.readString();
    myOriginator = in.readString();
    // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
    // true.
    myIsRead = in.readByte() != 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(myConversationId);
    dest.writeString(mySubject);
    dest.writeValue(mySiteId);
    dest.writeValue(myContactId);
    dest.writeSerializable(myCreatedDate);
    dest.writeString(myContactName);
    dest.writeString(mySiteThumbnailUrl);
    dest.writeString(myBody);
    dest.writeString(myOriginator);
    dest.writeByte((byte) (myIsRead ? 1 : 0));
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Used by Android to rebuild instances; createFromParcel goes through the protected Parcel
   * constructor.
   */
  public static final Creator<ConversationsView> CREATOR = new Creator<ConversationsView>() {
    @Override public ConversationsView createFromParcel(Parcel in) {
      return new ConversationsView(in);
    }

    @Override public ConversationsView[] newArray(int size) {
      return new ConversationsView[size];
    }
  };

  public String getConversationId() {
    return myConversationId;
  }

  public void setConversationId(String aConversationId) {
    myConversationId = aConversationId;
  }

  public String getSubject() {
    return mySubject;
  }

  public void setSubject(String aSubject) {
    mySubject = aSubject;
  }

  public Integer getSiteId() {
    return mySiteId;
  }

  public void setSiteId(Integer aSiteId) {
    mySiteId = aSiteId;
  }

  public Integer getContactId() {
    return myContactId;
  }

  public void setContactId(Integer aContactId) {
    myContactId = aContactId;
  }

  public String getContactName() {
    return myContactName;
  }

  /**
   * Delegates the shortening entirely to StringUtils, unlike Conversation.getSiteContactNameShort,
   * which does its own.
   */
  public String getContactAbbreviatedName() {
    return StringUtils.INSTANCE.getContactAbbreviatedName(myContactName);
  }

  public void setContactName(String aContactName) {
    myContactName = aContactName;
  }

  public String getBody() {
    return myBody;
  }

  public void setBody(String aBody) {
    myBody = aBody;
  }

  public Calendar getCreatedDate() {
    return myCreatedDate;
  }

  public void setCreatedDate(Calendar aCreatedDate) {
    myCreatedDate = aCreatedDate;
  }

  public void setOriginator(String aOriginator) {
    myOriginator = aOriginator;
  }

  public String getSiteThumbnailUrl() {
    return mySiteThumbnailUrl;
  }

  public void setSiteThumbnailUrl(String aSiteThumbnailUrl) {
    mySiteThumbnailUrl = aSiteThumbnailUrl;
  }

  public boolean isRead() {
    return myIsRead;
  }

  public void setRead(boolean aRead) {
    myIsRead = aRead;
  }

  /**
   * Same rule as Conversation.isSupportThread, applied to the conversation id: a null id is never
   * the support thread.
   */
  public boolean isSupportThread() {
    return myConversationId != null && myConversationId.equals(Conversation.SUPPORT_ID);
  }

  @Override public String toString() {
    return "ConversationsView{" +
        "myConversationId='" + myConversationId + '\'' +
        ", mySubject='" + mySubject + '\'' +
        ", mySiteId=" + mySiteId +
        ", myContactId=" + myContactId +
        ", myContactName='" + myContactName + '\'' +
        ", mySiteThumbnailUrl='" + mySiteThumbnailUrl + '\'' +
        ", myBody='" + myBody + '\'' +
        ", myCreatedDate=" + myCreatedDate +
        ", myOriginator='" + myOriginator + '\'' +
        ", myIsRead=" + myIsRead +
        '}';
  }
}
