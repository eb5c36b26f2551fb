/*
 * Describes a file attachment: its URL, owner id, content code, thumbnail URL, pixel width and
 * height, and file name. DbColumnName values map most fields to datastore columns, and
 * SerializedName marks the three fields Gson reads from JSON. Numeric fields are Integer so they
 * can be absent, and they go through ParsingUtils when parceled, while strings use the Parcel
 * directly. writeToParcel and readParcel share one field order. CREATOR and the Parcel constructor
 * rebuild an object through readParcel.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.stonecraft.datastore.DbColumnName;

public class Attachment implements Parcelable {

    /**
     * Only url, content_code and file_name carry SerializedName keys. file_name is the one field
     * with no DbColumnName.
     */
    @DbColumnName("ID")
    private Integer myId;
    @SerializedName("url")
    @DbColumnName("URL")
    private String myUrl;
    @DbColumnName("OWNER_ID")
    private String myOwnerId;
    @SerializedName("content_code")
    @DbColumnName("CONTENT_CODE")
    private Integer myContentCode;
    @DbColumnName("THUMBNAIL_URL")
    private String myThumbUrl;
    @DbColumnName("WIDTH")
    private Integer myWidth;
    @DbColumnName("HEIGHT")
    private Integer myHeight;
    @SerializedName("file_name")
    private String myFileName;

    public Attachment() {
    }

    public Attachment(Parcel in) {
        // Runs the empty constructor first and then fills every field from the parcel.
        this();
        readParcel(in);
    }

    public Integer getId() {
        return myId;
    }

    /**
     * Takes an int but stores it into an Integer, so this setter can never clear the id back to
     * null.
     */
    public void setId(int id) {
        myId = id;
    }

    public String getUrl() {
        return myUrl;
    }

    public void setUrl(String url) {
        myUrl = url;
    }

    public String getOwnerId() {
        return myOwnerId;
    }

    public void setOwnerId(String ownerId) {
        myOwnerId = ownerId;
    }

    public Integer getContentCode() {
        return myContentCode;
    }

    public void setContentCode(Integer contentCode) {
        myContentCode = contentCode;
    }

    public String getThumbUrl() {
        return myThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        myThumbUrl = thumbUrl;
    }

    public Integer getWidth() {
        return myWidth;
    }

    public void setWidth(Integer width) {
        myWidth = width;
    }

    public Integer getHeight() {
        return myHeight;
    }

    public void setHeight(Integer height) {
        myHeight = height;
    }

    public String getFileName() {
        return myFileName;
    }

    public void setFileName(String fileName) {
        myFileName = fileName;
    }

    public String getLocalFileName() {
        // Builds the name from the owner id alone. For example, owner id 42 gives JPEG_42.png, and
        // a null owner id gives JPEG_null.png. Attachments with the same owner therefore share one
        // local name.
        return "JPEG_" + myOwnerId + ".png";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract with readParcel: id, url, owner id, content code,
        // thumbnail url, width, height, file name.
        ParsingUtils.writeInt(dest, myId);
        dest.writeString(myUrl);
        dest.writeString(myOwnerId);
        ParsingUtils.writeInt(dest, myContentCode);
        dest.writeString(myThumbUrl);
        ParsingUtils.writeInt(dest, myWidth);
        ParsingUtils.writeInt(dest, myHeight);
        dest.writeString(myFileName);
    }

    @Override
    public String toString() {
        return "Attachment{" +
                "myId=" + myId +
                ", myUrl='" + myUrl + '\'' +
                ", myOwnerId='" + myOwnerId + '\'' +
                ", myContentCode=" + myContentCode +
                ", myThumbUrl='" + myThumbUrl + '\'' +
                ", myWidth=" + myWidth +
                ", myHeight=" + myHeight +
                ", myFileName='" + myFileName + '\'' +
                '}';
    }

    /**
     * Must read in exactly the order writeToParcel writes. Swapping two reads would shift every
     * later field into the wrong member.
     */
    private void readParcel(Parcel src) {
        myId = ParsingUtils.readInt(src);
        myUrl = src.readString();
        myOwnerId = src.readString();
        myContentCode = ParsingUtils.readInt(src);
        myThumbUrl = src.readString();
        myWidth = ParsingUtils.readInt(src);
        myHeight = ParsingUtils.readInt(src);
        myFileName = src.readString();
    }

    /**
     * Parcel uses this, including for typed lists of attachments, to rebuild objects through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
