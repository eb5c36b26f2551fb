/*
 * Wraps MessageCentreModule's view-model method as a Provider whose get asks the module anew each
 * time, with no caching. Both get and the static proxy go through the same null check and throw a
 * NullPointerException with a fixed message if the module returns null. The message-centre
 * component calls the proxy directly.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.messagecentre.MessageCentreViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageCentreModule_GetMessageCentreViewModelFactory
        implements Provider<MessageCentreViewModel> {
    private final MessageCentreModule module;

    public MessageCentreModule_GetMessageCentreViewModelFactory(MessageCentreModule module) {
        this.module = module;
    }

    @Override
    public MessageCentreViewModel get() {
        return proxyGetMessageCentreViewModel(module);
    }

    public static MessageCentreModule_GetMessageCentreViewModelFactory create(MessageCentreModule module) {
        return new MessageCentreModule_GetMessageCentreViewModelFactory(module);
    }

    public static MessageCentreViewModel proxyGetMessageCentreViewModel(MessageCentreModule instance) {
        return Preconditions.checkNotNull(
                instance.getMessageCentreViewModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
