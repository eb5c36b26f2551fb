/*
 * Describes the JSON for a tradie's site that Gson parses, with @SerializedName mapping the
 * snake_case keys onto camelCase properties. The top-level identity fields sit beside two nested
 * objects: BasicInfo holds profile and rating figures, and ContactDetails holds ways to reach the
 * tradie. TradieRatingsData.getInstance reads its star rating, recommendation count and hired
 * count from BasicInfo.
 */
package com.mitetro.consumer.android.pojo

import com.google.gson.annotations.SerializedName

/**
 * siteActive is kept as the raw JSON string rather than a Boolean, unlike isVerified in BasicInfo.
 */
data class TradieSiteData (
    @SerializedName("site_id")
    val siteId : Int,
    @SerializedName("site_key")
    val siteKey: String,
    @SerializedName("site_name")
    val siteName: String,
    @SerializedName("site_active")
    val siteActive: String,
    @SerializedName("site_basic_info")
    val siteBasicInfo: BasicInfo,
    @SerializedName("contact_details")
    val contactDetails: ContactDetails
){
    data class BasicInfo (
        @SerializedName("profile_photo_url")
        val photoUrl: String,
        @SerializedName("business_name")
        val businessName: String,
        @SerializedName("joined_year")
        val joinedYear: String,
        @SerializedName("star_rating")
        val starRating: Double,
        @SerializedName("total_ratings")
        val totalRatings: Int,
        @SerializedName("total_recommendations")
        val totalRecommendations: Int,
        @SerializedName("total_hired")
        val totalHired: Int,
        @SerializedName("is_verified")
        val isVerified: Boolean,
        @SerializedName("abn")
        val abn: String,
        @SerializedName("profile_page_url")
        val profilePageUrl: String
    )

    /**
     * Only the phone and mobile numbers are declared nullable, so they are the only fields here
     * that Kotlin callers must null-check.
     */
    data class ContactDetails (
        @SerializedName("tradie_name")
        val tradieName: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("mobile_number")
        val mobileNumber: String?,
        @SerializedName("website_url_path")
        val websiteUrlPath: String
    )
}
