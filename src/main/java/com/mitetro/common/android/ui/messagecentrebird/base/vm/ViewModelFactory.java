package com.mitetro.common.android.ui.messagecentrebird.base.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.params.MessageListParams;

/**
 * Makes the kit's view models from the given values: a ChannelViewModel from a channel and its
 * message list parameters.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final Object[] myParams;

    public ViewModelFactory(Object[] params) {
        myParams = params;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(ChannelViewModel.class)) {
            return (T) new ChannelViewModel((GroupChannel) myParams[0], (MessageListParams) myParams[1]);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
