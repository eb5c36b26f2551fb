/*
 * Activity event carried as an id, a text and a numeric type. Message flattens it into its own
 * columns with setActivity and rebuilds it with getActivity. Only the id and type have JSON names;
 * the text has only a column mapping.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.stonecraft.datastore.DbColumnName;

public class MessageActivity {
    /**
     * Known type codes. The field is a plain Integer, so other numbers can still be stored.
     */
    public static final int TYPE_CANCELLED_PAYMENT = 2;
    public static final int TYPE_CONFIRMED_RECIEPT = 3;
    public static final int TYPE_HIRED = 6;
    public static final int TYPE_OTHER_TRADIE_HIRED = 7;


    @DbColumnName("ID")
    @Expose
    @SerializedName("external_reference_id")
    private String myId;
    @DbColumnName("ACTIVITY_TEXT")
    private String myText;
    @DbColumnName("TYPE")
    @Expose
    @SerializedName("type")
    private Integer myType;



    public String getId() {
        return myId;
    }

    public void setId(String _myId) {
        this.myId = _myId;
    }

    /**
     * A missing type reads as 0, which matches none of the listed codes.
     */
    public int getType() {
        return myType != null ? myType : 0;
    }

    public void setType(int type) {
        myType = type;
    }

    public String getText() {
        return myText;
    }

    public void setText(String _myText) {
        this.myText = _myText;
    }



    @Override
    public String toString() {
        return "MessageActivity{" +
                "myId='" + myId + '\'' +
                ", myText='" + myText + '\'' +
                ", myType=" + myType +
                '}';
    }
}
