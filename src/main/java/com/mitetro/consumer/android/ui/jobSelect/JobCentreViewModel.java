/*
 * A HipViewModel subclass with no state or behaviour of its own.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import com.mitetro.common.android.ui.viewmodels.HipViewModel;

public class JobCentreViewModel extends HipViewModel {

    public JobCentreViewModel() {

    }
}
