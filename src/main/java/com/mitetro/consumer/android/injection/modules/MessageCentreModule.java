/*
 * Supplies the message-centre view model, constructing a new one on every call.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.messagecentre.MessageCentreViewModel;

public class MessageCentreModule {

    public MessageCentreViewModel getMessageCentreViewModel() {
        return new MessageCentreViewModel();
    }
}
