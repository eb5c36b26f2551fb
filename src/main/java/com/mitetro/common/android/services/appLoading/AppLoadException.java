package com.mitetro.common.android.services.appLoading;

/**
 * Thrown when a {@link com.mitetro.common.android.services.appLoading.AppLoader AppLoader}
 * encounters an error when initialising the load.
 */
public class AppLoadException extends Exception {
    public AppLoadException(String msg) {
        super(msg);
    }

    public AppLoadException(String msg, Throwable cause) {
        super(msg, cause);
    }

    @Override
    public String toString() {
        // With no cause the text ends in " [null]".
        return getMessage() + " [" + getCause() + "]";
    }
}
