/*
 * Supplies UpdateLeadInviteNotifications objects through javax.inject Provider; get() delegates to
 * the static newUpdateLeadInviteNotifications(), which builds a new instance each call, and
 * create() always returns INSTANCE.
 */
package com.mitetro.common.android.services.networking.preferencecentre;

import javax.inject.Provider;

public final class UpdateLeadInviteNotifications_Factory implements Provider<UpdateLeadInviteNotifications> {
  private static final UpdateLeadInviteNotifications_Factory INSTANCE =
      new UpdateLeadInviteNotifications_Factory();

  @Override
  public UpdateLeadInviteNotifications get() {
    return newUpdateLeadInviteNotifications();
  }

  public static UpdateLeadInviteNotifications_Factory create() {
    return INSTANCE;
  }

  public static UpdateLeadInviteNotifications newUpdateLeadInviteNotifications() {
    return new UpdateLeadInviteNotifications();
  }
}
