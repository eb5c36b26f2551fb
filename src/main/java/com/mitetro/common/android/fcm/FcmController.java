/*
 * Classifies an incoming push-message Bundle by the integer stored under key "c" and routes it to
 * one of the FcmCallbacks methods. handlePushNotification runs getMsgType and then filterType.
 * getMsgType derives the lead-invite type when "c" is empty but both job keys are present, and
 * returns TYPE_UNKNOWN for null data, other empty types or non-digit text. Numbers with no
 * matching case are logged as non-fatal errors instead of thrown. broadcastToActivity lets
 * subclasses and package callers post a type as a local broadcast.
 */
package com.mitetro.common.android.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mitetro.common.android.services.ErrorReportingMgr;
import com.mitetro.common.android.utils.StringUtils;

public class FcmController {

    /**
     * Action name of the Intent that broadcastToActivity sends.
     */
    public static final String GCM_BROADCAST = "GCM_BROADCAST";
    /**
     * Read as a String from incoming data, but written back as an int extra in
     * broadcastToActivity.
     */
    public static final String MESSAGE_KEY_TYPE = "c";
    public static final String MESSAGE_KEY_JOB_ID ="job_id";
    public static final String MESSAGE_KEY_JOB_ASSIGNMENT_ID ="job_assignment_id";
    public static final String MESSAGE_KEY_NOTIFICATION_ID ="notification_id";
    public static final String MESSAGE_KEY_MESSAGE = "message";

    protected static final String MESSAGE_KEY_COLLAPSE_KEY = "collapse_key";
    protected static final String MESSAGE_KEY_USER_ID = "userId";
    protected static final String MESSAGE_KEY_SITE_ID = "siteId";
    protected static final String MESSAGE_KEY_BADGE = "badge";


    /**
     * getMsgType returns this when no type can be read, and filterType then ignores the message
     * without logging.
     */
    public static final int TYPE_UNKNOWN = -1;
    protected static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MESSAGE_FROM_BUSINESS = 2;
    public static final int TYPE_MESSAGE_FROM_HIPAGES = 3;
    public static final int TYPE_MESSAGE_FROM_CONSUMER = 4;
    public static final int TYPE_SIGNON = 5;
    protected static final int TYPE_PAYMENT_REQUESTED = 6;
    protected static final int TYPE_PAYMENT_CANCELLED = 7;
    protected static final int TYPE_PAYMENT_MADE = 8;
    protected static final int TYPE_RECEIPT_REQUESTED = 9;
    protected static final int TYPE_RECEIPT_CANCELLED = 10;
    protected static final int TYPE_RECEIPT_CONFIRMED = 11;
    protected static final int TYPE_IN_REVIEW = 12;
    protected static final int TYPE_UN_WAITLISTED = 13;
    protected static final int TYPE_TRADIE_HIRED = 15;
    protected static final int TYPE_OTHER_TRADIE_HIRED = 16;
    protected static final int TYPE_REVIEW_CREATED_OR_UPDATED = 18;
    /**
     * Never read from the message. getMsgType produces it from the job keys. The switch in
     * filterType has no case for it, so unless a subclass overrides filterType it reaches the
     * default branch.
     */
    protected static final int TYPE_LEAD_INVITE = 1001;

    private Context myContext;
    private FcmCallbacks myFcmCallbacks;

    public FcmController(Context context, FcmCallbacks fcmCallbacks) {
        myContext = context;
        myFcmCallbacks = fcmCallbacks;
    }

    /**
     * LocalBroadcastManager delivers the Intent only to receivers registered in this process for
     * the GCM_BROADCAST action.
     */
    protected void broadcastToActivity(int msgType) {
        Intent intent = new Intent(GCM_BROADCAST);
        intent.putExtra(MESSAGE_KEY_TYPE, msgType);
        LocalBroadcastManager.getInstance(myContext).sendBroadcast(intent);

    }

    public void handlePushNotification(Bundle data) {
        int msgType = getMsgType(data);
        filterType(msgType, data);
    }

    /**
     * For example, "c" = "3" reaches messageReceived, "7" reaches paymentCancelled, "10" reaches
     * receiptCancelled, and "14" matches no case, so it is logged. Four payment and receipt types
     * share messageReceived with the three sender types.
     */
    protected void filterType(int msgType, Bundle data) {
        switch (msgType) {
            case TYPE_UNKNOWN:
                break;
            case TYPE_RECEIPT_CANCELLED:
                myFcmCallbacks.receiptCancelled(data);
                break;
            case TYPE_MESSAGE_FROM_BUSINESS:
            case TYPE_MESSAGE_FROM_HIPAGES:
            case TYPE_MESSAGE_FROM_CONSUMER:
                    myFcmCallbacks.messageReceived(data);
                break;
            case TYPE_SIGNON:
                    myFcmCallbacks.signOnReceived(data);
                break;
            case TYPE_PAYMENT_CANCELLED:
                    myFcmCallbacks.paymentCancelled(data);
                break;
            case TYPE_PAYMENT_REQUESTED:
            case TYPE_PAYMENT_MADE:
            case TYPE_RECEIPT_REQUESTED:
            case TYPE_RECEIPT_CONFIRMED:
                myFcmCallbacks.messageReceived(data);

                break;
            default:
            ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("The message type " + msgType + " is not a known type."));
            break;


        }
    }

    /**
     * For example, {"c":"5"} gives 5. {"job_id":..,"job_assignment_id":..} with no "c" gives 1001.
     * {"c":"abc"} and {} both give -1, but only the first is logged.
     */
    protected int getMsgType(Bundle data) {
        String msgType;

        if (data != null) {
            msgType = data.getString(MESSAGE_KEY_TYPE);
        } else {
            msgType = null;
            // A null Bundle is logged and then handled as an empty type, which ends in
            // TYPE_UNKNOWN.
            ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("data == null"));
        }

        if (StringUtils.isEmpty(msgType)) {

            // Both job keys must be present; one alone still gives TYPE_UNKNOWN.
            if(data != null && data.containsKey(MESSAGE_KEY_JOB_ID) && data.containsKey(MESSAGE_KEY_JOB_ASSIGNMENT_ID)) {
                // Stored as the string "1001" so it goes through the same parse as a real "c"
                // value.
                msgType = FcmController.TYPE_LEAD_INVITE+"";
            } else {
                return FcmController.TYPE_UNKNOWN;
            }
        } else {
            // Rejects signs, spaces and decimals such as "-1" or "2.0". Only digit strings that
            // fit in an int parse without Integer.parseInt throwing.
            if (!TextUtils.isDigitsOnly(msgType)) {
                ErrorReportingMgr.logNonFatalError(new IllegalArgumentException("msgType is not digits only: " + msgType));
                return FcmController.TYPE_UNKNOWN;
            }
        }
        return Integer.parseInt(msgType);
    }

}
