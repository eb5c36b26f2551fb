package com.mitetro.common.android.ui.messagecentrebird.base.activities.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolder;
import com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder.MessageViewHolderFactory;
import com.mitetro.common.android.ui.messagecentrebird.base.consts.MessageGroupType;
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnMessageListUpdateHandler;
import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Shows the rows of one channel, newest first, and tells its click listeners which row and which of
 * its named views was clicked. A new list is compared with the shown one, so only the rows that came
 * or went are inserted or removed.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    /**
     * Told the clicked view, the row's position, the view's name in the row and the row's message.
     */
    public interface OnListItemClickListener {
        void onItemClick(View view, int position, String identifier, OverridableBaseMessage message);
    }

    private GroupChannel myChannel;
    private List<OverridableBaseMessage> myMessages = Collections.emptyList();
    private OnListItemClickListener myItemClickListener;
    private OnListItemClickListener myItemLongClickListener;

    public MessageListAdapter(GroupChannel channel) {
        myChannel = channel;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        myItemClickListener = listener;
    }

    public void setOnListItemLongClickListener(OnListItemClickListener listener) {
        myItemLongClickListener = listener;
    }

    public void setItems(GroupChannel channel, List<OverridableBaseMessage> messageList, OnMessageListUpdateHandler handler) {
        List<OverridableBaseMessage> oldList = myMessages;
        List<OverridableBaseMessage> newList = new ArrayList<>(messageList);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                OverridableBaseMessage oldItem = oldList.get(oldPosition);
                OverridableBaseMessage newItem = newList.get(newPosition);
                if (oldItem == newItem) {
                    return true;
                }
                // A chat message keeps its request id from pending to sent; the app's own rows keep
                // their class and time.
                if (oldItem.getSendbirdMessage() != null && newItem.getSendbirdMessage() != null) {
                    return oldItem.getRequestId().equals(newItem.getRequestId())
                            && (oldItem.getRequestId().length() > 0 || oldItem.getMessageId() == newItem.getMessageId());
                }
                return oldItem.getClass() == newItem.getClass() && oldItem.getCreatedAt() == newItem.getCreatedAt();
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Status and read receipts are read from the channel when a row is drawn, so every
                // chat message is drawn again.
                OverridableBaseMessage oldItem = oldList.get(oldPosition);
                return oldItem.getSendbirdMessage() == null && oldItem == newList.get(newPosition);
            }
        });
        myChannel = channel;
        myMessages = newList;
        diff.dispatchUpdatesTo(this);
        handler.onListUpdated(newList);
    }

    public OverridableBaseMessage getItem(int position) {
        return myMessages.get(position);
    }

    @Override
    public int getItemCount() {
        return myMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return MessageViewHolderFactory.getMessageType(getItem(position)).getValue();
    }

    /**
     * The rows no subclass draws (videos, unknown messages) are empty.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bind(myChannel, getItem(position), MessageGroupType.GROUPING_TYPE_SINGLE);
    }

    /**
     * Sends the clicks and long clicks of the holder's clickable views to the listeners.
     */
    protected void setupClickHandler(MessageViewHolder holder) {
        for (Map.Entry<String, View> entry : holder.getClickableViewMap().entrySet()) {
            View view = entry.getValue();
            if (view == null) {
                continue;
            }
            String identifier = entry.getKey();
            view.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, position, identifier, getItem(position));
                }
            });
            view.setOnLongClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && myItemLongClickListener != null) {
                    myItemLongClickListener.onItemClick(v, position, identifier, getItem(position));
                    return true;
                }
                return false;
            });
        }
    }

    private static class EmptyViewHolder extends MessageViewHolder {
        EmptyViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(BaseChannel channel, OverridableBaseMessage message, MessageGroupType type) {
        }

        @Override
        public Map<String, View> getClickableViewMap() {
            return Collections.emptyMap();
        }
    }
}
