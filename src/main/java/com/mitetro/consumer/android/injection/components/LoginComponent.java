/*
 * Exposes the login view-model and the login data request through two no-argument accessors.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.services.LoginDataRequest;
import com.mitetro.consumer.android.ui.LoginViewModel;

public interface LoginComponent {

    LoginViewModel loginViewModel();

    LoginDataRequest loginDataRequest();
}
