/*
 * Holds the expanded line limit MessageInputView uses without a maxLines attribute.
 */
@file:JvmName("MessageInputViewKt")

package com.mitetro.common.android.ui.messagecentrebird.messages.widgets

internal const val DEFAULT_MAX_LINES: Int = 5
