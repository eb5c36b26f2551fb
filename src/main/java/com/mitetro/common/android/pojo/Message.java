/*
 * Chat message that is read from JSON through Gson's @Expose/@SerializedName fields and stored
 * through @DbColumnName. Transaction and partner-invoice rows are joined by @DbTableName, and
 * attachments are grouped by owner through @DbTableGroup. It also travels as a Parcelable. getType
 * ignores the stored type field and works out the kind on every call from which optional parts are
 * filled in; getBody then picks its text source from that kind. setTransaction and setActivity
 * also copy their text into the plain body, so the body column holds that text too.
 */
package com.mitetro.common.android.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.utils.ParsingUtils;
import com.mitetro.common.android.utils.StringUtils;
import com.stonecraft.datastore.DbColumnName;
import com.stonecraft.datastore.DbTableGroup;
import com.stonecraft.datastore.DbTableName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Message implements Parcelable {

    /**
     * Both support ids are 0, which is distinct from CONTACT_ID_NOT_SET (-1).
     */
    public final static int SUPPORT_SITE_ID = 0;
    public final static int SUPPORT_CONTACT_ID = 0;
    public final static String SUPPORT_CONTACT_NAME = "Alex T.";

    public static final int CONTACT_ID_NOT_SET = -1;
    /**
     * Values kept in mySendStatus. A new message starts as pending (0).
     */
    public final static int SEND_STATUS_PENDING = 0;
    public final static int SEND_STATUS_SUCCESS = 1;
    public final static int SEND_STATUS_FAILED = 2;

    /**
     * Raw values of the mode field. getOriginator compares against these ignoring case.
     */
    public static final String ORIGINATED_SENT = "sent";
    public static final String ORIGINATED_RECEIVED = "received";

    public static final String ATTACHMENT_BODY = "Image";


    /**
     * Kinds returned by getType. None of them is stored; each is derived from which optional parts
     * the message holds.
     */
    public static enum MessageType {
        TEXT,
        ATTACHMENT,
        PAYMENT_RECORDED,
        PAYMENT_INVOICED,
        PAYMENT_ACTIVITY,
        PAYMENT_PARTNER_INVOICE,
        QUICK_REPLIES
    }


    public static enum MessageOriginator {SENT, RECEIVED}


    @Expose
    @SerializedName("message_id")
    @DbColumnName("ID")
    private String myId;
    @DbColumnName("CONVERSATION_ID")
    @Expose
    @SerializedName("conversation_id")
    private String myConversationId;
    private Conversation myConversation;
    /**
     * Kept as the raw mode string. getOriginator and setOriginator convert it to and from
     * MessageOriginator, and it defaults to "sent".
     */
    @DbColumnName("MODE")
    @Expose
    @SerializedName("mode")
    private String myOriginator = ORIGINATED_SENT;
    /**
     * writeToParcel reads this value's millisecond time, so it must be set before the message is
     * parcelled.
     */
    @DbColumnName("CREATED_DATE")
    @Expose
    @SerializedName("created_timestamp_seconds")
    private Calendar myCreatedDate;
    @DbColumnName("BODY")
    @Expose
    @SerializedName("body")
    private String myBody;
    @DbColumnName("IS_READ")
    @Expose
    @SerializedName("is_read")
    private boolean myIsRead;
    /**
     * Has no JSON name, unlike most fields here, and starts as SEND_STATUS_PENDING.
     */
    @DbColumnName("SEND_STATUS")
    private int mySendStatus = SEND_STATUS_PENDING;
    @DbColumnName("SITE_ID")
    @Expose
    @SerializedName("site_id")
    private Integer mySiteId;
    /**
     * Stays at CONTACT_ID_NOT_SET (-1) until setContact supplies a contact.
     */
    @DbColumnName("CONTACT_ID")
    private Integer myContactId = CONTACT_ID_NOT_SET;
    @DbColumnName("CONTACT_NAME")
    private String myContactName;
    /**
     * Stored and parcelled, but getType does not read it.
     */
    @DbColumnName("TYPE")
    @Expose
    @SerializedName("type")
    private Integer myType;
    /**
     * Copied from the transaction's id in setTransaction.
     */
    @DbColumnName("TRANSACTION_ID")
    private String myTransactionId;

    /**
     * The activity is flattened into these three columns. getActivity rebuilds a MessageActivity
     * from them, and any non-empty activity text makes getType return PAYMENT_ACTIVITY.
     */
    @DbColumnName("ACTIVITY_ID")
    private String myActivityId;
    @DbColumnName("ACTIVITY_TEXT")
    private String myActivityText;
    @DbColumnName("ACTIVITY_TYPE")
    private int myActivityType;

    @DbTableName(value = "TRANSACTIONS")
    private Transaction myTransaction;

    /**
     * Loaded from ATTACHMENTS grouped on OWNER_ID. addAttachment stamps that owner id with this
     * message's id.
     */
    @DbTableGroup(table = "ATTACHMENTS", groupBy = "OWNER_ID")
    @Expose
    @SerializedName("attachments")
    private List<Attachment> myAttachments = new ArrayList<>();

    /**
     * Has no JSON or column mapping and travels only through the parcel. A non-empty list makes
     * the message QUICK_REPLIES when no earlier kind in getType applies.
     */
    private List<QuickReplyMsg> myQuickReplyMsgList = new ArrayList<>();

    /**
     * Filled from the invoice's payment id by setPartnershipInvoice.
     */
    @DbColumnName("PARTNER_INVOICE_ID")
    private Integer myPartnerInvoiceId;

    @DbTableName(value = "PARTNER_INVOICES")
    private PartnershipInvoice myPartnershipInvoice;

    public Message() {
        super();
    }

    /**
     * readParcel then overwrites each field in write order, replacing the initialiser defaults.
     */
    public Message(Parcel src) {
        this();
        readParcel(src);
    }

    public Conversation getConversation() {
        return myConversation;
    }

    public String getConversationId() {
        return myConversationId;
    }

    public void setConversationId(String _myConversationId) {
        this.myConversationId = _myConversationId;
    }

    public void setConversation(Conversation _myConversation) {
        this.myConversation = _myConversation;
    }

    /**
     * Only a case-insensitive match of "received" gives RECEIVED. A null, empty or any other mode
     * string counts as SENT.
     */
    public MessageOriginator getOriginator() {
        MessageOriginator kind;
        if (ORIGINATED_RECEIVED.equalsIgnoreCase(myOriginator)) {
            kind = MessageOriginator.RECEIVED;
        } else {
            // Assume originator is hip for now
            kind = MessageOriginator.SENT;
        }
        return kind;
    }

    /**
     * Both null and SENT store "sent".
     */
    public void setOriginator(MessageOriginator _myOriginator) {
        this.myOriginator = (_myOriginator == MessageOriginator.RECEIVED)
                ? ORIGINATED_RECEIVED
                : ORIGINATED_SENT;
    }

    public String getId() {
        return myId;
    }

    public void setId(String _myId) {
        this.myId = _myId;
    }

    public Calendar getCreatedDate() {
        return myCreatedDate;
    }

    public void setCreatedDate(Calendar _myCreatedDate) {
        this.myCreatedDate = _myCreatedDate;
    }

    public void setBody(String _myBody) {
        this.myBody = _myBody;
    }

    /**
     * Picks the text by the derived type: the transaction text for the two payment kinds, the
     * activity text for activity messages, and the stored body otherwise. For example, a message
     * with activity text "Hired" returns "Hired" even if myBody was later set to something else.
     */
    public String getBody() {
        String messageBody = null;

        MessageType type = getType();
        switch (type) {
            case PAYMENT_RECORDED:
            case PAYMENT_INVOICED:
                // getType yields these two kinds only when myTransaction is non-null.
                messageBody = myTransaction.getMessageText();
                break;

            case PAYMENT_ACTIVITY:
                messageBody = myActivityText;
                break;

            default:
                messageBody = myBody;
                break;
        }

        return messageBody;
    }


    /**
     * Copies the activity into the flat fields and also into myBody, so the body column holds the
     * activity text. A null activity throws here.
     */
    public void setActivity(MessageActivity _activity) {
        this.myActivityId = _activity.getId();
        this.myActivityText = _activity.getText();
        this.myActivityType = _activity.getType();
        this.myBody = myActivityText;
    }

    /**
     * Builds a new MessageActivity on each call; changes to the returned object are not written
     * back to this message.
     */
    public MessageActivity getActivity() {
        MessageActivity activity = new MessageActivity();
        activity.setId(this.myActivityId);
        activity.setText(this.myActivityText);
        activity.setType(this.myActivityType);

        return activity;
    }

    public boolean isRead() {
        return myIsRead;
    }

    public void setRead(boolean _myIsRead) {
        this.myIsRead = _myIsRead;
    }

    public int getSendStatus() {
        return mySendStatus;
    }

    public void setSendStatus(int _mySendStatus) {
        this.mySendStatus = _mySendStatus;
    }

    public void setContact(AuthenticatedUser.User _user) {
        this.myContactName = _user.getFullName();
        this.myContactId = _user.getId();
    }

    public void setContact(String _myContactName, int _myContactId) {
        this.myContactName = _myContactName;
        this.myContactId = _myContactId;
    }

    public Integer getSiteId() {
        return mySiteId;
    }

    public void setSiteId(Integer _mySiteId) {
        this.mySiteId = _mySiteId;
    }

    public Integer getContactId() {
        return myContactId;
    }

    public String getContactName() {
        return myContactName;
    }

    public String getContactAbbreviatedName() {
        return StringUtils.INSTANCE.getContactAbbreviatedName(myContactName);
    }

    public Transaction getTransaction() {
        return myTransaction;
    }

    /**
     * Besides storing the transaction, this sets myTransactionId and overwrites myBody with the
     * transaction's message text. A null transaction throws.
     */
    public void setTransaction(Transaction _myTransaction) {
        this.myTransactionId = _myTransaction.getId();
        this.myTransaction = _myTransaction;
        this.myBody = myTransaction.getMessageText();
    }

    public List<Attachment> getAttachments() {
        return myAttachments;
    }

    /**
     * Stamps the attachment with this message's current id, so myId should be set before
     * attachments are added. A later setId does not update attachments already added.
     */
    public void addAttachment(Attachment _myAttachment) {
        _myAttachment.setOwnerId(this.myId);
        this.myAttachments.add(_myAttachment);
    }


    /**
     * Keeps the given list reference, so later addAttachment calls add to that same list. A null
     * list makes getType throw when it reaches the attachment check.
     */
    public void setAttachments(List<Attachment> _myAttachments) {
        this.myAttachments = _myAttachments;
    }


    public List<QuickReplyMsg> getQuickReplyMsgList() {
        return myQuickReplyMsgList;
    }

    public void setQuickReplyMsgList(List<QuickReplyMsg> _myQuickReplyMsgList) {
        this.myQuickReplyMsgList = _myQuickReplyMsgList;
    }

    /**
     * Checks in a fixed priority: a partner invoice with a positive payment id, then non-empty
     * activity text, then a transaction of defined type, then attachments, then quick replies, and
     * TEXT otherwise. For example, a message holding both an INVOICE transaction and an attachment
     * is PAYMENT_INVOICED, because the transaction check comes first.
     */
    public MessageType getType() {
        MessageType type;

        //Existing Tradie Partner message
        if ((myPartnershipInvoice != null) && (myPartnershipInvoice.getPaymentId() > 0)) {
            type = MessageType.PAYMENT_PARTNER_INVOICE;

        } else if (!TextUtils.isEmpty(myActivityText)) {
            //Activity messages
            type = MessageType.PAYMENT_ACTIVITY;

        } else if ((myTransaction != null) && (myTransaction.getTransactionType() != Transaction.TransactionType.UNDEFINED)) {

            // First check if its payment (recorded? invoiced? )
            // we check the transaction for any payment type as this should have been populated at this point
            switch (myTransaction.getTransactionType()) {
                case INVOICE:
                    type = MessageType.PAYMENT_INVOICED;
                    break;

                // Any defined transaction type other than INVOICE, including RECEIPT, is treated
                // as recorded.
                default:
                    type = MessageType.PAYMENT_RECORDED;
                    break;
            }

        } else if (!myAttachments.isEmpty()) {
            type = MessageType.ATTACHMENT;

        } else if (getQuickReplyMsgList().size() > 0) {
            type = MessageType.QUICK_REPLIES;

        } else {
            // Assume anything else is basic text message
            type = MessageType.TEXT;
        }

        return type;
    }

    public Integer getPartnerInvoiceId() {
        return myPartnerInvoiceId;
    }

    public PartnershipInvoice getPartnershipInvoice() {
        return myPartnershipInvoice;
    }

    /**
     * Also copies the payment id into myPartnerInvoiceId and returns this for chaining. A null
     * invoice throws.
     */
    public Message setPartnershipInvoice(PartnershipInvoice partnershipInvoice) {
        this.myPartnershipInvoice = partnershipInvoice;
        this.myPartnerInvoiceId = partnershipInvoice.getPaymentId();

        return this;
    }



    /**
     * Package-private. Setting non-empty text here is enough by itself to switch getType to
     * PAYMENT_ACTIVITY.
     */
    void setActivityText(String activityText) {
        this.myActivityText = activityText;
    }


    //////////////////////////// PARCELABLE CONTRACT /////////////////////////////////////

    public static final Parcelable.Creator<Message> CREATOR
            = new Parcelable.Creator<Message>() {
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public int describeContents() {
        return 0;
    }


    /**
     * The field order here is the parcel format, and readParcel mirrors it one to one. The Integer
     * fields go out through ParsingUtils.writeInt and come back through ParsingUtils.readInt.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(myId);
        out.writeString(myConversationId);
        out.writeParcelable(myConversation, flags);
        out.writeString(myOriginator);
        out.writeLong(myCreatedDate.getTimeInMillis());
        out.writeString(myBody);
        out.writeInt(myIsRead ? 1 : 0);
        out.writeInt(mySendStatus);
        ParsingUtils.writeInt(out, mySiteId);

        out.writeString(myTransactionId);

        out.writeString(myActivityId);
        out.writeString(myActivityText);
        out.writeInt(myActivityType);
        ParsingUtils.writeInt(out, myType);
        ParsingUtils.writeInt(out, myContactId);
        out.writeString(myContactName);
        out.writeParcelable(myTransaction, flags);
        out.writeTypedList(myAttachments);
        out.writeTypedList(myQuickReplyMsgList);
        ParsingUtils.writeInt(out, myPartnerInvoiceId);
        out.writeParcelable(myPartnershipInvoice, flags);
    }

    @Override
    public String toString() {
        // Uses getBody, so the text shown depends on the derived type rather than on the raw body
        // field.
        return getId() + " " + getBody();
    }

    /**
     * Reads in the exact order writeToParcel wrote. The created date comes back as a fresh
     * Calendar in the default time zone, set from the stored milliseconds.
     */
    private void readParcel(Parcel in) {
        myId = in.readString();
        myConversationId = in.readString();
        myConversation = in.readParcelable(Conversation.class.getClassLoader());
        myOriginator = in.readString();
        myCreatedDate = Calendar.getInstance();
        myCreatedDate.setTimeInMillis(in.readLong());
        myBody = in.readString();
        myIsRead = (in.readInt() == 1);
        mySendStatus = in.readInt();
        mySiteId = ParsingUtils.readInt(in);
        myTransactionId = in.readString();
        myActivityId = in.readString();
        myActivityText = in.readString();
        myActivityType = in.readInt();
        myType = ParsingUtils.readInt(in);
        myContactId = ParsingUtils.readInt(in);
        myContactName = in.readString();
        myTransaction = in.readParcelable(Transaction.class.getClassLoader());

        // readTypedList fills an existing list, so new lists are created before each read.
        myAttachments = new ArrayList<>();
        in.readTypedList(myAttachments, Attachment.CREATOR);
        myQuickReplyMsgList = new ArrayList<>();
        in.readTypedList(myQuickReplyMsgList, QuickReplyMsg.CREATOR);

        myPartnerInvoiceId = ParsingUtils.readInt(in);
        myPartnershipInvoice = in.readParcelable(PartnershipInvoice.class.getClassLoader());

    }
}
