/*
 * Provides PostRequestOtpCall objects; create() hands back the single stateless factory, and get()
 * or newPostRequestOtpCall() each return a new call.
 */
package com.mitetro.consumer.android.services.networking.phoneverification;

import javax.inject.Provider;

public final class PostRequestOtpCall_Factory implements Provider<PostRequestOtpCall> {
  private static final PostRequestOtpCall_Factory INSTANCE = new PostRequestOtpCall_Factory();

  @Override
  public PostRequestOtpCall get() {
    return new PostRequestOtpCall();
  }

  public static PostRequestOtpCall_Factory create() {
    return INSTANCE;
  }

  public static PostRequestOtpCall newPostRequestOtpCall() {
    return new PostRequestOtpCall();
  }
}
