/*
 * Dagger provider for MessageSyncManager; the module method constructs a new manager, so each
 * get() on this provider yields a distinct instance.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.messagecentre.MessageSyncManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetMessageSyncManagerFactory implements Provider<MessageSyncManager> {
  private final CommonModule module;

  public CommonModule_GetMessageSyncManagerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public MessageSyncManager get() {
    return proxyGetMessageSyncManager(module);
  }

  public static CommonModule_GetMessageSyncManagerFactory create(CommonModule module) {
    return new CommonModule_GetMessageSyncManagerFactory(module);
  }

  /**
   * Static entry point used by get(); it wraps the module call in Dagger's non-null check, so a
   * null manager fails at injection rather than at first use.
   */
  public static MessageSyncManager proxyGetMessageSyncManager(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.getMessageSyncManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
