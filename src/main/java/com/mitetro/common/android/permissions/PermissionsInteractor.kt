/*
 * Contract for looking up a permission's access level as an integer code, and for reading a named
 * variation string of a feature.
 */
package com.mitetro.common.android.permissions

interface PermissionsInteractor
{
	fun checkPermission(permissionId: PermissionNamer): Int
	fun getFeatureVariation(permissionId: PermissionNamer, variationId: String): String

	companion object
	{
		const val ACCESS_FULL = 1
		const val ACCESS_NONE = 0
		const val FEATURE_NOT_FOUND = -1
	}
}
