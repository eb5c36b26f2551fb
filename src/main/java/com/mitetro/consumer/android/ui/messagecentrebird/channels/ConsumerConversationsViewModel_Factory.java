/*
 * Supplies ConsumerConversationsViewModel instances that need no dependencies. get() and the
 * static newConsumerConversationsViewModel() build a new view model on every call, and create()
 * always returns the same single factory object.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ConsumerConversationsViewModel_Factory implements Provider<ConsumerConversationsViewModel> {
  /**
   * A single shared instance is enough because the factory holds no state.
   */
  private static final ConsumerConversationsViewModel_Factory INSTANCE = new ConsumerConversationsViewModel_Factory();

  @Override
  public ConsumerConversationsViewModel get() {
    return new ConsumerConversationsViewModel();
  }

  public static ConsumerConversationsViewModel_Factory create() {
    return INSTANCE;
  }

  public static ConsumerConversationsViewModel newConsumerConversationsViewModel() {
    return new ConsumerConversationsViewModel();
  }
}
