/*
 * Builds MessagesViewModel objects from a channel URL and an AppMessageDataProvider supplied
 * through the Builder. build checks that both values are set and adds a default MessagesModule,
 * and the component keeps all three for its lifetime. Each getMessagesViewModel call creates a
 * fresh messages data provider through the module and a fresh EnsureChannelDataProvider. Both are
 * handed to a new view model together with the stored channel URL.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.VoidResponse_Factory;
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelCall;
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelCall_Factory;
import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider;
import com.mitetro.common.android.ui.messagecentrebird.MessagesDataProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMessagesComponent implements MessagesComponent {
  private final MessagesModule messagesModule;

  private final String withChannelUrl;

  private final AppMessageDataProvider withDataProvider;

  // Set once in initialize and shared by every EnsureChannelDataProvider this component creates.
  private Provider<ApiService<EnsureChannelCall, VoidResponse>> apiServiceProvider;

  private DaggerMessagesComponent(MessagesModule messagesModuleParam,
      String withChannelUrlParam, AppMessageDataProvider withDataProviderParam) {
    this.withDataProvider = withDataProviderParam;
    this.messagesModule = messagesModuleParam;
    this.withChannelUrl = withChannelUrlParam;
    // Sets apiServiceProvider, which getEnsureChannelDataProvider needs before any view model can
    // be built.
    initialize(messagesModuleParam, withChannelUrlParam, withDataProviderParam);
  }

  public static MessagesComponent.Builder builder() {
    return new Builder();
  }

  private MessagesDataProvider getMessagesDataProvider() {
    // Delegates to the module's getMessageSyncManager and fails with a NullPointerException if
    // that method returns null.
    return MessagesModule_GetMessageSyncManagerFactory.proxyGetMessageSyncManager(messagesModule, withDataProvider);
  }

  private EnsureChannelDataProvider getEnsureChannelDataProvider() {
    return new EnsureChannelDataProvider(apiServiceProvider);
  }

  private void initialize(final MessagesModule messagesModuleParam,
      final String withChannelUrlParam,
      final AppMessageDataProvider withDataProviderParam) {
    // The parameters are not used; only the API service provider for EnsureChannelCall requests
    // with VoidResponse results is wired here.
    this.apiServiceProvider = ApiService_Factory.create(EnsureChannelCall_Factory.create(), VoidResponse_Factory.create());
  }

  @Override
  public MessagesViewModel getMessagesViewModel() {
    return new MessagesViewModel(getMessagesDataProvider(), withChannelUrl, getEnsureChannelDataProvider());
  }

  private static final class Builder implements MessagesComponent.Builder {
    private MessagesModule messagesModule;

    private String withChannelUrl;

    private AppMessageDataProvider withDataProvider;

    @Override
    public Builder withChannelUrl(String withChannelUrl) {
      // Rejects a null URL at once with a NullPointerException rather than waiting for build.
      this.withChannelUrl = Preconditions.checkNotNull(withChannelUrl);
      return this;
    }

    @Override
    public Builder withDataProvider(AppMessageDataProvider withDataProvider) {
      this.withDataProvider = Preconditions.checkNotNull(withDataProvider);
      return this;
    }

    @Override
    public MessagesComponent build() {
      // The builder offers no module setter, so build always creates a default MessagesModule.
      if (messagesModule == null) {
        this.messagesModule = new MessagesModule();
      }
      // Both required values must have been set; otherwise checkBuilderRequirement throws an
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(withChannelUrl, String.class);
      Preconditions.checkBuilderRequirement(withDataProvider, AppMessageDataProvider.class);
      return new DaggerMessagesComponent(messagesModule, withChannelUrl, withDataProvider);
    }
  }
}
