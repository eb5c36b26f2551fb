/*
 * Base for category models that maps the selection flags to JSON keys and datastore columns and
 * leaves the numeric id to subclasses. isPopular and isEmergency check whether that id appears in
 * an integer-array resource, loaded through the application context on every access.
 */
package com.mitetro.common.android.pojo

import com.google.gson.annotations.SerializedName
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.R
import com.stonecraft.datastore.DbColumnName

/**
 * The generic base category.  Wraps up the basic ID for the category.
 */
abstract class BaseCategory
{
	@SerializedName("is_selected")
	@DbColumnName("IS_SELECTED")
	var isSelected = false

	@SerializedName("is_similar")
	@DbColumnName("IS_SIMILAR")
	var isSimilar = false

	abstract val id: Int

	val isPopular: Boolean
		get() = isInList(R.array.list_category_id_popular)

	val isEmergency: Boolean
		get() = isInList(R.array.list_category_emergency)

	private fun isInList(listId: Int): Boolean
	{
		val results = HipApplication.getAppContext().resources.getIntArray(listId)
		return results.contains(id)
	}
}
