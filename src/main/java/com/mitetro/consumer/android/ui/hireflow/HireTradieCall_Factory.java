/*
 * Stateless provider of HireTradieCall: create returns one shared factory instance, while get and
 * newHireTradieCall each construct a new call object.
 */
package com.mitetro.consumer.android.ui.hireflow;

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
