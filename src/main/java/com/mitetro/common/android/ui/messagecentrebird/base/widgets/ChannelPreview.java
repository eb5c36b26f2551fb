/*
 * Fills a channel-list row from a group channel. The constructor inflates the row layout into this
 * view and keeps its binding. The static drawChannel then reads that binding and rewrites the
 * title, cover, last message, time and unread badge, so the same view can be redrawn for another
 * channel.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mitetro.common.android.databinding.SbViewMessagePreviewBinding;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.squareup.picasso.Picasso;

/**
 * A channel's row in the channel list: its cover, name, last message with its time, and the count of
 * messages the user has not read.
 */
public class ChannelPreview extends FrameLayout {
    private final SbViewMessagePreviewBinding myBinding;

    public ChannelPreview(Context context) {
        this(context, null);
    }

    public ChannelPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout as a child of this FrameLayout, so the
        // binding's views are this row's contents.
        myBinding = SbViewMessagePreviewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Draws [channel] in [preview]; a null channel leaves the preview as it is.
     */
    public static void drawChannel(ChannelPreview preview, GroupChannel channel) {
        if (channel == null) {
            return;
        }
        SbViewMessagePreviewBinding binding = preview.myBinding;
        binding.tvTitle.setText(channel.getName());
        // An empty cover URL clears the image, so a redrawn row does not keep an earlier channel's
        // cover.
        if (channel.getCoverUrl().isEmpty()) {
            binding.ivCover.setImageDrawable(null);
        } else {
            Picasso.get().load(channel.getCoverUrl()).into(binding.ivCover);
        }
        BaseMessage lastMessage = channel.getLastMessage();
        if (lastMessage == null) {
            // With no last message, both texts are cleared, so no text from a previous draw stays.
            binding.tvLastMessage.setText("");
            binding.tvUpdatedAt.setText("");
        } else {
            // A file message shows its file name; any other message shows its text.
            binding.tvLastMessage.setText(lastMessage instanceof FileMessage ? ((FileMessage) lastMessage).getName() : lastMessage.getMessage());
            // A message from today shows only its time; an older one shows its day and abbreviated
            // month instead.
            binding.tvUpdatedAt.setText(DateUtils.isToday(lastMessage.getCreatedAt())
                    ? DateUtils.formatDateTime(preview.getContext(), lastMessage.getCreatedAt(), DateUtils.FORMAT_SHOW_TIME)
                    : DateUtils.formatDateTime(preview.getContext(), lastMessage.getCreatedAt(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
        }
        int unreadCount = channel.getUnreadMessageCount();
        binding.tvUnreadCount.setText(String.valueOf(unreadCount));
        // The count text is set even when it is zero, but a count of zero hides the badge.
        binding.tvUnreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
    }
}
