/*
 * Declares a component that hands out one CrashlyticsReporting service.
 */
package com.mitetro.common.android.injection.components;

import com.mitetro.common.android.services.CrashlyticsReporting;

public interface CrashlyticsReportingComponent {

    CrashlyticsReporting crashlyticsReporting();

}
