/*
 * Dagger provider for the current user, chaining two lookups: get() first asks the account-manager
 * provider for a manager, then passes it to the module's getUser and returns that user.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.AuthenticatedUser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_GetUserFactory implements Provider<AuthenticatedUser.User> {
  private final CommonModule module;

  /**
   * Resolved on every get(), so the user reflects the manager at injection time, not at factory
   * creation.
   */
  private final Provider<UserAccountMgr> userAccountMgrProvider;

  public CommonModule_GetUserFactory(
      CommonModule module, Provider<UserAccountMgr> userAccountMgrProvider) {
    this.module = module;
    this.userAccountMgrProvider = userAccountMgrProvider;
  }

  @Override
  public AuthenticatedUser.User get() {
    return proxyGetUser(module, userAccountMgrProvider.get());
  }

  public static CommonModule_GetUserFactory create(
      CommonModule module, Provider<UserAccountMgr> userAccountMgrProvider) {
    return new CommonModule_GetUserFactory(module, userAccountMgrProvider);
  }

  /**
   * A null from getUser throws NullPointerException, so injecting a User requires getUser to
   * return one at that moment.
   */
  public static AuthenticatedUser.User proxyGetUser(CommonModule instance, UserAccountMgr userAccountMgr) {
    return Preconditions.checkNotNull(
        instance.getUser(userAccountMgr),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
