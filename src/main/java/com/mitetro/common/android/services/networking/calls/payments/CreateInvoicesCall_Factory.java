/*
 * Supplies new CreateInvoicesCall objects through javax.inject Provider; create() returns a single
 * shared stateless factory, and get() delegates to newCreateInvoicesCall().
 */
package com.mitetro.common.android.services.networking.calls.payments;

import javax.inject.Provider;

public final class CreateInvoicesCall_Factory implements Provider<CreateInvoicesCall> {
  private static final CreateInvoicesCall_Factory INSTANCE = new CreateInvoicesCall_Factory();

  @Override
  public CreateInvoicesCall get() {
    return newCreateInvoicesCall();
  }

  public static CreateInvoicesCall_Factory create() {
    return INSTANCE;
  }

  public static CreateInvoicesCall newCreateInvoicesCall() {
    return new CreateInvoicesCall();
  }
}
