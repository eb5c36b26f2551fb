/*
 * Bundle keys under which ListBottomSheet.newInstance stores arguments and onViewCreated reads
 * them back.
 */
@file:JvmName("ListBottomSheetKt")

package com.mitetro.common.android.ui.widget

internal const val ARG_TITLE = "ARG_TITLE"

internal const val ARG_ITEM_LIST = "ARG_ITEM_LIST"

internal const val ARG_TEXT_ALIGNMENT = "ARG_TEXT_ALIGNMENT"

internal const val ARG_ICON_POSITION = "ARG_ICON_POSITION"
