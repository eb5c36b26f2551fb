package com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType;
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.sendbird.android.channel.BaseChannel;

import java.util.Map;

/**
 * A row of a message list. Its clickable views, by name, get the list's click and long-click
 * listeners.
 */
public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View view) {
        super(view);
    }

    public abstract void bind(BaseChannel channel, OverridableBaseMessage message, MessageGroupType type);

    public abstract Map<String, View> getClickableViewMap();
}
