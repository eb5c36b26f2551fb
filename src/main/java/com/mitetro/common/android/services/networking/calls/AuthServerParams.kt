/*
 * Gateway auth request params adding two timestamps taken at construction and two fixed job
 * identifiers to the device-info fields.
 */
package com.mitetro.common.android.services.networking.calls

import com.mitetro.common.android.services.ServerParamsWithDeviceInfo

class AuthServerParams : ServerParamsWithDeviceInfo() {
    val oldest_timestamp: Long = System.currentTimeMillis()
    val newest_timestamp: Long = System.currentTimeMillis()

    val job_assignment_id: Int = 917477996
    val job_invitation_id: Int = 1810114852
}
