/*
 * Provider for MessageSyncManager. One shared factory instance is kept, while get and
 * newMessageSyncManager both construct a fresh manager on every call, with nothing cached.
 */
package com.mitetro.common.android.services.messagecentre;

import javax.inject.Provider;

public final class MessageSyncManager_Factory implements Provider<MessageSyncManager> {
  private static final MessageSyncManager_Factory INSTANCE = new MessageSyncManager_Factory();

  @Override
  public MessageSyncManager get() {
    return new MessageSyncManager();
  }

  public static MessageSyncManager_Factory create() {
    return INSTANCE;
  }

  public static MessageSyncManager newMessageSyncManager() {
    return new MessageSyncManager();
  }
}
