/*
 * Provider for GetLeadInviteNotifications that constructs a new instance with its no-argument
 * constructor on each get(); create() returns one static factory, since it holds no state.
 */
package com.mitetro.common.android.services.networking.preferencecentre;

import javax.inject.Provider;

public final class GetLeadInviteNotifications_Factory implements Provider<GetLeadInviteNotifications> {
  private static final GetLeadInviteNotifications_Factory INSTANCE =
      new GetLeadInviteNotifications_Factory();

  @Override
  public GetLeadInviteNotifications get() {
    return newGetLeadInviteNotifications();
  }

  public static GetLeadInviteNotifications_Factory create() {
    return INSTANCE;
  }

  public static GetLeadInviteNotifications newGetLeadInviteNotifications() {
    return new GetLeadInviteNotifications();
  }
}
