package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitetro.common.android.databinding.SbViewMessageRecyclerViewBinding;

/**
 * The message list of a channel: a pager list laid out from the bottom, the newest message (the
 * adapter's first) at the bottom.
 */
public class MessageRecyclerView extends FrameLayout {
    private final SbViewMessageRecyclerViewBinding myBinding;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        myBinding = SbViewMessageRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true);
        myBinding.rvMessageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
    }

    public PagerRecyclerView getRecyclerView() {
        return myBinding.rvMessageList;
    }
}
