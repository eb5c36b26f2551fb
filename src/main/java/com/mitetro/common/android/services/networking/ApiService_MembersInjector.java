/*
 * Assigns ApiService's two @Inject fields, myApiCall and myApiResponse, from providers. The static
 * inject methods write those package-level fields directly, and ApiService_Factory uses them too.
 */
package com.mitetro.common.android.services.networking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiService_MembersInjector<T extends ApiCall, R extends ApiResponseProcessor> implements MembersInjector<ApiService<T, R>> {
    private final Provider<T> myApiCallProvider;
    private final Provider<R> myApiResponseProvider;

    public ApiService_MembersInjector(Provider<T> provider, Provider<R> provider2) {
        myApiCallProvider = provider;
        myApiResponseProvider = provider2;
    }

    public static <T extends ApiCall, R extends ApiResponseProcessor> MembersInjector<ApiService<T, R>> create(Provider<T> provider, Provider<R> provider2) {
        return new ApiService_MembersInjector<>(provider, provider2);
    }

    /**
     * Asks each provider once per service and replaces whatever the constructor stored, so the
     * constructor's arguments last only until injection runs.
     */
    public void injectMembers(ApiService<T, R> apiService) {
        injectMyApiCall(apiService, myApiCallProvider.get());
        injectMyApiResponse(apiService, myApiResponseProvider.get());
    }

    /**
     * There is no null check, so a null argument simply clears the field.
     */
    public static <T extends ApiCall, R extends ApiResponseProcessor> void injectMyApiCall(ApiService<T, R> apiService, T apiCall) {
        apiService.myApiCall = apiCall;
    }

    public static <T extends ApiCall, R extends ApiResponseProcessor> void injectMyApiResponse(ApiService<T, R> apiService, R apiResponseProcessor) {
        apiService.myApiResponse = apiResponseProcessor;
    }
}
