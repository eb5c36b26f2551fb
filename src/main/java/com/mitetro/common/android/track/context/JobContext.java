/*
 * Builds a job tracking context whose job_id and job_assignment_id are parsed from decimal strings
 * into longs. The three constructors differ in where the ids come from and which are required.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.JobAssignment;

/**
 * Context related to a job.
 */
public class JobContext extends EventContext {
    private static final String KEY_JOB_ID = "job_id";
    private static final String KEY_JOB_ASSIGNMENT_ID = "job_assignment_id";
    private static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/job/jsonschema/1-4-1";

    public JobContext(JobAssignment jobAssignment) {
        super(SCHEMA_NAME);
        // Both ids must be decimal strings; e.g. "12345" is stored as the long 12345, while null
        // or non-numeric text throws NumberFormatException.
        putProperty(KEY_JOB_ID, Long.parseLong(jobAssignment.getJobId()));
        putProperty(KEY_JOB_ASSIGNMENT_ID, Long.parseLong(jobAssignment.getAssignmentId()));
    }

    public JobContext(String jobId) {
        super(SCHEMA_NAME);
        // Only job_id is written, so the context carries no assignment id.
        putProperty(KEY_JOB_ID, Long.parseLong(jobId));
    }

    public JobContext(String jobId, String assignmentId) {
        super(SCHEMA_NAME);
        // Only the job id may be null here; the assignment id is always parsed and so is required.
        if (jobId != null) {
            putProperty(KEY_JOB_ID, Long.parseLong(jobId));
        }
        putProperty(KEY_JOB_ASSIGNMENT_ID, Long.parseLong(assignmentId));
    }
}
