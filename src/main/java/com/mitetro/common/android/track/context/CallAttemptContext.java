/*
 * Builds a tracking context under the call_attempt schema that carries one property, the attempt's
 * UUID stored as a string.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

import java.util.UUID;

/**
 * Context for an attempt to make a phone call.
 */
public class CallAttemptContext extends EventContext {
    private static final String KEY_CALL_ATTEMPT_ID = "call_attempt_id";
    private static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/call_attempt/jsonschema/1-0-0";
    public CallAttemptContext(UUID callAttemptId) {
        super(SCHEMA_NAME);
        // toString gives the standard hyphenated 36-character form; a null id throws
        // NullPointerException here, before anything is stored.
        putProperty(KEY_CALL_ATTEMPT_ID, callAttemptId.toString());
    }
}
