/*
 * Builds a GrowthBookSDK like GBSDKBuilder but takes a feature map up front instead of a refresh
 * handler. initialize copies the base-class settings into a GBContext and hands it, together with
 * the network dispatcher and the features, to GrowthBookSDK.
 */
package com.sdk.growthbook

import com.sdk.growthbook.model.GBContext
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.model.GBFeature
import com.sdk.growthbook.network.NetworkDispatcher

/**
 * Unlike GBSDKBuilder, encryptionKey has no default here, so every caller must pass it, even as
 * null.
 */
class GBSDKBuilderJAVA constructor(apiKey: String,
                         hostURL: String,
                         attributes: Map<String, Any>,
                         val features: Map<String, GBFeature>,
                         trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
                         encryptionKey: String?,
                         networkDispatcher: NetworkDispatcher,
                         remoteEval: Boolean = false
                              ) : SDKBuilder(
    apiKey, hostURL, attributes, trackingCallback,
    encryptionKey, networkDispatcher, remoteEval) {

    override fun initialize(): GrowthBookSDK {

        // Initialize context
        val context = GBContext(
            apiKey = apiKey,
            hostURL = hostURL,
            enabled = enabled,
            encryptionKey = encryptionKey,
            attributes = attributes,
            forcedVariations = forcedVariations,
            qaMode = qaMode,
            trackingCallback = trackingCallback,
            remoteEval = remoteEval
        )

        // The refresh handler from this builder is always null, and features goes through
        // unchanged as the fourth argument.
        return GrowthBookSDK(context, null, networkDispatcher, features)
    }
}
