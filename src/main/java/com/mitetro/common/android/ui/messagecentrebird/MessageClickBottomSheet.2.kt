package com.mitetro.common.android.ui.messagecentrebird

/**
 * Private to this file, so only code here reads this starting value.
 */
private const val INITIAL_VALUE = -1
