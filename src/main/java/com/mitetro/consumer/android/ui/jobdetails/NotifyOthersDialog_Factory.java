/*
 * Provides NotifyOthersDialog instances for injection through one shared, stateless factory. Each
 * get builds a new dialog without arguments, so applyJobAssignment must be called before the
 * dialog's onCreate runs.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import javax.inject.Provider;

public final class NotifyOthersDialog_Factory implements Provider<NotifyOthersDialog> {
  private static final NotifyOthersDialog_Factory INSTANCE = new NotifyOthersDialog_Factory();

  @Override
  public NotifyOthersDialog get() {
    return newNotifyOthersDialog();
  }

  public static NotifyOthersDialog_Factory create() {
    return INSTANCE;
  }

  public static NotifyOthersDialog newNotifyOthersDialog() {
    return new NotifyOthersDialog();
  }
}
