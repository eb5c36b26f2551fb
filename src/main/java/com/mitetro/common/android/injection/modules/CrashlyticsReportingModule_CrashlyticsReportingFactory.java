/*
 * Dagger provider for the crash-reporting service. The module instance is captured once in the
 * constructor. Each get() calls the module's CrashlyticsReporting method through the static proxy
 * and returns a newly constructed reporter.
 */
package com.mitetro.common.android.injection.modules;

import com.mitetro.common.android.services.CrashlyticsReporting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashlyticsReportingModule_CrashlyticsReportingFactory implements Provider<CrashlyticsReporting> {
  private final CrashlyticsReportingModule module;

  public CrashlyticsReportingModule_CrashlyticsReportingFactory(CrashlyticsReportingModule module) {
    this.module = module;
  }

  @Override
  public CrashlyticsReporting get() {
    return proxyCrashlyticsReporting(module);
  }

  public static CrashlyticsReportingModule_CrashlyticsReportingFactory create(
      CrashlyticsReportingModule module) {
    return new CrashlyticsReportingModule_CrashlyticsReportingFactory(module);
  }

  /**
   * The provides method shares its name with the type it returns; a null from it throws
   * NullPointerException.
   */
  public static CrashlyticsReporting proxyCrashlyticsReporting(CrashlyticsReportingModule instance) {
    return Preconditions.checkNotNull(
        instance.CrashlyticsReporting(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
