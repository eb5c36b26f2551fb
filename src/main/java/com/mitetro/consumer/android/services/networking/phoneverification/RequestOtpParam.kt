/*
 * Holds the email and number that PostRequestOtpCall sends as its body.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

data class RequestOtpParam(val email: String, val number: String)
