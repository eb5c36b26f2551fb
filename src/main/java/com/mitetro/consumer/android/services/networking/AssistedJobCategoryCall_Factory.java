/*
 * Supplies AssistedJobCategoryCall instances for injection: get and the static
 * newAssistedJobCategoryCall each build a fresh call, while create returns the one shared factory
 * held in INSTANCE.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class AssistedJobCategoryCall_Factory implements Provider<AssistedJobCategoryCall> {
  private static final AssistedJobCategoryCall_Factory INSTANCE =
      new AssistedJobCategoryCall_Factory();

  @Override
  public AssistedJobCategoryCall get() {
    return new AssistedJobCategoryCall();
  }

  public static AssistedJobCategoryCall_Factory create() {
    return INSTANCE;
  }

  public static AssistedJobCategoryCall newAssistedJobCategoryCall() {
    return new AssistedJobCategoryCall();
  }
}
