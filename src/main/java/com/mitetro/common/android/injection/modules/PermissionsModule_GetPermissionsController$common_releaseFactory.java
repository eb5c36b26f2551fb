/*
 * Dagger provider for PermissionsController; get() calls the module's
 * getPermissionsController$common_release through the static proxy and returns its non-null
 * result.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.PermissionsController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsModule_GetPermissionsController$common_releaseFactory implements Provider<PermissionsController> {
  private final PermissionsModule module;

  /**
   * Keeps the module instance for later get() calls; the factory does no work until get() is
   * invoked.
   */
  public PermissionsModule_GetPermissionsController$common_releaseFactory(
      PermissionsModule module) {
    this.module = module;
  }

  @Override
  public PermissionsController get() {
    return proxyGetPermissionsController$common_release(module);
  }

  public static PermissionsModule_GetPermissionsController$common_releaseFactory create(
      PermissionsModule module) {
    return new PermissionsModule_GetPermissionsController$common_releaseFactory(module);
  }

  /**
   * A null controller from the module throws NullPointerException with the message below.
   */
  public static PermissionsController proxyGetPermissionsController$common_release(
      PermissionsModule instance) {
    return Preconditions.checkNotNull(
        instance.getPermissionsController$common_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
