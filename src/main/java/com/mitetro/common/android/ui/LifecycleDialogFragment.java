package com.mitetro.common.android.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public class LifecycleDialogFragment extends DialogFragment implements LifecycleRegistryOwner {
    /**
     * getLifecycle returns this registry, created with this fragment as its owner and moved by the
     * fragment's own lifecycle events.
     */
    LifecycleRegistry myLifecycleRegistry = new LifecycleRegistry(this);

    {
        super.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> myLifecycleRegistry.handleLifecycleEvent(event));
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return myLifecycleRegistry;
    }
}
