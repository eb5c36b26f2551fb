// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
// It fetches the features document from its host through its NetworkDispatcher and answers feature(key) from it.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBContext
import com.sdk.growthbook.model.GBFeature
import com.sdk.growthbook.model.GBFeatureResult
import com.sdk.growthbook.model.GBFeatureRule
import com.sdk.growthbook.network.NetworkDispatcher
import com.sdk.growthbook.utils.GBError
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds the features of the context's API key and evaluates them for the context's attributes. A feature's value
 * is the force of its first rule whose condition the attributes meet (each condition field equal to the attribute
 * of that name), else its default value.
 */
class GrowthBookSDK(
    private val context: GBContext,
    private val refreshHandler: ((Boolean, GBError?) -> Unit)?,
    private val networkDispatcher: NetworkDispatcher,
    features: Map<String, GBFeature>? = null
) {
    @Volatile
    private var myFeatures: Map<String, GBFeature> = features ?: emptyMap()

    init {
        if (features == null) {
            refreshCache()
        }
    }

    /**
     * Fetches the features document again; the refresh handler gets the outcome.
     */
    fun refreshCache() {
        networkDispatcher.consumeGETRequest(
            context.hostURL.trimEnd('/') + "/api/features/" + context.apiKey,
            onSuccess = { body ->
                val parsed = runCatching { parseFeatures(JSONObject(body).getJSONObject("features")) }
                parsed.onSuccess { myFeatures = it }
                refreshHandler?.invoke(parsed.isSuccess, parsed.exceptionOrNull()?.let { GBError(it) })
            },
            onError = { error -> refreshHandler?.invoke(false, GBError(error)) }
        )
    }

    fun setAttributes(attributes: Map<String, Any>) {
        context.attributes = attributes
    }

    fun feature(id: String): GBFeatureResult {
        val feature = myFeatures[id]
        if (!context.enabled || feature == null) {
            return GBFeatureResult(null)
        }
        val rule = feature.rules.firstOrNull { rule ->
            rule.condition.all { (key, value) -> context.attributes[key]?.toString() == value?.toString() }
        }
        return GBFeatureResult(if (rule != null) rule.force else feature.defaultValue)
    }

    private fun parseFeatures(json: JSONObject): Map<String, GBFeature> {
        return json.keys().asSequence().associateWith { key ->
            val feature = json.getJSONObject(key)
            val rules = feature.optJSONArray("rules") ?: JSONArray()
            GBFeature(
                jsonValue(feature.opt("defaultValue")),
                (0 until rules.length()).map { rules.getJSONObject(it) }.filter { it.has("force") }.map { rule ->
                    val condition = rule.optJSONObject("condition") ?: JSONObject()
                    GBFeatureRule(
                        condition.keys().asSequence().associateWith { jsonValue(condition.get(it)) },
                        jsonValue(rule.get("force"))
                    )
                }
            )
        }
    }

    private fun jsonValue(value: Any?): Any? = if (value == JSONObject.NULL) null else value
}
