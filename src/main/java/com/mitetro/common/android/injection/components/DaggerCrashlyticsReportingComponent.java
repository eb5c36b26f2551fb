/*
 * Supplies a single CrashlyticsReporting instance from CrashlyticsReportingModule. The Builder
 * takes an optional module and creates a new one when none is given. The constructor then wraps
 * the module's factory in DoubleCheck, so the first crashlyticsReporting() call creates the object
 * and later calls return it.
 */
package com.mitetro.common.android.injection.components;

import com.mitetro.common.android.injection.modules.CrashlyticsReportingModule;
import com.mitetro.common.android.injection.modules.CrashlyticsReportingModule_CrashlyticsReportingFactory;
import com.mitetro.common.android.services.CrashlyticsReporting;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCrashlyticsReportingComponent implements CrashlyticsReportingComponent {
  /**
   * Assigned once in initialize; the DoubleCheck wrapper makes the reporting object a single
   * instance per component.
   */
  private Provider<CrashlyticsReporting> CrashlyticsReportingProvider;

  private DaggerCrashlyticsReportingComponent(CrashlyticsReportingModule crashlyticsReportingModule) {
    initialize(crashlyticsReportingModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), which always uses a default-constructed module.
   */
  public static CrashlyticsReportingComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CrashlyticsReportingModule crashlyticsReportingModule) {
    this.CrashlyticsReportingProvider = DoubleCheck.provider(CrashlyticsReportingModule_CrashlyticsReportingFactory.create(crashlyticsReportingModule));

  }

  @Override
  public CrashlyticsReporting crashlyticsReporting() {
    return CrashlyticsReportingProvider.get();
  }

  public static final class Builder {
    private CrashlyticsReportingModule crashlyticsReportingModule;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException; if this setter is never called, build creates a
     * default module instead.
     */
    public Builder crashlyticsReportingModule(CrashlyticsReportingModule crashlyticsReportingModule) {
      this.crashlyticsReportingModule = Preconditions.checkNotNull(crashlyticsReportingModule);
      return this;
    }

    public CrashlyticsReportingComponent build() {
      if(crashlyticsReportingModule == null) {
        this.crashlyticsReportingModule = new CrashlyticsReportingModule();
      }
      return new DaggerCrashlyticsReportingComponent(crashlyticsReportingModule);
    }
  }
}
