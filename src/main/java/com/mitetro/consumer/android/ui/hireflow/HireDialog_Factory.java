/*
 * Stateless provider of HireDialog: create always returns one shared factory, while get and
 * newHireDialog each return a new dialog.
 */
package com.mitetro.consumer.android.ui.hireflow;

import javax.inject.Provider;

public final class HireDialog_Factory implements Provider<HireDialog> {
  private static final HireDialog_Factory INSTANCE = new HireDialog_Factory();

  @Override
  public HireDialog get() {
    return new HireDialog();
  }

  public static HireDialog_Factory create() {
    return INSTANCE;
  }

  public static HireDialog newHireDialog() {
    return new HireDialog();
  }
}
