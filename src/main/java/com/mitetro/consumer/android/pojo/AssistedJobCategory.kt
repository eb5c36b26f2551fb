/*
 * Holds one assisted job category that Gson parses from JSON, with the parent fields nullable
 * because the JSON may omit them.
 */
package com.mitetro.consumer.android.pojo

import com.google.gson.annotations.SerializedName

data class AssistedJobCategory(
    @field:SerializedName("practice_id") val practiceId: Int,
    @field:SerializedName("practice_parent_id") val parentId: Int?,
    @field:SerializedName("practice_seo_key") val practiceKey: String,
    @field:SerializedName("practice_seo_name") val practiceName: String,
    @field:SerializedName("practice_parent_seo_key") val parentKey: String?,
    @field:SerializedName("practice_parent_seo_name") val parentName: String?,
    @field:SerializedName("ranking") val ranking : Double
)
