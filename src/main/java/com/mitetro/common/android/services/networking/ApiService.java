/*
 * Runs one REST request described by an ApiCall and passes the outcome to an ApiResponseProcessor.
 * execute builds a new Retrofit from the processor's deserializers and the call's base URL, runs
 * the request synchronously, and sets the call's status to RUNNING, then FAILED or COMPLETED. The
 * Single wrappers delay that blocking execute until subscription and map disposal to cancel, which
 * aborts the request in flight. Authenticated calls are not sent while no user is logged in.
 */
package com.mitetro.common.android.services.networking;

import com.google.gson.Gson;
import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.utils.ParsingUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Use the RESTful inteface for API communication.
 * The theory is for each API call, a new @{@link ApiService} class should be created of different generic parameters.
 *
 * @param <T> is the @{@link ApiCall} provider object.
 * @param <R> @{@link ApiResponseProcessor} Callback for response processing
 */
public class ApiService<T extends ApiCall, R extends ApiResponseProcessor> {
    public static final int MAX_PARALLEL_REQUESTS = 3;
    public static final int TIMEOUT_CONNECT = 30;            // The connect timeout
    public static final int TIMEOUT_READ = 60;               // The read timeout
    private static final boolean LOG_REQUEST = true;         // Should we parse and log the outgoing json
    private static final boolean LOG_RESPONSE = true;        // Should we parse and log the incoming json.
    private static final boolean LOG_RESPONSE_HEADERS = false;// Should we parse and log the incoming json headers.


    /**
     * Both fields are set by the constructor and may be overwritten later by
     * ApiService_MembersInjector, so the instances in use are the ones assigned last.
     */
    @Inject T myApiCall;
    @Inject R myApiResponse;
    /**
     * Holds the request in flight; execute writes it and cancel reads it from other threads, and
     * volatile makes sure cancel sees the latest value.
     */
    private volatile Call myNetworkCall;

    public ApiService(T apiCall, R apiResponse) {
        myApiCall = apiCall;
        myApiResponse = apiResponse;
    }

    public T getApiCall() {
        return myApiCall;
    }

    public R getApiResponse() {
        return myApiResponse;
    }

    public  <S> Single<ModelBase<S>> executeWithModelbaseObservable(Class<S> responseClass) {

        // The login check runs when the Single is created, not at subscription, so a Single built
        // while logged out never emits, even after a later login.
        if (myApiCall.isAuthenticatedCall() && !UserAccountMgr.getInstance().isUserLoggedIn()) {
            return Single.never();
        }

        return Single.create(new SingleOnSubscribe<ModelBase<S>>() {
            @Override
            public void subscribe(SingleEmitter<ModelBase<S>> emitter) throws Exception {
                try {
                    // execute() blocks the subscribing thread, and the cancellable is registered
                    // before it starts.
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            ApiService.this.cancel();
                        }
                    });
                    ModelBase<S> response = execute();
                    emitter.onSuccess(response);
                } catch (Throwable throwable) {
                    // Once the emitter is disposed, the error is dropped because it can no longer
                    // be delivered, for example an IOException from cancel aborting execute;
                    // otherwise it is rethrown so Single.create passes it to onError.
                    if (!emitter.isDisposed()) {
                        throw throwable;
                    }
                }
            }
        });
    }

    public <S> Single<S> executeWithObservable(Class<S> responseClass) {

        if (myApiCall.isAuthenticatedCall() && !UserAccountMgr.getInstance().isUserLoggedIn()) {
            return Single.never();
        }

        return Single.create(new SingleOnSubscribe<S>() {
            @Override
            public void subscribe(SingleEmitter<S> emitter) throws Exception {
                try {
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            ApiService.this.cancel();
                        }
                    });
                    S response = execute();
                    emitter.onSuccess(response);
                } catch (Throwable throwable) {
                    if (!emitter.isDisposed()) {
                        throw throwable;
                    }
                }
            }
        });
    }

    /**
     * Blocks until the server answers. The body is cast to whatever S the caller expects, so a
     * mismatch shows up as a ClassCastException where the result is assigned.
     */
    public <S> S execute() throws IOException, HttpException {

        if (myApiCall.isAuthenticatedCall() && !UserAccountMgr.getInstance().isUserLoggedIn()) {
            return null;
        }

        myApiCall.setStatus(ApiCall.Status.RUNNING);
        Retrofit retrofit = getRetrofit();

        myNetworkCall = myApiCall.createApiCall(retrofit);
        Response response;
        try {
            response = myNetworkCall.execute();
        } catch (IOException e) {
            myApiCall.setStatus(ApiCall.Status.FAILED);
            myNetworkCall = null;
            throw e;
        }

        // Only codes 200 through 226 count as success: 204 passes, while 302 or 404 become an
        // HttpException that the processor sees through onProcessFailedResponse before it is
        // thrown.
        if (response.code() < 200 || response.code() > 226) {
            HttpException exception =  new HttpException(response);
            myApiCall.setStatus(ApiCall.Status.FAILED);
            myApiResponse.onProcessFailedResponse(myApiCall, exception, response);
            myNetworkCall = null;
            throw exception;

        } else {

            S data = (S) response.body();

            if (data instanceof ModelBase) {
                ((ModelBase) data).setDataSetFromService(true);
            }

            // The processor runs before the status turns COMPLETED, so during onProcessResponse
            // the call still reports RUNNING.
            myApiResponse.onProcessResponse(myApiCall, response, data);
            myApiCall.setStatus(ApiCall.Status.COMPLETED);
            myNetworkCall = null;
            return data;
        }
    }

    public void cancel() {
        // The volatile field is read once into a local, so execute clearing it to null between the
        // check and the cancel call cannot cause a NullPointerException.
        Call networkCall = myNetworkCall;
        if(networkCall != null) {
            networkCall.cancel();
        }
    }

    protected Retrofit getRetrofit(){

        // A new Retrofit is built for each request because its converter depends on this call's
        // deserializers, which default to null in ApiResponseProcessor, and on the call's base
        // URL.
        Retrofit.Builder builder = HipApplication.getAppContext().getAppServicesComponent().createRetrofitBuilder();

        Gson stdParser = ParsingUtils.getStdGsonParser(getApiResponse().getDeserializers(myApiCall));

        builder.baseUrl(myApiCall.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(stdParser));

        return builder.build();
    }
}
