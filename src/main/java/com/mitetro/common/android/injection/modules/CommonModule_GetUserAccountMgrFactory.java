/*
 * Dagger provider for the account manager; get() delegates to the module, which returns the
 * class's own getInstance() result, so instance identity is decided there and not by this
 * provider.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.accounts.UserAccountMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetUserAccountMgrFactory implements Provider<UserAccountMgr> {
  private final CommonModule module;

  public CommonModule_GetUserAccountMgrFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public UserAccountMgr get() {
    return proxyGetUserAccountMgr(module);
  }

  public static CommonModule_GetUserAccountMgrFactory create(CommonModule module) {
    return new CommonModule_GetUserAccountMgrFactory(module);
  }

  /**
   * A null from getInstance() raises NullPointerException here rather than at the first use of the
   * injected field.
   */
  public static UserAccountMgr proxyGetUserAccountMgr(CommonModule instance) {
    return Preconditions.checkNotNull(
        instance.getUserAccountMgr(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
