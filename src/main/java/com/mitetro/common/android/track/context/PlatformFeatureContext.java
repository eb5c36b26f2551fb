/*
 * Builds a platform_feature tracking context whose keys are pf_level_ followed by a level number,
 * each holding a feature name such as the constants given for levels one and two. Values can be
 * added one level at a time or as a level-one and level-two pair, and both methods return this for
 * chaining.
 */
package com.mitetro.common.android.track.context;

import com.mitetro.client.tracking.EventTracking.EventContext;

public class PlatformFeatureContext extends EventContext {
    /**
     * Prefix for keys; the level number is appended to form keys such as pf_level_1.
     */
    private static final String KEY_PLATFOM_LEVEL = "pf_level_";
    private static final String KEY_PF_LEVEL = "job_assignment_id";
    private static final String SCHEMA_NAME = "iglu:au.com.hipagesgroup.hip/platform_feature/jsonschema/1-0-0";


    public static final int PLATFORM_LEVEL_ONE = 1;
    public static final int PLATFORM_LEVEL_TWO = 2;

    public static final String PLATFORM_VALUE_NOTIFICATIONS = "Notifications";
    public static final String PLATFORM_VALUE_PROMOTIONS = "Promotions";

    public static final String PLATFORM_VALUE_LEAD_PACK_UPSELL = "Lead Pack Upsell";
    public static final String PLATFORM_VALUE_LEAD_INVITATION = "Lead Invitation";


    public PlatformFeatureContext() {
        super(SCHEMA_NAME);
    }

    public PlatformFeatureContext addValue(int level, String value) {
        // Writes into the map from getEventMap rather than through putProperty; any int is
        // accepted, e.g. level 3 gives key pf_level_3.
        getEventMap().put(KEY_PLATFOM_LEVEL + level, value);
        return this;
    }
    public PlatformFeatureContext addValues(String levelOneValue, String levelTwoValue) {
        // The int constants are concatenated into the keys, giving pf_level_1 and pf_level_2.
        putProperty(KEY_PLATFOM_LEVEL + PLATFORM_LEVEL_ONE, levelOneValue);
        putProperty(KEY_PLATFOM_LEVEL + PLATFORM_LEVEL_TWO, levelTwoValue);
        return this;
    }
}
