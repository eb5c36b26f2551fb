/*
 * Carries the single boolean result field of an ensure-channel reply.
 */
package com.mitetro.common.android.services.networking.messagecentre

data class EnsureChannelData(val result: Boolean)
