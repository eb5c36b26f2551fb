/*
 * Sends analytics events to the server, each tagged with a category, action and label. The public
 * overloads build a JSON payload, either from a job assignment, from an assignment id with site
 * and call attempt, or from an experiment and variant. Each hands that payload to the private
 * track, which enqueues the request through ApiService. A failed send is only logged as a
 * non-fatal error, and a successful response is ignored.
 */
package com.mitetro.common.android.trackapi;

import com.google.gson.JsonObject;
import com.mitetro.common.android.pojo.JobAssignment;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.ApiService;
import com.mitetro.common.android.services.ErrorReportingMgr;

import java.util.UUID;

public class ApiTracker {

    private static final String PARAM_JSON_JOB_ASSIGNMENT_ID = "job_assignment_id";
    private static final String PARAM_JSON_SITE_ID = "site_id";
    private static final String PARAM_JSON_CALL_ATTEMPT_ID = "call_attempt_id";
    private static final String PARAM_JSON_EXPERIMENT_ID = "experiment_id";
    private static final String PARAM_JSON_VARIANT_ID = "variant_id";


    /**
     * Unpacks the assignment id and site id; jobAssignment must not be null, since it is
     * dereferenced directly.
     */
    public static void track(final ApiCategory category, final ApiAction action, final ApiLabel label,
                             JobAssignment jobAssignment,
                             UUID callAttemptId) {
        //noinspection ConstantConditions
        track(category, action, label, jobAssignment.getAssignmentId(), jobAssignment.getSiteId(), callAttemptId);
    }

    /**
     * The assignment id and call attempt id are added only when non-null, while site_id is always
     * written; the UUID is sent in its string form.
     */
    public static void track(final ApiCategory category, final ApiAction action, final ApiLabel label, String assignmentId,
                             int siteId, UUID callAttemptId) {
        JsonObject jsonObj = new JsonObject();
        if (assignmentId != null) {
            jsonObj.addProperty(PARAM_JSON_JOB_ASSIGNMENT_ID, assignmentId);
        }
        jsonObj.addProperty(PARAM_JSON_SITE_ID, siteId);
        if (callAttemptId != null) {
            jsonObj.addProperty(PARAM_JSON_CALL_ATTEMPT_ID, callAttemptId.toString());
        }
        track(category, action, label, jsonObj);
    }

    /**
     * experiment_id and variant_id are written even when null; Gson then stores a JSON null for
     * each.
     */
    public static void track(final ApiCategory category, final ApiAction action, final ApiLabel label,
                             Integer experimentId, Integer variant) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty(PARAM_JSON_EXPERIMENT_ID, experimentId);
        jsonObj.addProperty(PARAM_JSON_VARIANT_ID, variant);
        track(category, action, label, jsonObj);
    }

    /**
     * Fire and forget: the caller gets no result, and on failure the captured category, action,
     * label and JSON go into the error log.
     */
    private static void track(final ApiCategory category, final ApiAction action, final ApiLabel label, JsonObject jsonObj) {
        ApiService.track(category, action, label, jsonObj)
                .setFailedListener(new ApiService.ApiFailedResponse() {
                    @Override
                    public void onFailure(Throwable t) {
                        ErrorReportingMgr.logNonFatalError("Failed to send ApiTracking." +
                                " category: " + category + ", action: " + action + ", label: " + label +
                                ", json: " + jsonObj, t);
                    }
                }).enqueue(new ApiService.ApiResponse<ModelBase<Object>>() {
            @Override
            public void onResponse(ModelBase<Object> o) {
            }
        });
    }


}
