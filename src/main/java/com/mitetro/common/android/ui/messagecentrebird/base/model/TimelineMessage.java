package com.mitetro.common.android.ui.messagecentrebird.base.model;

import com.sendbird.android.message.BaseMessage;

/**
 * The day separator placed before the first message of a day; it carries that message's time.
 */
public class TimelineMessage extends OverridableBaseMessage {
    public TimelineMessage(BaseMessage firstOfDay) {
        super(firstOfDay.getChannelUrl(), firstOfDay.getMessageId(), firstOfDay.getCreatedAt());
    }
}
