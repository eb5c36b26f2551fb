// Stand-in for the GrowthBook Kotlin SDK with the 1.1.x API that the in-tree GBSDKBuilder files build on, which is
// not served (only later versions with another API are).
package com.sdk.growthbook.model

/**
 * The variation of an experiment the user is in.
 */
class GBExperimentResult(val variationId: Int)
