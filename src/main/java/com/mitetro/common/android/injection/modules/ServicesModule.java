/*
 * Dagger module that builds a new LoginNotifier for each unscoped request.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.LoginNotifier;

import dagger.Module;
import dagger.Provides;

@Module
public class ServicesModule {

    @Provides
    public LoginNotifier provideLoginNotifier() {
        return new LoginNotifier();
    }
}
