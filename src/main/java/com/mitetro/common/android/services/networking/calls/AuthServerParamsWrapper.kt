/*
 * Wraps the auth params under a payload field for the request body.
 */
package com.mitetro.common.android.services.networking.calls

import com.mitetro.common.android.services.ServerParamsWithDeviceInfo

class AuthServerParamsWrapper(
        val payload: ServerParamsWithDeviceInfo
)
