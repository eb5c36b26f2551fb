/*
 * Provider for ApiLiveData2. A single untyped factory instance is cast to whatever T and P the
 * caller asks for. This works because the factory keeps no state, and every get builds a new
 * object.
 */
package com.mitetro.common.android.services.networking;

import javax.inject.Provider;

public final class ApiLiveData2_Factory<T, P> implements Provider<ApiLiveData2<T, P>> {
  private static final ApiLiveData2_Factory INSTANCE = new ApiLiveData2_Factory();

  @Override
  public ApiLiveData2<T, P> get() {
    return new ApiLiveData2<T, P>();
  }

  public static <T, P> ApiLiveData2_Factory<T, P> create() {
    return (ApiLiveData2_Factory<T, P>) INSTANCE;
  }

  public static <T, P> ApiLiveData2<T, P> newApiLiveData2() {
    return new ApiLiveData2<T, P>();
  }
}
