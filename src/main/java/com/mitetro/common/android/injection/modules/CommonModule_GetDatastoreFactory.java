/*
 * Dagger provider for the main datastore, read anew from the module on every get() call rather
 * than cached in this factory.
 */
package com.mitetro.common.android.injection.modules;

import com.stonecraft.datastore.Datastore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetDatastoreFactory implements Provider<Datastore> {
  private final CommonModule module;

  public CommonModule_GetDatastoreFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public Datastore get() {
    return proxyGetDatastore(module);
  }

  public static CommonModule_GetDatastoreFactory create(CommonModule module) {
    return new CommonModule_GetDatastoreFactory(module);
  }

  /**
   * If the app binder's main datastore is null at injection time, this throws NullPointerException
   * instead of handing on null.
   */
  public static Datastore proxyGetDatastore(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.getDatastore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
