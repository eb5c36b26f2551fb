/*
 * Builds a PasswordLessRequestMgr by passing ten network dependencies to
 * PasswordLessLoginModule.getConsumerPasswordLessRequestMgr. Six providers are stored at
 * construction: three for live-data holders and three for ApiService instances. get() resolves
 * them in a fixed order, calling the authenticated-user live-data provider and the
 * AuthenticateUserCall service provider three times each. It then hands all ten values, plus the
 * module, to the static proxy, which calls the module and turns a null result into a
 * NullPointerException.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.pojo.AuthenticatedUser;
import com.mitetro.common.android.pojo.EmailVerification;
import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.pojo.VerifyPinData;
import com.mitetro.common.android.services.networking.ApiLiveData2;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;
import com.mitetro.consumer.android.services.networking.EmailVerificationAPICall;
import com.mitetro.consumer.android.ui.passwordlesslogin.GetVerifyPinAPICall;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory implements Provider<PasswordLessRequestMgr> {
  private final PasswordLessLoginModule module;

  /**
   * Live data carrying a ModelBase<VerifyPinData> result. Its value becomes the proxy's
   * sendSmsLiveData argument.
   */
  private final Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider;

  /**
   * One provider backs three proxy parameters. The email-and-password, email-and-pin-code and
   * Facebook login live data all share the ModelBase<AuthenticatedUser> type, so a single binding
   * serves all three and its long name lists them.
   */
  private final Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider;

  /**
   * Live data for the ModelBase<EmailVerification> result, passed as emailVerificationLiveData.
   */
  private final Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider;

  /**
   * Service for GetVerifyPinAPICall with a VoidResponse. It becomes sendSmsService, pairing with
   * the VerifyPinData live data.
   */
  private final Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider;

  /**
   * Like the authenticated-user live-data provider, this single provider supplies three
   * parameters: loginWithCodeService, loginWithEmailAndPasswordService and
   * loginWithEmailWithFacebookService. This works because all three share the
   * ApiService<AuthenticateUserCall, AuthenticateUserResponse> type.
   */
  private final Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider;

  /**
   * Service for EmailVerificationAPICall with a VoidResponse, passed as emailVerificationService.
   */
  private final Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider;

  public PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory(
      PasswordLessLoginModule module,
      Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider,
      Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider,
      Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider,
      Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider,
      Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider) {
    this.module = module;
    this.mySendSMSAPILiveDataProvider = mySendSMSAPILiveDataProvider;
    this.loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider = loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider;
    this.emailVerificationAPILiveDataProvider = emailVerificationAPILiveDataProvider;
    this.sendSMSAPIServiceProvider = sendSMSAPIServiceProvider;
    this.loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider = loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider;
    this.emailVerificationAPIServiceProvider = emailVerificationAPIServiceProvider;
  }

  @Override
  public PasswordLessRequestMgr get() {
    // Arguments are positional and must track the proxy's parameter list: the send-SMS live data,
    // the three login live data, the email verification live data, then the services in the same
    // sequence. The shared providers are called once per parameter. As a result, the three login
    // arguments are the same object only if that provider returns one instance on every call, for
    // example when it is scoped.
    return proxyGetConsumerPasswordLessRequestMgr(
        module,
        mySendSMSAPILiveDataProvider.get(),
        loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(),
        loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(),
        loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider.get(),
        emailVerificationAPILiveDataProvider.get(),
        sendSMSAPIServiceProvider.get(),
        loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(),
        loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(),
        loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider.get(),
        emailVerificationAPIServiceProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same six providers in the same order.
   */
  public static PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory create(
      PasswordLessLoginModule module,
      Provider<ApiLiveData2<ModelBase<VerifyPinData>, Void>> mySendSMSAPILiveDataProvider,
      Provider<ApiLiveData2<ModelBase<AuthenticatedUser>, Void>> loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider,
      Provider<ApiLiveData2<ModelBase<EmailVerification>, Void>> emailVerificationAPILiveDataProvider,
      Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> sendSMSAPIServiceProvider,
      Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider,
      Provider<ApiService<EmailVerificationAPICall, VoidResponse>> emailVerificationAPIServiceProvider) {
    return
        new PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory(
            module,
            mySendSMSAPILiveDataProvider,
            loginWithEmailAndPasswordLiveDataAndLoginWithEmailAndPinCodeLiveDataAndLoginWithEmailWithFacebookLiveDataProvider,
            emailVerificationAPILiveDataProvider,
            sendSMSAPIServiceProvider,
            loginApiWithCodeServiceAndLoginWithEmailAndPasswordServiceAndLoginWithEmailWithFacebookProvider,
            emailVerificationAPIServiceProvider);
  }

  /**
   * Takes the ten resolved values as separate parameters rather than providers, so it can also be
   * called directly with three different login live data or services.
   */
  public static PasswordLessRequestMgr proxyGetConsumerPasswordLessRequestMgr(
      PasswordLessLoginModule instance,
      ApiLiveData2<ModelBase<VerifyPinData>, Void> sendSmsLiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailAndPasswordLiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailAndPinCodeLiveData,
      ApiLiveData2<ModelBase<AuthenticatedUser>, Void> loginWithEmailWithFacebookLiveData,
      ApiLiveData2<ModelBase<EmailVerification>, Void> emailVerificationLiveData,
      ApiService<GetVerifyPinAPICall, VoidResponse> sendSmsService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginWithCodeService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginWithEmailAndPasswordService,
      ApiService<AuthenticateUserCall, AuthenticateUserResponse> loginWithEmailWithFacebookService,
      ApiService<EmailVerificationAPICall, VoidResponse> emailVerificationService) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        instance.getConsumerPasswordLessRequestMgr(sendSmsLiveData, loginWithEmailAndPasswordLiveData, loginWithEmailAndPinCodeLiveData, loginWithEmailWithFacebookLiveData, emailVerificationLiveData, sendSmsService, loginWithCodeService, loginWithEmailAndPasswordService, loginWithEmailWithFacebookService, emailVerificationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
