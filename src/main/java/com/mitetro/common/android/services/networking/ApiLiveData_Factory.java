/*
 * Supplies ApiLiveData objects for injection: get and newApiLiveData build a new one on each call,
 * while create returns one shared factory.
 */
package com.mitetro.common.android.services.networking;

import javax.inject.Provider;

public final class ApiLiveData_Factory<T, P> implements Provider {
    private static final ApiLiveData_Factory INSTANCE = new ApiLiveData_Factory();

    public ApiLiveData<T, P> get() {
        return new ApiLiveData();
    }

    public static <T, P> ApiLiveData_Factory<T, P> create() {
        return INSTANCE;
    }

    public static <T, P> ApiLiveData<T, P> newApiLiveData() {
        return new ApiLiveData();
    }
}
