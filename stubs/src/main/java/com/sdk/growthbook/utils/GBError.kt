// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook.utils

/**
 * Why a fetch failed.
 */
class GBError(val error: Throwable?) {
    val errorMessage: String?
        get() = error?.message
}
