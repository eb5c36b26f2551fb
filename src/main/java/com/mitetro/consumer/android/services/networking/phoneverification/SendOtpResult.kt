/*
 * Holds a verification id and a status, both as String, unlike the Int ids elsewhere.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

data class SendOtpResult(val verificationId: String, val status: String)
