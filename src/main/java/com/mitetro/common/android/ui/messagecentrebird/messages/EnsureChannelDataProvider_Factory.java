/*
 * Creates EnsureChannelDataProvider instances from a provider of the ApiService used for
 * ensure-channel calls. The factory holds only that provider. get and the static
 * newEnsureChannelDataProvider each build a new data provider on every call.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelCall;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnsureChannelDataProvider_Factory implements Provider<EnsureChannelDataProvider> {
  private final Provider<ApiService<EnsureChannelCall, VoidResponse>> getEnsureChannelDataProvider;

  public EnsureChannelDataProvider_Factory(
      Provider<ApiService<EnsureChannelCall, VoidResponse>> getEnsureChannelDataProvider) {
    this.getEnsureChannelDataProvider = getEnsureChannelDataProvider;
  }

  @Override
  public EnsureChannelDataProvider get() {
    // The provider itself is passed on unresolved, so the data provider decides when, and how
    // often, an ApiService is obtained.
    return newEnsureChannelDataProvider(getEnsureChannelDataProvider);
  }

  public static EnsureChannelDataProvider_Factory create(
      Provider<ApiService<EnsureChannelCall, VoidResponse>> getEnsureChannelDataProvider) {
    return new EnsureChannelDataProvider_Factory(getEnsureChannelDataProvider);
  }

  public static EnsureChannelDataProvider newEnsureChannelDataProvider(
      Provider<ApiService<EnsureChannelCall, VoidResponse>> getEnsureChannelDataProvider) {
    return new EnsureChannelDataProvider(getEnsureChannelDataProvider);
  }
}
