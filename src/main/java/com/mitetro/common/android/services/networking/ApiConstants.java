package com.mitetro.common.android.services.networking;

/**
 * These match ApiCall.PARAM_JOB_ASSIGNMENT_ID and PARAM_JOB_INVITATION_ID, so keep both in step.
 */
public interface ApiConstants {

    String PAYLOAD_JOB_INVITATION_ID = "payload[job_invitation_id]";
    String PAYLOAD_JOB_ASSIGNMENT_ID = "payload[job_assignment_id]";
}
