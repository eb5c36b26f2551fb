/*
 * Holds one contact record; only id is non-null, and every field is a String.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

data class VerifiedContactDetails(
    val id: String,
    val email: String?,
    val mobile: String?,
    val status: String?,
    val verifiedDateUtc: String?,
    val isActive: String?
)
