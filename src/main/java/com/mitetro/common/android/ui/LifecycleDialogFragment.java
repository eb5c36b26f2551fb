package com.mitetro.common.android.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public class LifecycleDialogFragment extends DialogFragment implements LifecycleRegistryOwner {
    /**
     * getLifecycle returns this registry, created with this fragment as its owner.
     */
    LifecycleRegistry myLifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public LifecycleRegistry getLifecycle() {
        return myLifecycleRegistry;
    }
}
