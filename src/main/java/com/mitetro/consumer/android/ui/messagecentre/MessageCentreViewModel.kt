/*
 * Forwards refresh requests to the MessageMgr singleton and holds no message state itself.
 */
package com.mitetro.consumer.android.ui.messagecentre

import com.mitetro.common.android.services.MessageMgr
import com.mitetro.common.android.ui.viewmodels.HipViewModel

class MessageCentreViewModel : HipViewModel() {

    fun refreshMessages() {
        MessageMgr.getInstance().refreshMessages()
    }
}
