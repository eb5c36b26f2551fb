package com.mitetro.common.android.ui.messagecentrebird.base.activities.viewholder;

/**
 * The row types of a message list; [value] is the RecyclerView view type.
 */
public enum MessageType {
    VIEW_TYPE_USER_MESSAGE_ME(1),
    VIEW_TYPE_USER_MESSAGE_OTHER(2),
    VIEW_TYPE_FILE_MESSAGE_ME(3),
    VIEW_TYPE_FILE_MESSAGE_OTHER(4),
    VIEW_TYPE_FILE_MESSAGE_IMAGE_ME(5),
    VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER(6),
    VIEW_TYPE_FILE_MESSAGE_VIDEO_ME(7),
    VIEW_TYPE_FILE_MESSAGE_VIDEO_OTHER(8),
    VIEW_TYPE_TIME_LINE(9),
    /** A row the kit has no type for: one of the app's own messages. */
    VIEW_TYPE_UNKNOWN(10);

    private final int myValue;

    MessageType(int value) {
        myValue = value;
    }

    public int getValue() {
        return myValue;
    }
}
