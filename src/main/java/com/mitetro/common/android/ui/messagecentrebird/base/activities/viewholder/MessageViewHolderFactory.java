/*
 * Picks the view type a message list should use for one row. A day separator is recognised by its
 * class before anything else. A row with no chat message gets UNKNOWN. A chat message is split by
 * kind: text, or file. Files are split again by the start of their lowercased MIME type, and every
 * case is split by whether the sender's id equals the connected user's id.
 */
package com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder;

import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;
import com.mitetro.common.android.ui.messagecentrebird.base.model.TimelineMessage;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import java.util.Locale;

/**
 * Tells the row type of a message: a day separator, a text or a file (image, video or other), sent by
 * the current user (me) or by another member.
 */
public class MessageViewHolderFactory {
    public static MessageType getMessageType(OverridableBaseMessage message) {
        if (message instanceof TimelineMessage) {
            return MessageType.VIEW_TYPE_TIME_LINE;
        }
        // A subclass other than the day separator that wraps no chat message has nothing to draw
        // from, so it falls to UNKNOWN.
        BaseMessage sendbirdMessage = message.getSendbirdMessage();
        if (sendbirdMessage == null) {
            return MessageType.VIEW_TYPE_UNKNOWN;
        }
        User currentUser = SendbirdChat.getCurrentUser();
        // With no sender or no connected user, isMine is false and the row is drawn as another
        // member's.
        boolean isMine = sendbirdMessage.getSender() != null && currentUser != null
                && sendbirdMessage.getSender().getUserId().equals(currentUser.getUserId());
        if (sendbirdMessage instanceof UserMessage) {
            return isMine ? MessageType.VIEW_TYPE_USER_MESSAGE_ME : MessageType.VIEW_TYPE_USER_MESSAGE_OTHER;
        }
        if (sendbirdMessage instanceof FileMessage) {
            // Lowercasing lets "Image/PNG" match "image" as "image/png" does.
            String type = ((FileMessage) sendbirdMessage).getType().toLowerCase(Locale.ROOT);
            if (type.startsWith("image")) {
                return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER;
            }
            if (type.startsWith("video")) {
                return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER;
            }
            // Any other MIME type, such as "application/pdf", gets the plain file row.
            return isMine ? MessageType.VIEW_TYPE_FILE_MESSAGE_ME : MessageType.VIEW_TYPE_FILE_MESSAGE_OTHER;
        }
        // Any other kind of chat message gets UNKNOWN.
        return MessageType.VIEW_TYPE_UNKNOWN;
    }
}
