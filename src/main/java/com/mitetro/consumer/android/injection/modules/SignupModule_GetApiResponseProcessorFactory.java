/*
 * Provides an ApiResponseProcessor by calling SignupModule.getApiResponseProcessor, which returns
 * a new LoginUserResponse. get() goes through the static proxy.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiResponseProcessor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignupModule_GetApiResponseProcessorFactory implements Provider<ApiResponseProcessor> {
  private final SignupModule module;

  public SignupModule_GetApiResponseProcessorFactory(SignupModule module) {
    this.module = module;
  }

  @Override
  public ApiResponseProcessor get() {
    return proxyGetApiResponseProcessor(module);
  }

  public static SignupModule_GetApiResponseProcessorFactory create(SignupModule module) {
    return new SignupModule_GetApiResponseProcessorFactory(module);
  }

  public static ApiResponseProcessor proxyGetApiResponseProcessor(SignupModule instance) {
    // A null from the module throws a NullPointerException here. With the module shown, each call
    // yields a fresh object, so nothing is shared between injections.
    return Preconditions.checkNotNull(
        instance.getApiResponseProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
