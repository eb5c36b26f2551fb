package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cover picture of a channel in the app bar.
 */
public class ChannelCoverView extends AppCompatImageView {
    public ChannelCoverView(Context context) {
        this(context, null);
    }

    public ChannelCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
