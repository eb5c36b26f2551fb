/*
 * Builds VerifyPhoneNumberDataProvider objects from three ApiService providers, one each for the
 * OTP request, contact-details lookup and OTP submission calls, all paired with VoidResponse. The
 * factory keeps the providers it was constructed with and hands the same three, in the same order,
 * to every data provider it creates. None of the providers is invoked here. create() returns a new
 * factory per call, and newVerifyPhoneNumberDataProvider() skips the factory entirely.
 */
package com.mitetro.consumer.android.services.networking.phoneverification;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;

import javax.inject.Provider;

public final class VerifyPhoneNumberDataProvider_Factory implements Provider<VerifyPhoneNumberDataProvider> {
  /**
   * Service provider for PostRequestOtpCall, passed to the data provider as the first argument.
   */
  private final Provider<ApiService<PostRequestOtpCall, VoidResponse>> postRequestOtpApiServiceProvider;

  /**
   * Service provider for GetVerifiedContactDetailsCall, passed as the second argument.
   */
  private final Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>> getContactDetailsStatusApiServiceProvider;

  /**
   * Service provider for PutSendVerificationOtpCall, passed as the third argument.
   */
  private final Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>> putSendOtpApiServiceProvider;

  public VerifyPhoneNumberDataProvider_Factory(
      Provider<ApiService<PostRequestOtpCall, VoidResponse>> postRequestOtpApiServiceProvider,
      Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>> getContactDetailsStatusApiServiceProvider,
      Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>> putSendOtpApiServiceProvider) {
    this.postRequestOtpApiServiceProvider = postRequestOtpApiServiceProvider;
    this.getContactDetailsStatusApiServiceProvider = getContactDetailsStatusApiServiceProvider;
    this.putSendOtpApiServiceProvider = putSendOtpApiServiceProvider;
  }

  @Override
  public VerifyPhoneNumberDataProvider get() {
    // The argument order must match the data provider's constructor; the generic types differ, so
    // a swap fails to compile rather than misrouting calls.
    return new VerifyPhoneNumberDataProvider(postRequestOtpApiServiceProvider, getContactDetailsStatusApiServiceProvider, putSendOtpApiServiceProvider);
  }

  public static VerifyPhoneNumberDataProvider_Factory create(
      Provider<ApiService<PostRequestOtpCall, VoidResponse>> postRequestOtpApiServiceProvider,
      Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>> getContactDetailsStatusApiServiceProvider,
      Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>> putSendOtpApiServiceProvider) {
    // A fresh factory is built here instead of a cached one, because each instance holds its own
    // three providers.
    return new VerifyPhoneNumberDataProvider_Factory(postRequestOtpApiServiceProvider, getContactDetailsStatusApiServiceProvider, putSendOtpApiServiceProvider);
  }

  public static VerifyPhoneNumberDataProvider newVerifyPhoneNumberDataProvider(
      Provider<ApiService<PostRequestOtpCall, VoidResponse>> postRequestOtpApiServiceProvider,
      Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>> getContactDetailsStatusApiServiceProvider,
      Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>> putSendOtpApiServiceProvider) {
    // The data provider is built directly from the arguments, with no factory in between.
    return new VerifyPhoneNumberDataProvider(postRequestOtpApiServiceProvider, getContactDetailsStatusApiServiceProvider, putSendOtpApiServiceProvider);
  }
}
