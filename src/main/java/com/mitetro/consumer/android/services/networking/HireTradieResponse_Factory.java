/*
 * Supplies HireTradieResponse objects through the javax.inject Provider interface; create() hands
 * back one shared stateless factory, while get() and newHireTradieResponse() each build a new
 * response.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class HireTradieResponse_Factory implements Provider<HireTradieResponse> {
  private static final HireTradieResponse_Factory INSTANCE = new HireTradieResponse_Factory();

  @Override
  public HireTradieResponse get() {
    return new HireTradieResponse();
  }

  public static HireTradieResponse_Factory create() {
    return INSTANCE;
  }

  public static HireTradieResponse newHireTradieResponse() {
    return new HireTradieResponse();
  }
}
