/*
 * Dagger provider that creates JobDetailsRepository instances from an application Context provider
 * and a Datastore provider.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import android.content.Context;

import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class JobDetailsRepository_Factory implements Provider<JobDetailsRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<Datastore> dsProvider;

  public JobDetailsRepository_Factory(Provider<Context> appContextProvider,
      Provider<Datastore> dsProvider) {
    this.appContextProvider = appContextProvider;
    this.dsProvider = dsProvider;
  }

  @Override
  public JobDetailsRepository get() {
    // Each call reads both providers again and constructs a new repository, so two get calls
    // return separate instances unless the injecting component scopes this provider.
    return newJobDetailsRepository(appContextProvider.get(), dsProvider.get());
  }

  public static JobDetailsRepository_Factory create(Provider<Context> appContextProvider,
      Provider<Datastore> dsProvider) {
    return new JobDetailsRepository_Factory(appContextProvider, dsProvider);
  }

  public static JobDetailsRepository newJobDetailsRepository(Context appContext, Datastore ds) {
    return new JobDetailsRepository(appContext, ds);
  }
}
