/*
 * Holds the verification id and code that PutSendVerificationOtpCall sends as its body.
 */
package com.mitetro.consumer.android.services.networking.phoneverification

data class SendOtpParam(val verificationId: Int, val code: String)
