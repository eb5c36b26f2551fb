/*
 * Supplies GetVerifyPinAPICall objects through one shared stateless factory: create() always
 * returns the same INSTANCE, while each get() builds a new call.
 */
package com.mitetro.consumer.android.ui.passwordlesslogin;

import javax.inject.Provider;

public final class GetVerifyPinAPICall_Factory implements Provider {
  private static final GetVerifyPinAPICall_Factory INSTANCE = new GetVerifyPinAPICall_Factory();

  @Override
  public GetVerifyPinAPICall get() {
    return newGetVerifyPinAPICall();
  }

  public static GetVerifyPinAPICall_Factory create() {
    return INSTANCE;
  }

  public static GetVerifyPinAPICall newGetVerifyPinAPICall() {
    return new GetVerifyPinAPICall();
  }
}
