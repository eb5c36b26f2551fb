package com.mitetro.common.android.ui.messagecentrebird.base.interfaces;

import android.view.View;

/**
 * Told which item of a list or dialog was clicked, with its view and position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T data);
}
