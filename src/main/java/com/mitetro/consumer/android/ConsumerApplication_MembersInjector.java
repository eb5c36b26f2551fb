/*
 * Sets ConsumerApplication's dispatchingAndroidInjector field from a Dagger Provider.
 * injectMembers asks the provider for a value on each call and passes it to the static setter.
 * That setter can also be called directly with an instance already in hand.
 */
package com.mitetro.consumer.android;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConsumerApplication_MembersInjector implements MembersInjector<ConsumerApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  public ConsumerApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ConsumerApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
    return new ConsumerApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(ConsumerApplication instance) {
    // Provider.get is called at injection time, not when this injector is built.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(ConsumerApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Writes the package-private field directly, which is why this class is in the same package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
