/*
 * Adapts MessagesModule.getMessageSyncManager to the Provider interface. get resolves the
 * AppMessageDataProvider from its provider on every call and passes it, with the stored module, to
 * the static proxy. Callers that already hold a plain instance can use the proxy directly.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider;
import com.mitetro.common.android.ui.messagecentrebird.MessagesDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesModule_GetMessageSyncManagerFactory implements Provider<MessagesDataProvider> {
  private final MessagesModule module;

  private final Provider<AppMessageDataProvider> dataProvider;

  public MessagesModule_GetMessageSyncManagerFactory(MessagesModule module,
      Provider<AppMessageDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public MessagesDataProvider get() {
    return proxyGetMessageSyncManager(module, dataProvider.get());
  }

  public static MessagesModule_GetMessageSyncManagerFactory create(MessagesModule module,
      Provider<AppMessageDataProvider> dataProvider) {
    return new MessagesModule_GetMessageSyncManagerFactory(module, dataProvider);
  }

  public static MessagesDataProvider proxyGetMessageSyncManager(MessagesModule instance,
      AppMessageDataProvider dataProvider) {
    // A null result from the module method becomes a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.getMessageSyncManager(dataProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
