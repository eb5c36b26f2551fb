/*
 * Builds MessagesViewModel objects from three providers: one for the messages data provider, one
 * for the channel URL and one for the EnsureChannelDataProvider. The factory only stores the
 * providers. Each get resolves all three afresh and passes them to newMessagesViewModel, which
 * callers with ready values can call directly.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.ui.messagecentrebird.MessagesDataProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesViewModel_Factory implements Provider<MessagesViewModel> {
  private final Provider<MessagesDataProvider> messagesDataProvider;

  private final Provider<String> channelUrlProvider;

  private final Provider<EnsureChannelDataProvider> ensureChannelDataProvider;

  public MessagesViewModel_Factory(Provider<MessagesDataProvider> messagesDataProvider,
      Provider<String> channelUrlProvider, Provider<EnsureChannelDataProvider> ensureChannelDataProvider) {
    this.messagesDataProvider = messagesDataProvider;
    this.channelUrlProvider = channelUrlProvider;
    this.ensureChannelDataProvider = ensureChannelDataProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Providers are resolved in argument order: messages first, then the channel URL, then the
    // ensure-channel provider. Each call produces a new view model.
    return newMessagesViewModel(messagesDataProvider.get(), channelUrlProvider.get(), ensureChannelDataProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<MessagesDataProvider> messagesDataProvider,
      Provider<String> channelUrlProvider, Provider<EnsureChannelDataProvider> ensureChannelDataProvider) {
    return new MessagesViewModel_Factory(messagesDataProvider, channelUrlProvider, ensureChannelDataProvider);
  }

  public static MessagesViewModel newMessagesViewModel(MessagesDataProvider messagesDataProvider,
      String channelUrl, EnsureChannelDataProvider ensureChannelDataProvider) {
    return new MessagesViewModel(messagesDataProvider, channelUrl, ensureChannelDataProvider);
  }
}
