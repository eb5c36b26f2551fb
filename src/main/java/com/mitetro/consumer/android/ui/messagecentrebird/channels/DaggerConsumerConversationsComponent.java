/*
 * Injection component whose only binding returns a new ConsumerConversationsViewModel on every
 * request. builder().build() and create() both produce the same empty component. The builder
 * accepts a CommonModule but only null-checks it and then ignores it.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.channels;

import com.mitetro.common.android.injection.modules.CommonModule;

import dagger.internal.Preconditions;

@SuppressWarnings("rawtypes")
public final class DaggerConsumerConversationsComponent implements ConsumerConversationsComponent {
  private DaggerConsumerConversationsComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static ConsumerConversationsComponent create() {
    // Equivalent to builder().build(), since the builder holds no configuration.
    return new Builder().build();
  }

  @Override
  public ConsumerConversationsViewModel getConsumerConversationsViewModel() {
    return new ConsumerConversationsViewModel();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      // A null module throws here; any other module is discarded, and build() ignores it.
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    public ConsumerConversationsComponent build() {
      return new DaggerConsumerConversationsComponent();
    }
  }
}
