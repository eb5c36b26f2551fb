/*
 * Holds a copy of the channel list and draws each channel with the preview binding. A click or
 * long click on a row passes the row's current position and its channel to a listener. The
 * listeners are read when the click happens, so they can be set or replaced after rows are bound.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.databinding.SbViewChannelPreviewBinding;
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.BaseViewHolder;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnItemClickListener;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the user's channels, one row each, and tells its listeners which channel was clicked or
 * long-clicked. Subclasses may give their own rows.
 */
public class ChannelListAdapter extends RecyclerView.Adapter<BaseViewHolder<GroupChannel>> {
    /**
     * The list starts empty, so the count is 0 until setItems is called.
     */
    private List<GroupChannel> myItems = Collections.emptyList();
    /**
     * This may be null; clicks are then ignored.
     */
    private OnItemClickListener<GroupChannel> myItemClickListener;
    /**
     * This may be null; long clicks then return false and are not consumed.
     */
    private OnItemClickListener<GroupChannel> myItemLongClickListener;

    public void setItems(List<GroupChannel> channelList) {
        // The list is copied, so later changes to the caller's list don't reach the rows. Every
        // row is then redrawn.
        myItems = new ArrayList<>(channelList);
        notifyDataSetChanged();
    }

    public List<GroupChannel> getItems() {
        // This returns the adapter's own copy; changing it bypasses the notify and leaves the rows
        // stale.
        return myItems;
    }

    public void setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
        myItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemClickListener<GroupChannel> listener) {
        myItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return myItems.size();
    }

    @Override
    public BaseViewHolder<GroupChannel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row type. attachToRoot is false because the RecyclerView adds the row
        // itself.
        return new ChannelPreviewHolder(SbViewChannelPreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<GroupChannel> holder, int position) {
        GroupChannel channel = myItems.get(position);
        holder.bind(channel);
        holder.itemView.setOnClickListener(v -> {
            if (myItemClickListener != null) {
                // The position is looked up at click time and may be RecyclerView.NO_POSITION (-1)
                // if the row is being removed. The channel is the one captured at bind.
                myItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), channel);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (myItemLongClickListener == null) {
                // Returning false leaves the long press unconsumed for other handlers.
                return false;
            }
            myItemLongClickListener.onItemClick(v, holder.getBindingAdapterPosition(), channel);
            return true;
        });
    }

    /**
     * The kit's own row: the channel preview of sb_view_channel_preview.
     */
    private static class ChannelPreviewHolder extends BaseViewHolder<GroupChannel> {
        private final SbViewChannelPreviewBinding myBinding;

        ChannelPreviewHolder(SbViewChannelPreviewBinding binding) {
            super(binding.getRoot());
            myBinding = binding;
        }

        @Override
        public void bind(GroupChannel channel) {
            myBinding.setChannel(channel);
            // The binding is applied at once, so a recycled row doesn't show its old channel for a
            // frame.
            myBinding.executePendingBindings();
        }
    }
}
