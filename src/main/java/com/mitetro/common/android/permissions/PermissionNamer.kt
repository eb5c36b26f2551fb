/*
 * Single-method contract for anything that can supply a permission name string.
 */
package com.mitetro.common.android.permissions

interface PermissionNamer
{
	fun getPermissionName(): String
}
