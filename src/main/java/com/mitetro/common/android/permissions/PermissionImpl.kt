/*
 * Enum of PermissionNamer values; each constant returns its constructor string as its permission
 * name.
 */
package com.mitetro.common.android.permissions

enum class PermissionImpl(private val myFeatureName: String) : PermissionNamer
{
	THIS_IS_A_PLACEHOLDER_TILL_SOMETHING_NEEDS_TO_BE_HERE("");
	override fun getPermissionName(): String = myFeatureName
}
