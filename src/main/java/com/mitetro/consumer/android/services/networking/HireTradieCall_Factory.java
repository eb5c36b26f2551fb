/*
 * Supplies HireTradieCall objects: get and newHireTradieCall create new ones, while create returns
 * the shared INSTANCE factory.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class HireTradieCall_Factory implements Provider<HireTradieCall> {
  private static final HireTradieCall_Factory INSTANCE = new HireTradieCall_Factory();

  @Override
  public HireTradieCall get() {
    return new HireTradieCall();
  }

  public static HireTradieCall_Factory create() {
    return INSTANCE;
  }

  public static HireTradieCall newHireTradieCall() {
    return new HireTradieCall();
  }
}
