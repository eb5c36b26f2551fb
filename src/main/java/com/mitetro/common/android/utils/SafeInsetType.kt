/*
 * Lists the four view edges that setSafeInset can pad with insets.
 */
package com.mitetro.common.android.utils

enum class SafeInsetType {
    TOP, BOTTOM, LEFT, RIGHT
}
