/*
 * Runtime-retained annotation that marks the AppMessageDataProvider parameter on the component
 * builder and in MessagesModule.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

@Retention(AnnotationRetention.RUNTIME)
annotation class DataProvider
