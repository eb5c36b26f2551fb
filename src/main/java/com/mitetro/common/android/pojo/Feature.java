package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Model class to represent feature flags. The presence of an instance of this class in a list would signify that it is
 * a feature and the value of {@link #myEnabled} indicates whether or not the feature has been enabled.
 * <p/>
 *
 *****/
public class Feature {

    /**
     * This is boxed, so it is null when "feature_id" is missing. It has no getter and shows only
     * in toString.
     */
    @SerializedName("feature_id")
    private Integer featureId;

    /**
     * This is primitive, so a missing "enabled" reads as false.
     */
    @SerializedName("enabled")
    private boolean myEnabled;

    /**
     * @return Whether or not this item is currently enabled.
     */
    public boolean isEnabled() {
        return myEnabled;
    }

    @Override
    public String toString() {
        return "Feature{" +
                "featureId=" + featureId +
                ", myEnabled=" + myEnabled +
                '}';
    }
}
