// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.NetworkDispatcher

/**
 * What a GrowthBook SDK is made from; subclasses make the SDK in initialize().
 */
abstract class SDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val attributes: Map<String, Any>,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
    val encryptionKey: String?,
    val networkDispatcher: NetworkDispatcher,
    val remoteEval: Boolean
) {
    var enabled: Boolean = true
    var forcedVariations: Map<String, Int> = HashMap()
    var qaMode: Boolean = false

    abstract fun initialize(): GrowthBookSDK
}
