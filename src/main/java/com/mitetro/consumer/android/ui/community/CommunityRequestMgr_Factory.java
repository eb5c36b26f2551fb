/*
 * Supplies CommunityRequestMgr objects through the Provider interface. get() and
 * newCommunityRequestMgr() each build a fresh instance with no arguments, while create() always
 * hands back one shared factory.
 */
package com.mitetro.consumer.android.ui.community;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommunityRequestMgr_Factory implements Provider<CommunityRequestMgr> {
  private static final CommunityRequestMgr_Factory INSTANCE = new CommunityRequestMgr_Factory();

  @Override
  public CommunityRequestMgr get() {
    return newCommunityRequestMgr();
  }

  public static CommunityRequestMgr_Factory create() {
    return INSTANCE;
  }

  public static CommunityRequestMgr newCommunityRequestMgr() {
    return new CommunityRequestMgr();
  }
}
