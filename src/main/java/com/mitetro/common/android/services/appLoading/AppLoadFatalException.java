package com.mitetro.common.android.services.appLoading;

/**
 * A type of {@see AppLoadException} that indicates if such an exception is thrown,
 * the remaining loaders should not be run.
 */
public class AppLoadFatalException extends AppLoadException {

    public AppLoadFatalException(String msg) {
        super(msg);
    }

    public AppLoadFatalException(String msg, Throwable cause) {
        super(msg, cause);
    }

    @Override
    public String toString() {
        // Same format as the parent; only the type differs, and LoaderController stops all
        // remaining loaders when it sees this type.
        return getMessage() + " [" + getCause() + "]";
    }
}
