package com.mitetro.common.android.services.networking;

/**
 * Custom callback interfaces to be used with @{@link com.mitetro.common.android.services.networking.callers.ObserverApiCaller}
 * Use when you want to know when the API is done doing it's job. Seperated by default in to API start, onComplete
 * onFinished and onError.
 *
 * @param <T> the data set type for the run processor. Often this data set is reserved in the {@link #onCallComplete} method.
 */
public interface ApiObserver<T> {
    /**
     * Called right before the Rest API is accessed
     */
    void onCallStart();

    /**
     * Called after the API has completed it's job and output data could be processed.
     *
     * @param dataSet a tailored data set to the processed response. This can be ITEM, PAGED, SECTIONED or MODELBASE data
     *                types.
     */
    void onCallComplete(T dataSet);

    /**
     * Called always after the API completes. This will be called even if {@link io.reactivex.Observer#onError(Throwable)} is thrown.
     */
    void onCallFinished();

    /**
     * Thrown when @{@link retrofit2.HttpException} is thrown in the base Retrofit 2 library.
     *
     * @param throwable containing the failed HttpException response thrown by {@link com.mitetro.common.android.services.networking.ApiCall#createApiCall(retrofit2.Retrofit)}
     */
    void onError(Throwable throwable);
}
