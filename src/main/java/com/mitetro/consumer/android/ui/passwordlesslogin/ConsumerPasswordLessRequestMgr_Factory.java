/*
 * Creates ConsumerPasswordLessRequestMgr instances from six providers of live data and API
 * services. The constructor and create only store the providers; nothing is obtained from them
 * until get is called. get spreads the six providers over ten constructor arguments. The
 * authenticated-user live data provider fills three of those slots, and the AuthenticateUserCall
 * service provider fills three more, each through a separate get() call.
 * newConsumerPasswordLessRequestMgr then passes the values on, swapping the password and pin-code
 * live data into the order the manager's constructor expects.
 */
package com.mitetro.consumer.android.ui.passwordlesslogin;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.VerifyPinData;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;
import com.mitetro.consumer.android.services.networking.EmailVerificationAPICall;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get overrides the erased Object-returning method with a
 * ConsumerPasswordLessRequestMgr return type.
 */
public final class ConsumerPasswordLessRequestMgr_Factory implements Provider {
  private final Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider;

  /**
   * One provider backs the password, pin-code and Facebook login live data, since all three share
   * the ModelBase<AuthenticatedUser> type.
   */
  private final Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider;

  private final Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider;

  private final Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider;

  /**
   * Likewise, one provider backs all three AuthenticateUserCall services: code login,
   * email-and-password login and Facebook login.
   */
  private final Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider;

  private final Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider;

  /**
   * Nothing is obtained from the providers here, so building the factory creates no live data or
   * services.
   */
  public ConsumerPasswordLessRequestMgr_Factory(
      Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider,
      Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider,
      Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider,
      Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider,
      Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider) {
    this.mySendSMSAPILiveDataProvider = mySendSMSAPILiveDataProvider;
    this.loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider = loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider;
    this.emailVerificationAPILiveDataProvider = emailVerificationAPILiveDataProvider;
    this.sendSMSAPIServiceProvider = sendSMSAPIServiceProvider;
    this.loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider = loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider;
    this.emailVerificationAPIServiceProvider = emailVerificationAPIServiceProvider;
  }

  @Override
  public ConsumerPasswordLessRequestMgr get() {
    // Arguments two to four each call the shared live data provider's get, and arguments seven to
    // nine each call the shared service provider's get. Whether those three calls return one
    // object or three depends on how those providers are scoped.
    return newConsumerPasswordLessRequestMgr(mySendSMSAPILiveDataProvider.get(), loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(), loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(), loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(), emailVerificationAPILiveDataProvider.get(), sendSMSAPIServiceProvider.get(), loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(), loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(), loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(), emailVerificationAPIServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static ConsumerPasswordLessRequestMgr_Factory create(
      Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider,
      Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider,
      Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider,
      Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider,
      Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider) {
    return new ConsumerPasswordLessRequestMgr_Factory(mySendSMSAPILiveDataProvider, loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider, emailVerificationAPILiveDataProvider, sendSMSAPIServiceProvider, loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider, emailVerificationAPIServiceProvider);
  }

  /**
   * Works without any providers by taking ready-made instances. Its live data parameters come in
   * password, pin-code, Facebook order, which differs from the manager constructor's order.
   */
  public static ConsumerPasswordLessRequestMgr newConsumerPasswordLessRequestMgr(
      ApiLiveData2<ModelBase<VerifyPinData>, Void> mySendSMSAPILiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailAndPasswordLiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailAndPinCodeLiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailWithFacebookLiveData,
      ApiLiveData2<ModelBase<EmailVerification>, Void> emailVerificationAPILiveData,
      ApiService<GetVerifyPinAPICall, VoidResponse> sendSMSAPIService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginApiWithCodeService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginWithEmailAndPasswordService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginWithEmailWithFacebookService,
      ApiService<EmailVerificationAPICall, VoidResponse> emailVerificationAPIService) {
    // The constructor takes the pin-code live data before the password one.
    return new ConsumerPasswordLessRequestMgr(mySendSMSAPILiveData, loginWithEmailAndPinCodeLiveData, loginWithEmailAndPasswordLiveData, loginWithEmailWithFacebookLiveData, emailVerificationAPILiveData, sendSMSAPIService, loginApiWithCodeService, loginWithEmailAndPasswordService, loginWithEmailWithFacebookService, emailVerificationAPIService);
  }
}
