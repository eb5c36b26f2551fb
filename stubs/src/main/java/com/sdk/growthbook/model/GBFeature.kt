// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook.model

/**
 * A feature: its default value and its rules.
 */
class GBFeature(val defaultValue: Any? = null, val rules: List<GBFeatureRule> = emptyList())

/**
 * A rule that forces a value when every condition field equals the attribute of that name.
 */
class GBFeatureRule(val condition: Map<String, Any?>, val force: Any?)

/**
 * A feature's value for the current user; on when the value is set and not false, zero or empty.
 */
class GBFeatureResult(val value: Any?) {
    val on: Boolean
        get() = value != null && value != false && value != "" && !(value is Number && value.toDouble() == 0.0)
}
