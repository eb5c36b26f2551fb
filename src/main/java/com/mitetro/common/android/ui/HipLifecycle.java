/*
 * Contracts for view models that attach to and detach from views.
 */
package com.mitetro.common.android.ui;

public interface HipLifecycle {

    interface View {
    }

    interface ViewModel {

        void onViewAttached(View view);

        void onViewDetached();
    }
}
