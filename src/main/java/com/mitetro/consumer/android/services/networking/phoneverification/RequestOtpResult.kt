/*
 * Holds a verification id and a count of remaining attempts, both Int.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

data class RequestOtpResult(val verificationId: Int, val remainingAttempts: Int)
