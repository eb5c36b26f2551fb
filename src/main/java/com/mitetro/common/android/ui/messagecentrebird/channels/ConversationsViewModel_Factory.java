/*
 * Supplies ConversationsViewModel instances through the javax.inject Provider interface. The
 * factory is a stateless shared singleton returned by create, and every get builds a new view
 * model with no dependencies.
 */
package com.mitetro.common.android.ui.messagecentrebird.channels;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationsViewModel_Factory implements Provider<ConversationsViewModel> {
  private static final ConversationsViewModel_Factory INSTANCE = new ConversationsViewModel_Factory();

  @Override
  public ConversationsViewModel get() {
    return newConversationsViewModel();
  }

  public static ConversationsViewModel_Factory create() {
    return INSTANCE;
  }

  public static ConversationsViewModel newConversationsViewModel() {
    return new ConversationsViewModel();
  }
}
