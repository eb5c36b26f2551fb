package com.mitetro.common.android.services.appLoading;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A base class for the application loading framework that allows background loading of an applications data
 */
public abstract class AppLoader {
    private static final int MESSAGE_START = 0;
    private static final int MESSAGE_PROGRESS = 1;
    private static final int MESSAGE_END = 2;

    public static final String BUNDLE_KEY_MESSAGE = "MESSAGE";

    private int myLoaderId;
    private boolean myHasLoaderRun;

    private Handler myHandler;
    /**
     * Runs on the main looper, so listener callbacks for start, progress and end arrive on the
     * main thread whatever thread runs load(). The listener is read when the message is handled,
     * not when it was posted.
     */
    private Handler.Callback myHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            synchronized (myListenerLock) {
                if (myListener != null) {
                    switch (msg.what) {
                        case MESSAGE_START:
                            myListener.onLoaderStart(myLoaderId);
                            break;
                        case MESSAGE_PROGRESS:
                            myListener.onLoaderProgress(myLoaderId, msg.getData());
                            break;
                        case MESSAGE_END:
                            myListener.onLoaderComplete(myLoaderId);
                            // After completion the listener is dropped, so it receives at most one
                            // onLoaderComplete and nothing after it.
                            myListener = null;
                            break;
                        default:
                            break;

                    }
                }
            }

            // Returning true marks the message as handled.
            return true;
        }
    };

    private volatile LoaderListener myListener;
    private final Object myListenerLock = new Object();

    public AppLoader(int theLoaderId) {
        myLoaderId = theLoaderId;
        myHandler = new Handler(Looper.getMainLooper(), myHandlerCallback);
    }

    public boolean hasLoaderRun() {
        return myHasLoaderRun;
    }

    /**
     * Initiates the load procedure for this {@see AppLoader}. This is the entry point that
     * initialises all data.
     * @param theContext The application context from which this {@see AppLoader} should operate
     * @throws AppLoadException Thrown if this {@see AppLoader} encounters an error
     */
    public void initialiseLoad(Context theContext) throws AppLoadException {
        try {
            // A loader runs once until resetLoader() is called.
            if (myHasLoaderRun) {
                throw new AppLoadException("The AppLoader with id " + myLoaderId + " has already been run." +
                        " It needs to be reset if it needs to be run again.");
            }

            myHandler.sendEmptyMessage(MESSAGE_START);
            load(theContext);
            // Set only after load() returns normally, so a loader that failed can be run again
            // without a reset. A failure posts no end message.
            myHasLoaderRun = true;
            myHandler.sendEmptyMessage(MESSAGE_END);
        }
        catch (AppLoadException e) {
            synchronized(myListenerLock) {
                // If there is no listener registered, this error wont be
                // handed to anyone, so throw it.
                if (myListener == null) {
                    throw e;
                }

                // This call runs on the loading thread, not through the handler. A non-fatal error
                // that reaches a listener goes no further; a fatal one is also rethrown.
                myListener.onLoadFailed(myLoaderId, e);
                if (e instanceof AppLoadFatalException) {
                    throw e;
                }
            }
        }
    }

    /**
     * Marks this {@see AppLoader} as not yet run so that it can be run again
     */
    public void resetLoader() {
        myHasLoaderRun = false;
    }

    /**
     * Sets a {@see LoaderListener} to listen to event occurring in this loader
     * @param theListener The {@see LoaderListener} to register
     */
    public void setListener(LoaderListener theListener) {
        synchronized(myListenerLock) {
            myListener = theListener;
        }
    }

    /**
     * Gets the ID of the loader
     * @return the loader id
     */
    public int getLoaderId() {
        return myLoaderId;
    }

    /**
     * Publishes the progress that has occurred in the loader to the registered
     * {@see LoaderListener}
     * @param theBundle the progress data
     */
    protected void publishProgress(Bundle theBundle) {
        // Delivered later on the main thread as onLoaderProgress with the same loader id.
        Message aMsg = new Message();
        aMsg.what = MESSAGE_PROGRESS;
        aMsg.setData(theBundle);
        myHandler.sendMessage(aMsg);
    }

    /**
     * The actual load method that needs to be implemented by the derived
     * class.
     * @param theContext The application context that has called this {@see AppLoader}
     * @throws AppLoadException
     */
    protected abstract void load(Context theContext) throws AppLoadException;
}
