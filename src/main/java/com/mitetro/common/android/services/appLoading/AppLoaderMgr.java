package com.mitetro.common.android.services.appLoading;

import android.util.SparseArray;

/**
 * Process-wide holder of LoaderControllers keyed by controller id, created on first getInstance()
 * call.
 */
public class AppLoaderMgr {
    private static AppLoaderMgr theInstance;

    private SparseArray<LoaderController> myLoaderControllers;

    private AppLoaderMgr() {
        myLoaderControllers = new SparseArray<LoaderController>();
    }

    public static AppLoaderMgr getInstance() {
        if (theInstance == null) {
            theInstance = new AppLoaderMgr();
        }

        return theInstance;
    }

    /**
     * Gets the {@link LoaderController} with the specified id. If no loader with the
     * id is found, a null is returned.
     * @param theLoaderId The loader id
     * @return the matching {@link LoaderController} or null
     */
    public LoaderController getLoaderController(int theLoaderId) {
        return myLoaderControllers.get(theLoaderId);
    }

    /**
     * Stores the {@link LoaderController LoaderController} under its id
     * @param theLoaderController the {@link LoaderController} to store (not null)
     */
    public void putLoader(LoaderController theLoaderController) {
        // An id already present is replaced by the new controller.
        myLoaderControllers.put(theLoaderController.getId(), theLoaderController);
    }

    SparseArray<LoaderController> getLoaderControllers() {
        // This is the internal array itself, so changes made by the caller affect the manager.
        return myLoaderControllers;
    }
}
