/*
 * Groups AppLoader instances by priority and runs them one after another, either inside an
 * AsyncTask or on the caller's thread. High-priority loaders run first, then publishProgress
 * signals their end, then low-priority loaders run. While a loader runs it is held in
 * myLoaderInProgress and carries the shared LoaderListener, so a listener set mid-run reaches the
 * current loader. A fatal exception stops every remaining loader and is logged, while other
 * failures are logged and the sequence moves on.
 */
package com.mitetro.common.android.services.appLoading;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import com.mitetro.common.android.services.ErrorReportingMgr;

import java.util.ArrayList;
import java.util.List;

public class LoaderController {

    /**
     * The priority that will be assigned to an {@see AppLoader}
     */
    public enum Priority {
        HIGH, LOW
    }

    /**
     * Both callbacks receive this controller's myId, not a single loader's id.
     */
    public interface LoaderControllerListener {
        public void onHighPriorityLoadersComplete(int theLoaderId);
        public void onAppLoadComplete(int theLoaderId);
    }

    private int myId;
    private List<AppLoader> myHighPriorityLoaders;
    private List<AppLoader> myLowPriorityLoaders;
    /**
     * Maps each loader id to its loader, both to reject duplicate ids and to answer
     * isLoaderComplete.
     */
    private SparseArray<AppLoader> myUniqueNamedLoaders;
    private boolean myIsComplete;
    /**
     * Volatile because the loading thread writes it while listener setters may read it from
     * another thread.
     */
    private volatile AppLoader myLoaderInProgress;
    private volatile LoaderControllerListener myControllerListener;
    private volatile LoaderListener myLoaderListener;

    public LoaderController(int theId) {
        myId = theId;
        myHighPriorityLoaders = new ArrayList<AppLoader>();
        myLowPriorityLoaders = new ArrayList<AppLoader>();
        myUniqueNamedLoaders = new SparseArray<AppLoader>();
        myIsComplete = false;
    }

    public int getId() {
        return myId;
    }

    /**
     * Sets the {@see LoaderListener} that will receive callbacks for any
     * AppLoaders that might have been added to this LoaderController
     * @param theLoaderListener
     */
    public void setLoaderListener(LoaderListener theLoaderListener) {
        // Stored first so loaders started later pick it up in executeLoader, then attached to the
        // loader already running.
        myLoaderListener = theLoaderListener;

        if (myLoaderInProgress != null) {
            myLoaderInProgress.setListener(myLoaderListener);
        }
    }

    public void removeLoaderListener(LoaderListener theLoaderListener) {
        // Clears the current listener whichever listener is passed in.
        myLoaderListener = null;

        if (myLoaderInProgress != null) {
            myLoaderInProgress.setListener(null);
        }
    }

    public void setLoaderControllerListener(LoaderControllerListener theLoaderControllerListener) {
        myControllerListener = theLoaderControllerListener;
    }

    public void removeLoaderControllerListener() {
        myControllerListener = null;
    }

    public void addLoader(Priority thePriority, AppLoader theLoader) {
        if (myUniqueNamedLoaders.indexOfKey(theLoader.getLoaderId()) >= 0) {
            throw new IllegalArgumentException("The app loader with the id " + theLoader.getLoaderId() +
                    " has already been added to the LoaderMgr. The Id must be unique");
        }

        myUniqueNamedLoaders.put(theLoader.getLoaderId(), theLoader);

        // There is no default branch: each Priority value is listed, and the loader is already in
        // myUniqueNamedLoaders.
        switch (thePriority) {
            case HIGH:
                myHighPriorityLoaders.add(theLoader);
                break;
            case LOW:
                myLowPriorityLoaders.add(theLoader);
                break;
        }
    }

    public void execute(Context theContext) {
        new Loader().execute(theContext);
    }

    /**
     * Execute the {@link Loader} on the calling thread instead of
     * creating a background thread to do the work.
     * @param theContext
     */
    public void executeOnCurrentThread(Context theContext) {
        // The AsyncTask callbacks onPreExecute and onPostExecute are not invoked on this path, so
        // myIsComplete is not set and onAppLoadComplete is not raised.
        new Loader().executeOnCurrentThread(theContext);
    }

    /**
     * Returns the backing list itself, so changes made by a caller apply to the next run.
     */
    public List<AppLoader> getHighPriorityLoaders() {
        return myHighPriorityLoaders;
    }

    public List<AppLoader> getLowPriorityLoaders() {
        return myLowPriorityLoaders;
    }

    boolean isLoaderComplete(int theLoaderId) {
        // The id must have been added with addLoader, since SparseArray.get returns null for an
        // unknown key.
        return myUniqueNamedLoaders.get(theLoaderId).hasLoaderRun();
    }

    boolean isComplete() {
        return myIsComplete;
    }

    /**
     * A class that encapsulates the default functionality of a Loader
     */
    public class Loader extends AsyncTask<Context, Context, AppLoadException> {

        /**
         * {@inheritDoc}
         */
        @Override
        protected AppLoadException doInBackground(Context... params) {
            executeOnCurrentThread(params[0]);

            // The result is always null, so onPostExecute receives null.
            return null;
        }

        /**
         * Executes the {@link AppLoader} on the current thread
         * @param theContext The application context
         */
        void executeOnCurrentThread(Context theContext) {
            Loader aLoader = this;

            try {
                for (AppLoader aAppLoader : myHighPriorityLoaders) {
                    executeLoader(theContext, aAppLoader);
                }

                // Sent with no values between the two groups; on the AsyncTask path this triggers
                // onProgressUpdate, which reports that the high-priority loaders are done.
                aLoader.publishProgress();

                for (AppLoader aAppLoader : myLowPriorityLoaders) {
                    executeLoader(theContext, aAppLoader);
                }
            }
            catch (AppLoadFatalException e) {
                // A fatal error in the high-priority group also skips publishProgress and every
                // low-priority loader.
                ErrorReportingMgr.logNonFatalError(e);
            }
        }

        /**
         * Executes the {@link AppLoader} on the thread specified by the calling function
         * @param theContext
         * @param aAppLoader
         * @throws AppLoadFatalException
         */
        private void executeLoader(Context theContext, AppLoader aAppLoader)
                throws AppLoadFatalException {
            myLoaderInProgress = aAppLoader;
            // Attached before initialiseLoad so the start, progress and end messages reach it.
            myLoaderInProgress.setListener(myLoaderListener);

            try {
                myLoaderInProgress.initialiseLoad(theContext);
            }
            catch (AppLoadFatalException e) {
                throw e;
            }
            catch (AppLoadException e) {
                Log.e(LoaderController.class.getSimpleName(),
                        "An error occured in loader " +
                                myLoaderInProgress.getClass().getSimpleName());
            }

            myLoaderInProgress.setListener(null);
            myLoaderInProgress = null;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPreExecute() {
            // Resets the flag on the main thread before the background work starts, so a repeated
            // execute reports incomplete.
            myIsComplete = false;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onProgressUpdate(Context... theContext) {
            if (myControllerListener != null) {
                myControllerListener.onHighPriorityLoadersComplete(myId);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onPostExecute(AppLoadException theT) {
            // Set only after doInBackground returns, on the main thread.
            myIsComplete = true;
            if (myControllerListener !=  null) {
                myControllerListener.onAppLoadComplete(myId);
            }
        }
    }
}
