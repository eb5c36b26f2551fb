package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.utils.StringUtils;

/**
 * Context for when a user opens up the get jobs page.
 * Passing -1 for a timestamp leaves it out of the context.
 */
public class GetJobsContext extends EventContext {
    private static final String KEY_OLDEST_TIMESTAMP = "oldest_timestamp";
    private static final String KEY_NEWEST_TIMESTAMP = "newest_timestamp";
    private static final String KEY_JOBS_FILTERED_BY = "jobs_filtered_by";
    private static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/get_jobs/jsonschema/1-0-0";
    public GetJobsContext(long oldestTimestamp, long newestTimestamp, String jobsFilteredByValue) {
        super(SCHEMA_NAME);

        // -1 marks a missing timestamp; any other value, including 0, is written.
        if(oldestTimestamp != -1) {
            putProperty(KEY_OLDEST_TIMESTAMP, oldestTimestamp);
        }
        if(newestTimestamp != -1) {
            putProperty(KEY_NEWEST_TIMESTAMP, newestTimestamp);
        }
        // The filter property is written only when StringUtils.isEmpty reports the value as not
        // empty.
        if (!StringUtils.isEmpty(jobsFilteredByValue)) {
            putProperty(KEY_JOBS_FILTERED_BY, jobsFilteredByValue);
        }
    }
}
