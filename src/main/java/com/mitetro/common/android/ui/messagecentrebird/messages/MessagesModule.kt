/*
 * Dagger module that builds a MessagesDataProvider by wrapping the AppMessageDataProvider marked
 * with the DataProvider annotation.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider
import com.mitetro.common.android.ui.messagecentrebird.MessagesDataProvider
import dagger.Module
import dagger.Provides

@Module
class MessagesModule {
    @Provides
    @Suppress("UNUSED")
    fun getMessageSyncManager(@DataProvider dataProvider: AppMessageDataProvider): MessagesDataProvider =
        MessagesDataProvider(dataProvider)
}
