/*
 * Declares injection of dependencies into a HipagesDialog builder instance.
 */
package com.mitetro.common.android.injection.components;

import com.mitetro.common.android.ui.HipagesDialog;

public interface HipagesDialogComponent {

    void inject(HipagesDialog.Builder builder);

}
