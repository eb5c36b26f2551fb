/*
 * Supplies EnsureChannelCall objects via javax.inject Provider; every get() builds a new call, and
 * create() returns the same stateless factory instance.
 */
package com.mitetro.common.android.services.networking.messagecentre;

import javax.inject.Provider;

public final class EnsureChannelCall_Factory implements Provider<EnsureChannelCall> {
  private static final EnsureChannelCall_Factory INSTANCE = new EnsureChannelCall_Factory();

  @Override
  public EnsureChannelCall get() {
    return newEnsureChannelCall();
  }

  public static EnsureChannelCall_Factory create() {
    return INSTANCE;
  }

  public static EnsureChannelCall newEnsureChannelCall() {
    return new EnsureChannelCall();
  }
}
