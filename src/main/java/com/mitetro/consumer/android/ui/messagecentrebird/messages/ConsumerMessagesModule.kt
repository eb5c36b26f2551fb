/*
 * Dagger module declared as an empty class with no bindings.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import dagger.Module

@Module
class ConsumerMessagesModule
