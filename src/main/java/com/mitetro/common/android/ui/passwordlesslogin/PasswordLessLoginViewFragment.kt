package com.mitetro.common.android.ui.passwordlesslogin

/**
 * File-private argument key. It is separate from the activity's intent extra
 * PARAM_SHOW_FB_LOGIN_BUTTON.
 */
private const val PARAM_SHOW_FB_BUTTON = "PARAM_SHOW_FB_BUTTON"
