/*
 * Hands out GetVerifiedContactDetailsCall instances through the Provider interface. The factory
 * holds no state, so create() returns one static instance, while get() and
 * newGetVerifiedContactDetailsCall() construct a fresh call each time.
 */
package com.mitetro.consumer.android.services.networking.phoneverification;

import javax.inject.Provider;

public final class GetVerifiedContactDetailsCall_Factory implements Provider<GetVerifiedContactDetailsCall> {
  private static final GetVerifiedContactDetailsCall_Factory INSTANCE = new GetVerifiedContactDetailsCall_Factory();

  @Override
  public GetVerifiedContactDetailsCall get() {
    return new GetVerifiedContactDetailsCall();
  }

  public static GetVerifiedContactDetailsCall_Factory create() {
    return INSTANCE;
  }

  public static GetVerifiedContactDetailsCall newGetVerifiedContactDetailsCall() {
    return new GetVerifiedContactDetailsCall();
  }
}
