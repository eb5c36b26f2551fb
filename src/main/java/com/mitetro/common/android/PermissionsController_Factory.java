/*
 * Builds PermissionsController instances from a HipApplication supplied by an injected provider.
 * create wraps the provider, and each get call fetches the application and builds a new controller
 * through newPermissionsController, so no instance is reused between calls.
 */
package com.mitetro.common.android;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionsController_Factory implements Provider {
  private final Provider<HipApplication> applicationProvider;

  public PermissionsController_Factory(Provider<HipApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionsController get() {
    return newPermissionsController(applicationProvider.get());
  }

  public static PermissionsController_Factory create(
      Provider<HipApplication> applicationProvider) {
    return new PermissionsController_Factory(applicationProvider);
  }

  public static PermissionsController newPermissionsController(HipApplication application) {
    return new PermissionsController(application);
  }
}
