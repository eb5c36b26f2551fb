package com.mitetro.common.android.ui.messagecentrebird.base.fragments;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Animates rows that come and go; a row drawn again in place does not blink.
 */
public class ItemAnimator extends DefaultItemAnimator {
    public ItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
