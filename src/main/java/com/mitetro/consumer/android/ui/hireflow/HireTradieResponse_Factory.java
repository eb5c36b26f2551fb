/*
 * Stateless provider of HireTradieResponse: create returns one shared factory instance, while get
 * and newHireTradieResponse each construct a new response object.
 */
package com.mitetro.consumer.android.ui.hireflow;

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
