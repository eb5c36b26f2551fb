/*
 * Immutable token bundle. Three fields take JSON names from annotations, and the rest match by
 * property name.
 */
package com.mitetro.common.android.pojo

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class GatewayAuthTokens(
	@SerializedName("access_token")
	val accessToken: String,
	@SerializedName("id_token")
	val idToken: String,
	val expiry: Calendar,
	val scope: String,
	val email: String,
	@SerializedName("user_id")
	val userId: String
)
