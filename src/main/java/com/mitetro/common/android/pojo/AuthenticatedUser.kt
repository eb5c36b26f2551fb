/*
 * Gson-mapped model of the signed-in session. The top-level fields hold the kiwifruit string, the
 * site key and URL, and the device token. The nested User holds account and profile details. JSON
 * keys come from the SerializedName annotations, so renaming a Kotlin property does not change
 * parsing, but changing an annotation does. Many User properties have private setters and two
 * flags are private fields, so outside code cannot set them; reflection-based deserialization such
 * as Gson can. The onboarding flag also has a public setter.
 */
package com.mitetro.common.android.pojo

import com.google.gson.annotations.SerializedName

/**
 * Auth tokens and user details for the currently logged in user.  This also contains the device token.
 */
class AuthenticatedUser : ModelBase<AuthenticatedUser>()
{
	@SerializedName("kiwifruit")
	var kiwiFruit: String? = null

	@SerializedName("site_key")
	var siteKey: String? = null

	@SerializedName("site_url")
	var siteUrl: String? = null

	@SerializedName("device_token")
	var token: String? = null

	@SerializedName("user")
	var user: User? = null

	/**
	 * Prints only kiwiFruit, token and user; siteKey and siteUrl do not appear.
	 */
	override fun toString(): String
	{
		return "AuthenticatedUser{" +
			"myKiwiFruit='" + kiwiFruit + '\'' +
			", myToken='" + token + '\'' +
			", myUser=" + user +
			'}'
	}

	class User
	{
		// Keeps its initial 0 when the JSON has no account_id.
		@SerializedName("account_id")
		var accountId: Long = 0

		@SerializedName("account_type")
		var accountType: String? = null

		@SerializedName("thumbnail_url")
		var profileThumbnail: String? = null

		@SerializedName("user_tenure_description")
		var userTenureDescription: String? = null

		@SerializedName("timestamp")
		var userTenureTimestamp: Long = 0

		// Readable only through hasValidABN(), and no setter exists.
		@SerializedName("hasValidABN")
		private var myHasValidABN = false

		@SerializedName("email")
		var email: String? = null
			private set

		@SerializedName("home_phone")
		var homePhone: String? = null
			private set

		@SerializedName("user_id")
		var id = 0
			private set

		@SerializedName("is_payment_accessible")
		var isPaymentAccessible = false
			private set

		@SerializedName("is_value_product_paused")
		var isValueProductPaused = false
			private set

		@SerializedName("messagingAccessToken")
		var messagingAccessToken: String? = null
			private set

		@SerializedName("mobile")
		var mobile: String? = null
			private set

		// Read through shouldShowOnboardingScreen() and written by deserialization or by the
		// setter below.
		@SerializedName("showOnboardingScreen")
		private var myShouldShowOnboardingScreen = false

		@SerializedName("surname")
		var surname: String? = null
			private set

		@SerializedName("fullname")
		var fullName: String? = null
			private set

		@SerializedName("value_product_id")
		var valueProductId: String? = null
			private set

		@SerializedName("profile_url")
		var profileUrl: String? = null

		@SerializedName("firstname")
		var firstName: String? = null
			private set

		@SerializedName("shared_profile_url")
		var shareProfileUrl: String? = null

		fun shouldShowOnboardingScreen(): Boolean
		{
			return myShouldShowOnboardingScreen
		}

		// Returns this so that several calls can be chained on one User.
		fun setShouldShowOnboardingScreen(shouldShowOnboardingScreen: Boolean): User
		{
			myShouldShowOnboardingScreen = shouldShowOnboardingScreen
			return this
		}

		fun hasValidABN(): Boolean
		{
			return myHasValidABN
		}
	}
}
