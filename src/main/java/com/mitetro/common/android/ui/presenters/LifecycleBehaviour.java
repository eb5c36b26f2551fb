package com.mitetro.common.android.ui.presenters;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mitetro.common.android.utils.ViewUtils;

/**
 * A piece of screen behaviour that follows the given lifecycle: it observes it from construction
 * and gets onStart, onResume, onPause and onDestroy calls, after which it stops observing.
 * Subclasses override only the calls they need.
 */
public abstract class LifecycleBehaviour implements LifecycleEventObserver {

    private final Lifecycle myLifecycle;

    public LifecycleBehaviour(Lifecycle lifecycle) {
        myLifecycle = lifecycle;
        myLifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                myLifecycle.removeObserver(this);
                onDestroy();
                break;
            default:
                break;
        }
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * @return true while the lifecycle is started or resumed.
     */
    protected boolean isViewActive() {
        return ViewUtils.isViewActive(myLifecycle);
    }
}
