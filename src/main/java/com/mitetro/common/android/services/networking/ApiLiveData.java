package com.mitetro.common.android.services.networking;

import androidx.lifecycle.LiveData;

import com.mitetro.common.android.pojo.ModelBase;

/**
 * Lifecycle aware object that provides mechanisms to respond to api state changes through it's observable state.
 */
@Deprecated
public class ApiLiveData<T, P> extends LiveData<ModelBase<T>> {

    /**
     * The api call associated with this live data object.  The api call will be required to fufill
     * to perform the operation and return state.
     */
    private ApiCall myApiCall;

    /**
     * The throwable and payload are plain fields, not part of the LiveData value. Changing them
     * notifies no observer.
     */
    private Throwable myThrowable;
    private P myPayload;

    /**
     * Gets the state of the current API call.
     *
     * Often accessed in concert with the lifecycle methods to determine the state of the api.
     *
     * @return The state associated with the api call.
     * @throws IllegalStateException if the {@link ApiCall} has not been set before calling the method.
     */
    public ApiCall.Status getStatus() {
        // Status comes from the ApiCall, so setApiCall must be called before any status query.
        if (myApiCall == null) {
            throw new IllegalStateException("The Api call has not been set on this live data object. The Api call should be set before using this object");
        }

        return myApiCall.getStatus();
    }

    /**
     * Gets the api call associated with this live data object.
     *
     * @return The associated api call; the this will only be set once {@link #setApiCall(ApiCall)} has been called.
     */
    public ApiCall getApiCall() {
        return myApiCall;
    }

    /**
     * Sets the api call for this owning live data object.
     *
     * @param apiCall The associated api call.
     */
    public void setApiCall(ApiCall apiCall) {
        myApiCall = apiCall;
    }

    /**
     * Gets the throwable associated with the Api call.
     *
     * @return The throwable; null if no throwable has been associated with any exception.
     */
    public Throwable getThrowable() {
        return myThrowable;
    }

    /**
     * Sets the throwable associated with the failure of the api call.
     *
     * @param throwable The throwable; null if no throwable has been associated with any exception.
     */
    public void setThrowable(Throwable throwable) {
        this.myThrowable = throwable;
    }

    /**
     * The payload is only stored for callers to read back; this class never uses it.
     */
    public P getPayload() {
        return myPayload;
    }

    public void setPayload(P payload) {
        this.myPayload = payload;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postValue(ModelBase<T> value) {
        // These overrides only delegate to LiveData, raising the setters to public. postValue may
        // be called from any thread, setValue only from the main thread.
        super.postValue(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValue(ModelBase<T> value) {
        super.setValue(value);
    }
}
