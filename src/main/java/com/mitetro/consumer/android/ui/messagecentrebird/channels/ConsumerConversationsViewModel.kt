/*
 * Consumer view model for conversations; adds nothing to ConversationsViewModel.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels

import com.mitetro.common.android.ui.messagecentrebird.channels.ConversationsViewModel

class ConsumerConversationsViewModel : ConversationsViewModel()
