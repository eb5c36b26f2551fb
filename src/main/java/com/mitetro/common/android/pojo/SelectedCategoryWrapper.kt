/*
 * Pairs a Category with a mutable expanded flag, and that flag also takes part in equality.
 */
package com.mitetro.common.android.pojo

data class SelectedCategoryWrapper(val category: Category, var isExpanded: Boolean)
