/*
 * Supplies VerifyPhoneNumberViewModel instances to the injector: create() wraps a provider of
 * VerifyPhoneNumberDataProvider, and each get() fetches one from it and passes it to the static
 * newVerifyPhoneNumberViewModel, which calls the constructor directly.
 */
package com.mitetro.consumer.android.ui.buildquote.phoneverification;

import com.mitetro.consumer.android.services.networking.phoneverification.VerifyPhoneNumberDataProvider;

import javax.inject.Provider;

public final class VerifyPhoneNumberViewModel_Factory implements Provider<VerifyPhoneNumberViewModel> {
  private final Provider<VerifyPhoneNumberDataProvider> verifyPhoneNumberDataProvider;

  public VerifyPhoneNumberViewModel_Factory(
      Provider<VerifyPhoneNumberDataProvider> verifyPhoneNumberDataProvider) {
    this.verifyPhoneNumberDataProvider = verifyPhoneNumberDataProvider;
  }

  @Override
  public VerifyPhoneNumberViewModel get() {
    // Each call builds a fresh view model; whether the data provider instance is reused depends on
    // the wrapped provider's scope.
    return newVerifyPhoneNumberViewModel(verifyPhoneNumberDataProvider.get());
  }

  public static VerifyPhoneNumberViewModel_Factory create(
      Provider<VerifyPhoneNumberDataProvider> verifyPhoneNumberDataProvider) {
    return new VerifyPhoneNumberViewModel_Factory(verifyPhoneNumberDataProvider);
  }

  public static VerifyPhoneNumberViewModel newVerifyPhoneNumberViewModel(
      VerifyPhoneNumberDataProvider verifyPhoneNumberDataProvider) {
    return new VerifyPhoneNumberViewModel(verifyPhoneNumberDataProvider);
  }
}
