/*
 * Supplies three view models for getting quotes: GetQuotesViewModel, JobAttachmentViewModel and
 * VerifyPhoneNumberViewModel. The constructor keeps a GetQuotesModule and runs initialize, which
 * feeds a cached CategoryRepository provider into a cached GetQuotesViewModel provider and creates
 * four ApiService providers without caching, one per call type. GetQuotesViewModel is a single
 * instance per component. The attachment and phone verification accessors build a new view model
 * on every call: the attachment one takes a manager fetched again from the module, and the phone
 * one takes a newly constructed VerifyPhoneNumberDataProvider.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.VoidResponse_Factory;
import com.mitetro.consumer.android.injection.modules.GetQuotesModule;
import com.mitetro.consumer.android.injection.modules.GetQuotesModule_CategoryRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.GetQuotesModule_GetFileAttachmentRequestMgrFactory;
import com.mitetro.consumer.android.injection.modules.GetQuotesModule_GetQuotesViewModelFactory;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentCall;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentCall_Factory;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentResponse;
import com.mitetro.consumer.android.services.networking.fileattachment.FileAttachmentResponse_Factory;
import com.mitetro.consumer.android.services.networking.fileattachment.IFileAttachmentRequestMgr;
import com.mitetro.consumer.android.services.networking.phoneverification.GetVerifiedContactDetailsCall;
import com.mitetro.consumer.android.services.networking.phoneverification.GetVerifiedContactDetailsCall_Factory;
import com.mitetro.consumer.android.services.networking.phoneverification.PostRequestOtpCall;
import com.mitetro.consumer.android.services.networking.phoneverification.PostRequestOtpCall_Factory;
import com.mitetro.consumer.android.services.networking.phoneverification.PutSendVerificationOtpCall;
import com.mitetro.consumer.android.services.networking.phoneverification.PutSendVerificationOtpCall_Factory;
import com.mitetro.consumer.android.services.networking.phoneverification.VerifyPhoneNumberDataProvider;
import com.mitetro.consumer.android.ui.buildquote.jobattachment.JobAttachmentViewModel;
import com.mitetro.consumer.android.ui.buildquote.phoneverification.VerifyPhoneNumberViewModel;
import com.mitetro.consumer.android.ui.getquotes.GetQuotesViewModel;
import com.mitetro.consumer.android.ui.repository.CategoryRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetQuotesComponent implements GetQuotesComponent {
  /**
   * Held because getIFileAttachmentRequestMgr consults the module again at each
   * getJobAttachmentViewModel call.
   */
  private final com.mitetro.consumer.android.injection.modules.GetQuotesModule getQuotesModule;

  /**
   * Also double-checked, so the repository is created at most once per component even if the view
   * model factory reads it repeatedly.
   */
  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<GetQuotesViewModel> getQuotesViewModelProvider;

  /**
   * This and the three phone verification providers are not cached; each is built only from
   * factories for its call and response types.
   */
  private Provider<ApiService<FileAttachmentCall, FileAttachmentResponse>>
      fileAttachmentApiServiceProvider;

  private Provider<ApiService<PostRequestOtpCall, VoidResponse>> postRequestOtpApiServiceProvider;

  private Provider<ApiService<GetVerifiedContactDetailsCall, VoidResponse>>
      getVerifiedContactDetailsApiServiceProvider;

  private Provider<ApiService<PutSendVerificationOtpCall, VoidResponse>>
      putSendVerificationOtpApiServiceProvider;

  private DaggerGetQuotesComponent(
      com.mitetro.consumer.android.injection.modules.GetQuotesModule getQuotesModuleParam) {
    this.getQuotesModule = getQuotesModuleParam;
    initialize(getQuotesModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static GetQuotesComponent create() {
    return new Builder().build();
  }

  /**
   * Hands the provider, not an ApiService, to the module, leaving the timing of service creation
   * to the manager.
   */
  private IFileAttachmentRequestMgr getIFileAttachmentRequestMgr() {
    return GetQuotesModule_GetFileAttachmentRequestMgrFactory.proxyGetFileAttachmentRequestMgr(
        getQuotesModule, fileAttachmentApiServiceProvider);
  }

  /**
   * Built fresh on each call from the three phone verification providers, passed in the order post
   * request OTP, get verified contact details, put send verification OTP.
   */
  private VerifyPhoneNumberDataProvider getVerifyPhoneNumberDataProvider() {
    return new VerifyPhoneNumberDataProvider(
        postRequestOtpApiServiceProvider,
        getVerifiedContactDetailsApiServiceProvider,
        putSendVerificationOtpApiServiceProvider);
  }

  private void initialize(
      final com.mitetro.consumer.android.injection.modules.GetQuotesModule getQuotesModuleParam) {
    // The inner assignment stores the cached repository provider in its field while passing it to
    // the view model factory, so both refer to one cached repository.
    this.getQuotesViewModelProvider =
        DoubleCheck.provider(
            GetQuotesModule_GetQuotesViewModelFactory.create(
                getQuotesModuleParam,
                categoryRepositoryProvider =
                    DoubleCheck.provider(
                        GetQuotesModule_CategoryRepositoryFactory.create(getQuotesModuleParam))));
    // The file attachment service is the only one here with its own response type,
    // FileAttachmentResponse.
    this.fileAttachmentApiServiceProvider =
        ApiService_Factory.create(
            FileAttachmentCall_Factory.create(), FileAttachmentResponse_Factory.create());
    // The three phone verification services all use VoidResponse and differ only in their call
    // type.
    this.postRequestOtpApiServiceProvider =
        ApiService_Factory.create(
            PostRequestOtpCall_Factory.create(), VoidResponse_Factory.create());
    this.getVerifiedContactDetailsApiServiceProvider =
        ApiService_Factory.create(
            GetVerifiedContactDetailsCall_Factory.create(), VoidResponse_Factory.create());
    this.putSendVerificationOtpApiServiceProvider =
        ApiService_Factory.create(
            PutSendVerificationOtpCall_Factory.create(), VoidResponse_Factory.create());
  }

  @Override
  public GetQuotesViewModel getQuotesViewModel() {
    // Returns the one cached instance; the module method runs on the first call only.
    return getQuotesViewModelProvider.get();
  }

  @Override
  public JobAttachmentViewModel getJobAttachmentViewModel() {
    // A new view model on every call, unlike getQuotesViewModel.
    return new JobAttachmentViewModel(getIFileAttachmentRequestMgr());
  }

  @Override
  public VerifyPhoneNumberViewModel getVerifyPhoneNumberViewModel() {
    // Each call creates both a new data provider and a new view model around it.
    return new VerifyPhoneNumberViewModel(getVerifyPhoneNumberDataProvider());
  }

  public static final class Builder {
    private com.mitetro.consumer.android.injection.modules.GetQuotesModule getQuotesModule;

    private Builder() {}

    public Builder getQuotesModule(
        com.mitetro.consumer.android.injection.modules.GetQuotesModule getQuotesModule) {
      this.getQuotesModule = Preconditions.checkNotNull(getQuotesModule);
      return this;
    }

    public GetQuotesComponent build() {
      // A default module is created when the caller supplied none, so create() needs no setup.
      if (getQuotesModule == null) {
        this.getQuotesModule = new com.mitetro.consumer.android.injection.modules.GetQuotesModule();
      }
      return new DaggerGetQuotesComponent(getQuotesModule);
    }
  }
}
