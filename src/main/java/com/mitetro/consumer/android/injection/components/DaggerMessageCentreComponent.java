/*
 * Builds the message-centre graph from a MessageCentreModule, taken from the builder or defaulted
 * to a new instance. Nothing is cached: each messageCentreViewModel call goes straight to the
 * module's factory method and returns a new view model, with a null result rejected.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.injection.modules.MessageCentreModule;
import com.mitetro.consumer.android.injection.modules.MessageCentreModule_GetMessageCentreViewModelFactory;
import com.mitetro.consumer.android.ui.messagecentre.MessageCentreViewModel;

import dagger.internal.Preconditions;

public final class DaggerMessageCentreComponent implements MessageCentreComponent {
    private final MessageCentreModule messageCentreModule;

    private DaggerMessageCentreComponent(MessageCentreModule messageCentreModuleParam) {
        this.messageCentreModule = messageCentreModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static MessageCentreComponent create() {
        return new Builder().build();
    }

    @Override
    public MessageCentreViewModel messageCentreViewModel() {
        // Uses the static proxy rather than a provider field, so there is no per-component
        // caching.
        return MessageCentreModule_GetMessageCentreViewModelFactory
                .proxyGetMessageCentreViewModel(messageCentreModule);
    }

    public static final class Builder {
        private MessageCentreModule messageCentreModule;

        private Builder() {
        }

        public Builder messageCentreModule(MessageCentreModule messageCentreModule) {
            this.messageCentreModule = Preconditions.checkNotNull(messageCentreModule);
            return this;
        }

        public MessageCentreComponent build() {
            // The setter already rejects null, so null here only means no module was given and a
            // default is used.
            if (messageCentreModule == null) {
                this.messageCentreModule = new MessageCentreModule();
            }
            return new DaggerMessageCentreComponent(messageCentreModule);
        }
    }
}
