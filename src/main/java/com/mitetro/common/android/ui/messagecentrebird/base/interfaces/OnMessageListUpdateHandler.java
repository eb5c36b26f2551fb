package com.mitetro.common.android.ui.messagecentrebird.base.interfaces;

import com.mitetro.common.android.ui.messagecentrebird.base.model.OverridableBaseMessage;

import java.util.List;

/**
 * Told once a message list adapter shows the list it was given.
 */
public interface OnMessageListUpdateHandler {
    void onListUpdated(List<OverridableBaseMessage> messageList);
}
