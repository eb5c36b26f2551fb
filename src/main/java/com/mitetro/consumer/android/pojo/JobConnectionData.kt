/*
 * Gson model wrapping the optional site data found under the "sites" key.
 */
package com.mitetro.consumer.android.pojo

import com.google.gson.annotations.SerializedName

data class JobConnectionData(
    @SerializedName("sites") val tradieSiteData: TradieSiteData?
)
