/*
 * Carries an app version number and a created-by date from JSON in public fields; the date stays
 * an unparsed string, and toString shows both.
 */
package com.mitetro.common.android.pojo;

import com.google.gson.annotations.SerializedName;

public class UpgradePromptVersion extends ModelBase {
    @SerializedName("app_version")
    public int appVersion;

    @SerializedName("created_by_date")
    public String createdByDate;

    @Override
    public String toString() {
        return "UpgradePromptVersion{" +
                "appVersion=" + appVersion +
                ", createdByDate='" + createdByDate + '\'' +
                '}';
    }
}
