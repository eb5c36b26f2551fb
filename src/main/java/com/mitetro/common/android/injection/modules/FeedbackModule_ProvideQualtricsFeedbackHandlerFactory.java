/*
 * Dagger provider for the feedback handler interface; each get() returns whatever the module's
 * provideQualtricsFeedbackHandler yields, null-checked.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.ui.feedback.IQualtricsFeedbackHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvideQualtricsFeedbackHandlerFactory implements Provider<IQualtricsFeedbackHandler> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideQualtricsFeedbackHandlerFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public IQualtricsFeedbackHandler get() {
    return proxyProvideQualtricsFeedbackHandler(module);
  }

  public static FeedbackModule_ProvideQualtricsFeedbackHandlerFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideQualtricsFeedbackHandlerFactory(module);
  }

  /**
   * Callers see only the IQualtricsFeedbackHandler interface, so the concrete handler is chosen by
   * the module, not here; a null throws NullPointerException.
   */
  public static IQualtricsFeedbackHandler proxyProvideQualtricsFeedbackHandler(
      FeedbackModule instance) {
    return Preconditions.checkNotNull(
        instance.provideQualtricsFeedbackHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
