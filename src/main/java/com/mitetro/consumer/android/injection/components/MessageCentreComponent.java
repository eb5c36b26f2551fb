/*
 * Exposes one accessor for obtaining the message-centre view model.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.messagecentre.MessageCentreViewModel;

public interface MessageCentreComponent {
    MessageCentreViewModel messageCentreViewModel();
}
