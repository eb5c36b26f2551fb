// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook.model

/**
 * The settings an SDK works with, and the attributes of the current user.
 */
class GBContext(
    val apiKey: String,
    val hostURL: String,
    val enabled: Boolean,
    val encryptionKey: String?,
    var attributes: Map<String, Any>,
    val forcedVariations: Map<String, Int>,
    val qaMode: Boolean,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
    val remoteEval: Boolean
)
