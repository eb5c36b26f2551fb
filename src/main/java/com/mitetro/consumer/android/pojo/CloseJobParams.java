/*
 * Request parameters for closing a job, serialized by Gson under job_id and reason. The
 * constructor always creates a default Reason, so a new instance carries a reason object even if
 * only the job id is set afterwards.
 */
package com.mitetro.consumer.android.pojo;

import com.google.gson.annotations.SerializedName;
import com.mitetro.common.android.services.ServerParams;

public class CloseJobParams extends ServerParams {

    @SerializedName("reason")
    private Reason myReason;

    @SerializedName("job_id")
    private String myJobId;

    public CloseJobParams() {
        myReason = new Reason();
    }

    public Reason getReason() {
        return myReason;
    }

    public void setReason(Reason aReason) {
        myReason = aReason;
    }

    public String getJobId() {
        return myJobId;
    }

    public void setJobId(String aJobId) {
        myJobId = aJobId;
    }

    /**
     * Private inner class, so outside code cannot construct one; setReason can only take an
     * instance already obtained from getReason. Gson skips the static constants by default,
     * leaving id and should_close as the serialized fields.
     */
    private class Reason {
        @SerializedName("id")
        private String myId;
        @SerializedName("should_close")
        private int myShouldClose;

        private static final String REASON_ID_CLOSE = "17";
        private static final int REASON_SHOULD_CLOSE = 1;

        public Reason() {
            myId = REASON_ID_CLOSE;
            myShouldClose = REASON_SHOULD_CLOSE;
        }
    }

}
