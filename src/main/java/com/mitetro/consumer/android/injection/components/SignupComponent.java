/*
 * Exposes the signup view-model through one no-argument accessor.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.signup.SignupViewModel;

public interface SignupComponent {

    SignupViewModel SignupViewModel();
}
