/*
 * Supplies PutSendVerificationOtpCall instances through Provider. create() reuses one static
 * factory, while get() and newPutSendVerificationOtpCall() allocate a separate call on each
 * invocation.
 */
package com.mitetro.consumer.android.services.networking.phoneverification;

import javax.inject.Provider;

public final class PutSendVerificationOtpCall_Factory implements Provider<PutSendVerificationOtpCall> {
  private static final PutSendVerificationOtpCall_Factory INSTANCE = new PutSendVerificationOtpCall_Factory();

  @Override
  public PutSendVerificationOtpCall get() {
    return new PutSendVerificationOtpCall();
  }

  public static PutSendVerificationOtpCall_Factory create() {
    return INSTANCE;
  }

  public static PutSendVerificationOtpCall newPutSendVerificationOtpCall() {
    return new PutSendVerificationOtpCall();
  }
}
