package com.mitetro.common.android.ui.messagecentrebird.messages

import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider

/**
 * Built from a nullable channel URL and a nullable data provider; exposes the MessagesViewModel
 * for the messages screen.
 */
interface MessagesComponent {
    fun getMessagesViewModel(): MessagesViewModel

    /**
     * The builder interface for creating the [MessagesComponent].
     */
    interface Builder {
        /**
         * Provides [ChannelUrl]
         */
        fun withChannelUrl(@ChannelUrl channelUrl: String?): Builder

        /**
         * Provides [AppMessageDataProvider]
         */
        fun withDataProvider(@DataProvider dataProvider: AppMessageDataProvider?): Builder

        /**
         * Creates the [MessagesComponent]
         */
        fun build(): MessagesComponent
    }
}
