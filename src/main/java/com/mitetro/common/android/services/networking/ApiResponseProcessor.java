package com.mitetro.common.android.services.networking;

import com.google.gson.JsonDeserializer;

import retrofit2.Response;

/**
 * These are hooks that ApiService calls around each request. The defaults do nothing, so
 * subclasses override only the hooks they need.
 */
public abstract class ApiResponseProcessor<T extends ApiCall, R> {

    /**
     * A public no-arg constructor lets subclasses and factories such as VoidResponse_Factory
     * create instances directly.
     */
    public ApiResponseProcessor(){}

    /**
     * This provides you the opportunity to define <b>GSON Deserializers</b>.
     * This will define which json fields in the service response to match
     * to corresponding java fields. This can be null if you so desire.
     *
     * @return pre-defined custom Deserializer field configurations
     */
    public JsonDeserializer[] getDeserializers(T request) {
        // Null means no custom deserializers. ApiService passes this array to
        // ParsingUtils.getStdGsonParser whenever it builds a Retrofit instance.
        return null;
    }


    /**
     * After a succesfull execution. This will give you the opportunity to
     * do any post processing you need on the response.
     *
     * Note: the annonymous objects containes the parsed object
     * you should cast this to the proper model base or whatever
     * it is you are expecting.
     *
     * @param request. The object containing most of the information about the request. i.e the
     * @param response. The full response object including things like HTTP status codes, message
     *                  bits, etc.
     * @param data. The data object returned from the Retrofit service interface execution.
     */
    public void onProcessResponse(T request, Response response, R data) {}


    /**
     * After the failed execution. This will give you the opportunity to programtically
     * deal with the fallout or overide the exception given to you.
     * <b>NOTE</b> If this tread is throwing a new exception rather then the one given to you,
     * this <b>MUST</b> throw an exception. Be happy.
     *
     * @param request. The object containing most of the information about the request. i.e the
     * @param throwable. The exception thrown from the RESTful API.
     *
     */
    public void onProcessFailedResponse(T request, Throwable throwable, Response response) {}
}
