/*
 * Provides one PasswordLessRequestMgr per component, built from the PasswordLessLoginModule on
 * first request. initialize creates three unscoped ApiService providers: verify-PIN,
 * authenticate-user and email verification. It hands them, with three ApiLiveData2 factories, to
 * the module's factory wrapped in DoubleCheck. The first getConsumerPasswordLessRequestMgr call
 * builds the manager, and later calls return that same instance.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.services.networking.ApiLiveData2_Factory;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.VoidResponse_Factory;
import com.mitetro.common.android.ui.passwordlesslogin.PasswordLessRequestMgr;
import com.mitetro.consumer.android.injection.modules.PasswordLessLoginModule;
import com.mitetro.consumer.android.injection.modules.PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall;
import com.mitetro.consumer.android.services.networking.AuthenticateUserCall_Factory;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse;
import com.mitetro.consumer.android.services.networking.AuthenticateUserResponse_Factory;
import com.mitetro.consumer.android.services.networking.EmailVerificationAPICall;
import com.mitetro.consumer.android.services.networking.EmailVerificationAPICall_Factory;
import com.mitetro.consumer.android.ui.passwordlesslogin.GetVerifyPinAPICall;
import com.mitetro.consumer.android.ui.passwordlesslogin.GetVerifyPinAPICall_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ClassFinalWithAllPrivateCtors"
})
public final class DaggerPasswordLessLoginComponent implements PasswordLessLoginComponent {
  // Unscoped: each get() returns a new service holding a new AuthenticateUserCall and
  // AuthenticateUserResponse.
  private Provider<ApiService<AuthenticateUserCall, AuthenticateUserResponse>> apiServiceProvider2;

  // Unscoped: pairs an EmailVerificationAPICall with a VoidResponse on each get().
  private Provider<ApiService<EmailVerificationAPICall, VoidResponse>> apiServiceProvider3;

  // Unscoped: pairs a GetVerifyPinAPICall with a VoidResponse on each get().
  private Provider<ApiService<GetVerifyPinAPICall, VoidResponse>> apiServiceProvider;

  // Memoized through DoubleCheck, so it holds at most one manager for the component's lifetime.
  private Provider<PasswordLessRequestMgr> getConsumerPasswordLessRequestMgrProvider;

  // The module is not kept in a field; its only use is inside the memoized factory built by
  // initialize.
  private DaggerPasswordLessLoginComponent(PasswordLessLoginModule passwordLessLoginModuleParam) {
    initialize(passwordLessLoginModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static PasswordLessLoginComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PasswordLessLoginModule passwordLessLoginModuleParam) {
    this.apiServiceProvider = ApiService_Factory.create(GetVerifyPinAPICall_Factory.create(), VoidResponse_Factory.create());
    this.apiServiceProvider2 = ApiService_Factory.create(AuthenticateUserCall_Factory.create(), AuthenticateUserResponse_Factory.create());
    this.apiServiceProvider3 = ApiService_Factory.create(EmailVerificationAPICall_Factory.create(), VoidResponse_Factory.create());
    // The module factory takes three ApiLiveData2 factories, then the services in the order
    // verify-PIN, authenticate-user, email verification. This differs from the numbering of the
    // fields. All three service providers must be assigned before this line because the factory
    // captures them.
    this.getConsumerPasswordLessRequestMgrProvider = DoubleCheck.provider(PasswordLessLoginModule_GetConsumerPasswordLessRequestMgrFactory.create(passwordLessLoginModuleParam, ApiLiveData2_Factory.create(), ApiLiveData2_Factory.create(), ApiLiveData2_Factory.create(), apiServiceProvider, apiServiceProvider2, apiServiceProvider3));
  }

  @Override
  public PasswordLessRequestMgr getConsumerPasswordLessRequestMgr() {
    // The first call runs the module method and caches its result with DoubleCheck's synchronized
    // check. Every later call returns that instance.
    return getConsumerPasswordLessRequestMgrProvider.get();
  }

  public static final class Builder {
    private PasswordLessLoginModule passwordLessLoginModule;

    private Builder() {
    }

    public Builder passwordLessLoginModule(PasswordLessLoginModule passwordLessLoginModule) {
      this.passwordLessLoginModule = Preconditions.checkNotNull(passwordLessLoginModule);
      return this;
    }

    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * A missing PasswordLessLoginModule is replaced by a default-constructed one.
     */
    public PasswordLessLoginComponent build() {
      if (passwordLessLoginModule == null) {
        this.passwordLessLoginModule = new PasswordLessLoginModule();
      }
      return new DaggerPasswordLessLoginComponent(passwordLessLoginModule);
    }
  }
}
