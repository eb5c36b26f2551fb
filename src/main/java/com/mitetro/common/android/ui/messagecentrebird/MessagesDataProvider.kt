/*
 * Exposes an AppMessageDataProvider by delegating every member to the wrapped instance.
 */
package com.mitetro.common.android.ui.messagecentrebird

class MessagesDataProvider(appDataProvider: AppMessageDataProvider) : AppMessageDataProvider by appDataProvider
