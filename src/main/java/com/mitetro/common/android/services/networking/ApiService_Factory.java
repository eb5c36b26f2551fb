/*
 * Builds ApiService objects, either from a provider of calls and a provider of response
 * processors, or from given instances through newApiService.
 */
package com.mitetro.common.android.services.networking;

import javax.inject.Provider;

public final class ApiService_Factory<T extends ApiCall, R extends ApiResponseProcessor> implements Provider {
    private final Provider<T> myApiCallAndApiCallProvider;
    private final Provider<R> myApiResponseAndApiResponseProvider;

    public ApiService_Factory(Provider<T> provider, Provider<R> provider2) {
        myApiCallAndApiCallProvider = provider;
        myApiResponseAndApiResponseProvider = provider2;
    }

    public ApiService<T, R> get() {
        // Each get asks both providers twice, once for the constructor and again for member
        // injection. The second values overwrite the first, so when the providers return new
        // objects, the service keeps the second pair.
        ApiService<T, R> apiService = new ApiService<>(myApiCallAndApiCallProvider.get(), myApiResponseAndApiResponseProvider.get());
        ApiService_MembersInjector.injectMyApiCall(apiService, myApiCallAndApiCallProvider.get());
        ApiService_MembersInjector.injectMyApiResponse(apiService, myApiResponseAndApiResponseProvider.get());
        return apiService;
    }

    public static <T extends ApiCall, R extends ApiResponseProcessor> ApiService_Factory<T, R> create(Provider<T> provider, Provider<R> provider2) {
        return new ApiService_Factory<>(provider, provider2);
    }

    /**
     * Member injection is skipped here, so the given instances stay in place.
     */
    public static <T extends ApiCall, R extends ApiResponseProcessor> ApiService<T, R> newApiService(T apiCall, R apiResponseProcessor) {
        return new ApiService<>(apiCall, apiResponseProcessor);
    }
}
