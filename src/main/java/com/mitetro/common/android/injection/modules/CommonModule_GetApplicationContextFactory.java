/*
 * Dagger provider for the application object: get() calls getApplicationContext on the module
 * instance held since construction and returns that result.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.HipApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetApplicationContextFactory implements Provider<HipApplication> {
  private final CommonModule module;

  public CommonModule_GetApplicationContextFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public HipApplication get() {
    return proxyGetApplicationContext(module);
  }

  public static CommonModule_GetApplicationContextFactory create(CommonModule module) {
    return new CommonModule_GetApplicationContextFactory(module);
  }

  /**
   * Shared by get() and by any caller holding only a module; a null from the module throws
   * NullPointerException with the message below instead of injecting null.
   */
  public static HipApplication proxyGetApplicationContext(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.getApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
