/*
 * Builds a GrowthBookSDK from the settings held by the SDKBuilder base class, plus an optional
 * refresh callback. Callers chain setRefreshHandler, which stores the handler and returns the same
 * builder, before calling initialize. initialize copies the base fields into a GBContext and
 * passes it, the handler and the network dispatcher to the GrowthBookSDK constructor.
 */
package com.sdk.growthbook

import com.sdk.growthbook.model.GBContext
import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.NetworkDispatcher
import com.sdk.growthbook.utils.GBError

class GBSDKBuilder(apiKey: String,
                   hostURL: String,
                   attributes: Map<String, Any>,
                   trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
                   encryptionKey: String? = null,
                   networkDispatcher: NetworkDispatcher,
                   remoteEval: Boolean = false
    ) : SDKBuilder(
    apiKey, hostURL, attributes, trackingCallback,
    encryptionKey, networkDispatcher, remoteEval) {

    /**
     * Stays null unless setRefreshHandler runs before initialize; a handler set afterwards never
     * reaches an SDK already built.
     */
    private var refreshHandler: ((Boolean, GBError?) -> Unit)? = null


    fun setRefreshHandler(refreshHandler: (Boolean, GBError?) -> Unit): GBSDKBuilder {

        this.refreshHandler = refreshHandler

        return this
    }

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

        return GrowthBookSDK(context, refreshHandler, networkDispatcher)
    }
}
