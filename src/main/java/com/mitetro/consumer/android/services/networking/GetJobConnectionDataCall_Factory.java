/*
 * Supplies GetJobConnectionDataCall objects for injection: get and newGetJobConnectionDataCall
 * each create a new call, while create hands back the single shared factory in INSTANCE.
 */
package com.mitetro.consumer.android.services.networking;

import javax.inject.Provider;

public final class GetJobConnectionDataCall_Factory implements Provider<GetJobConnectionDataCall> {
  private static final GetJobConnectionDataCall_Factory INSTANCE =
      new GetJobConnectionDataCall_Factory();

  @Override
  public GetJobConnectionDataCall get() {
    return new GetJobConnectionDataCall();
  }

  public static GetJobConnectionDataCall_Factory create() {
    return INSTANCE;
  }

  public static GetJobConnectionDataCall newGetJobConnectionDataCall() {
    return new GetJobConnectionDataCall();
  }
}
