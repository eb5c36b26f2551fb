package com.mitetro.common.android;

/**
 * Tracks whether the application context has been loaded.
 */

public enum AppLoadState {
    /**
     * ApplicationRegistry starts at NOT_LOADED until setAppLoadState changes it.
     */
    NOT_LOADED, LOADING, LOADED
}
