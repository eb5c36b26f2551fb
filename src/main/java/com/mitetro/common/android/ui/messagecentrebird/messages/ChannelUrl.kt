/*
 * Runtime-retained annotation that MessagesComponent.Builder puts on its channel URL parameter.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

@Retention(AnnotationRetention.RUNTIME)
annotation class ChannelUrl
