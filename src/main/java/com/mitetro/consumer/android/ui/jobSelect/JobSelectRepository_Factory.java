/*
 * Provider that builds a new JobSelectRepository on each get call, taking the datastore, context
 * and MutableLiveData from its three providers at that moment. create wraps the providers, while
 * newJobSelectRepository builds directly from instances.
 */
package com.mitetro.consumer.android.ui.jobSelect;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.stonecraft.datastore.Datastore;

import javax.inject.Provider;

public final class JobSelectRepository_Factory implements Provider<JobSelectRepository> {
  private final Provider<Datastore> datastoreProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Raw MutableLiveData provider; the repository writes its job arrays into the value it receives.
   */
  private final Provider<MutableLiveData> mutableLiveDataProvider;

  public JobSelectRepository_Factory(Provider<Datastore> datastoreProvider,
      Provider<Context> appContextProvider, Provider<MutableLiveData> mutableLiveDataProvider) {
    this.datastoreProvider = datastoreProvider;
    this.appContextProvider = appContextProvider;
    this.mutableLiveDataProvider = mutableLiveDataProvider;
  }

  @Override
  public JobSelectRepository get() {
    // Each repository built here registers a JOBS content observer in its constructor;
    // JobSelectViewModel calls onFinish on the repository it holds when cleared or replaced.
    return new JobSelectRepository(datastoreProvider.get(), appContextProvider.get(), mutableLiveDataProvider.get());
  }

  public static JobSelectRepository_Factory create(Provider<Datastore> datastoreProvider,
      Provider<Context> appContextProvider, Provider<MutableLiveData> mutableLiveDataProvider) {
    return new JobSelectRepository_Factory(datastoreProvider, appContextProvider, mutableLiveDataProvider);
  }

  public static JobSelectRepository newJobSelectRepository(Datastore datastore, Context appContext,
      MutableLiveData mutableLiveData) {
    return new JobSelectRepository(datastore, appContext, mutableLiveData);
  }
}
