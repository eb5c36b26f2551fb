/*
 * Dagger module that binds a new CrashlyticsReporting object on each unscoped request.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.CrashlyticsReporting;

import dagger.Module;
import dagger.Provides;

@Module
public class CrashlyticsReportingModule {

    @Provides
    public CrashlyticsReporting CrashlyticsReporting() { return new CrashlyticsReporting(); }

}
