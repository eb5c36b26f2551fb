/*
 * Dagger provider for LoginNotifier; each get() calls the module's provideLoginNotifier, which
 * constructs a new notifier, so separate requests get separate notifiers.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.LoginNotifier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideLoginNotifierFactory implements Provider<LoginNotifier> {
  private final ServicesModule module;

  public ServicesModule_ProvideLoginNotifierFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public LoginNotifier get() {
    return proxyProvideLoginNotifier(module);
  }

  public static ServicesModule_ProvideLoginNotifierFactory create(ServicesModule module) {
    return new ServicesModule_ProvideLoginNotifierFactory(module);
  }

  /**
   * Static route to the same binding given only a module; a null result throws
   * NullPointerException rather than reaching the injected field.
   */
  public static LoginNotifier proxyProvideLoginNotifier(ServicesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginNotifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
