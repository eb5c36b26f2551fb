/*
 * Declares a single no-argument callback, onBackPressed, that answers its caller with a boolean.
 */
package com.mitetro.common.android.ui;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
