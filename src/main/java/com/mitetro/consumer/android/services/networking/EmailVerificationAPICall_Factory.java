/*
 * Provides EmailVerificationAPICall objects for injection: get and newEmailVerificationAPICall
 * each return a new call, and create always returns the same static factory.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class EmailVerificationAPICall_Factory implements Provider<EmailVerificationAPICall> {
  private static final EmailVerificationAPICall_Factory INSTANCE =
      new EmailVerificationAPICall_Factory();

  @Override
  public EmailVerificationAPICall get() {
    return new EmailVerificationAPICall();
  }

  public static EmailVerificationAPICall_Factory create() {
    return INSTANCE;
  }

  public static EmailVerificationAPICall newEmailVerificationAPICall() {
    return new EmailVerificationAPICall();
  }
}
