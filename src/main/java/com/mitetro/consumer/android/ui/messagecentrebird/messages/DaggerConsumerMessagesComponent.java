/*
 * Assembles a ConsumerMessagesViewModel and everything it needs from a JobsModule and a
 * CommonModule. The Builder collects the two modules, creates a default instance of any module
 * that was not supplied, and passes both to the private constructor. The constructor stores them
 * and then runs initialize, which sets up seven ApiService providers, one per network call. Each
 * call to getConsumerMessagesViewModel then builds a new view model with new data providers, a job
 * fetcher and a job details repository. The fetcher and repository are built by jobsModule around
 * a datastore taken from commonModule.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.common.android.injection.modules.CommonModule_GetDatastoreFactory;
import com.mitetro.common.android.injection.modules.CommonModule_GetUserAccountMgrFactory;
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcher;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.common.android.services.networking.ApiService_Factory;
import com.mitetro.common.android.services.networking.VoidResponse;
import com.mitetro.common.android.services.networking.VoidResponse_Factory;
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentCall;
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentCall_Factory;
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentDataProvider;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesCall;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesCall_Factory;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesResponse;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentInvoicesResponse_Factory;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentReceiptCall;
import com.mitetro.common.android.services.networking.calls.payments.GetPaymentReceiptCall_Factory;
import com.mitetro.common.android.services.networking.calls.payments.GetReceiptInvoicesResponse;
import com.mitetro.common.android.services.networking.calls.payments.GetReceiptInvoicesResponse_Factory;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentInvoiceCall;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentInvoiceCall_Factory;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentReceiptCall;
import com.mitetro.common.android.services.networking.calls.payments.GetSinglePaymentReceiptCall_Factory;
import com.mitetro.consumer.android.injection.modules.JobsModule;
import com.mitetro.consumer.android.injection.modules.JobsModule_GetJobDetailsRepositoryFactory;
import com.mitetro.consumer.android.injection.modules.JobsModule_GetJobFetcherFactory;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.services.networking.GetJobConnectionDataCall;
import com.mitetro.consumer.android.services.networking.GetJobConnectionDataCall_Factory;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptCall;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptCall_Factory;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptResponse;
import com.mitetro.consumer.android.services.networking.messagecentre.CancelReceiptResponse_Factory;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConsumerMessagesComponent implements ConsumerMessagesComponent {
  /**
   * Kept as a field because the datastore and the user account manager are requested from it on
   * every view model build, not once at construction.
   */
  private final CommonModule commonModule;

  private final JobsModule jobsModule;

  /**
   * The provider fields cannot be final because they are assigned in initialize rather than
   * directly in the constructor; all of them must be set before any getter below runs.
   */
  private Provider<ApiService<GetPaymentInvoicesCall, GetPaymentInvoicesResponse>>
      getPaymentInvoicesApiServiceProvider;

  private Provider<ApiService<GetPaymentReceiptCall, GetReceiptInvoicesResponse>>
      getPaymentReceiptApiServiceProvider;

  private Provider<ApiService<GetSinglePaymentInvoiceCall, VoidResponse>>
      getSinglePaymentInvoiceApiServiceProvider;

  private Provider<ApiService<GetSinglePaymentReceiptCall, VoidResponse>>
      getSinglePaymentReceiptApiServiceProvider;

  private Provider<ApiService<GetJobConnectionDataCall, VoidResponse>>
      getJobConnectionDataApiServiceProvider;

  private Provider<ApiService<CancelReceiptCall, CancelReceiptResponse>>
      cancelReceiptApiServiceProvider;

  /**
   * Unlike the six providers above, this one is not given to ConsumerMessagesDataProvider; only
   * CheckPendingPaymentDataProvider receives it.
   */
  private Provider<ApiService<CheckPendingPaymentCall, VoidResponse>>
      checkPendingPaymentApiServiceProvider;

  /**
   * Private, so instances come only from Builder.build, which guarantees that neither module is
   * null.
   */
  private DaggerConsumerMessagesComponent(JobsModule jobsModuleParam,
      CommonModule commonModuleParam) {
    this.commonModule = commonModuleParam;
    this.jobsModule = jobsModuleParam;
    // initialize has to finish inside the constructor because getConsumerMessagesViewModel reads
    // the provider fields and would otherwise pass nulls into the data providers.
    initialize(jobsModuleParam, commonModuleParam);

  }

  /**
   * Hands over the providers themselves rather than ApiService values, so the data provider
   * decides when, and how often, to obtain a service.
   */
  private ConsumerMessagesDataProvider getConsumerMessagesDataProvider() {return new ConsumerMessagesDataProvider(getPaymentInvoicesApiServiceProvider, getPaymentReceiptApiServiceProvider, getSinglePaymentInvoiceApiServiceProvider, getSinglePaymentReceiptApiServiceProvider, getJobConnectionDataApiServiceProvider, cancelReceiptApiServiceProvider);}

  /**
   * The fetcher is produced by jobsModule but needs the datastore, which is requested from
   * commonModule again on every call.
   */
  private JobFetcher<ConsumerJobAssignment> getJobFetcherOfConsumerJobAssignment() {return JobsModule_GetJobFetcherFactory.proxyGetJobFetcher(jobsModule, CommonModule_GetDatastoreFactory.proxyGetDatastore(commonModule));}

  /**
   * Same pattern as the job fetcher: jobsModule builds the repository around a datastore obtained
   * from commonModule.
   */
  private JobDetailsRepository getJobDetailsRepository() {return JobsModule_GetJobDetailsRepositoryFactory.proxyGetJobDetailsRepository(jobsModule, CommonModule_GetDatastoreFactory.proxyGetDatastore(commonModule));}

  /**
   * A new CheckPendingPaymentDataProvider is created on each call, wrapping only the
   * pending-payment provider.
   */
  private CheckPendingPaymentDataProvider getCheckPendingPaymentDataProvider() {return new CheckPendingPaymentDataProvider(checkPendingPaymentApiServiceProvider);}

  private void initialize(final JobsModule jobsModuleParam,
      final CommonModule commonModuleParam) {
    // Each provider pairs a call factory with a response factory; calls without a dedicated
    // response class, such as the single invoice and single receipt fetches, use VoidResponse.
    this.getPaymentInvoicesApiServiceProvider = ApiService_Factory.create(GetPaymentInvoicesCall_Factory.create(), GetPaymentInvoicesResponse_Factory.create());
    this.getPaymentReceiptApiServiceProvider = ApiService_Factory.create(GetPaymentReceiptCall_Factory.create(), GetReceiptInvoicesResponse_Factory.create());
    this.getSinglePaymentInvoiceApiServiceProvider = ApiService_Factory.create(GetSinglePaymentInvoiceCall_Factory.create(), VoidResponse_Factory.create());
    this.getSinglePaymentReceiptApiServiceProvider = ApiService_Factory.create(GetSinglePaymentReceiptCall_Factory.create(), VoidResponse_Factory.create());
    this.getJobConnectionDataApiServiceProvider = ApiService_Factory.create(GetJobConnectionDataCall_Factory.create(), VoidResponse_Factory.create());
    this.cancelReceiptApiServiceProvider = ApiService_Factory.create(CancelReceiptCall_Factory.create(), CancelReceiptResponse_Factory.create());
    this.checkPendingPaymentApiServiceProvider = ApiService_Factory.create(CheckPendingPaymentCall_Factory.create(), VoidResponse_Factory.create());
  }

  /**
   * Returns a new view model on every call. Its five constructor arguments, in order, are the
   * messages data provider, the job fetcher, the job details repository, the user account manager
   * and the pending-payment data provider.
   */
  @Override
  public ConsumerMessagesViewModel getConsumerMessagesViewModel() {
    return new ConsumerMessagesViewModel(getConsumerMessagesDataProvider(), getJobFetcherOfConsumerJobAssignment(), getJobDetailsRepository(), CommonModule_GetUserAccountMgrFactory.proxyGetUserAccountMgr(commonModule), getCheckPendingPaymentDataProvider());
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with no setters called, so both modules are default instances.
   */
  public static ConsumerMessagesComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private JobsModule jobsModule;

    private CommonModule commonModule;

    private Builder() {
    }

    /**
     * @deprecated This module declares no bindings or dependencies and therefore is never needed.
     *     You can safely remove the call or argument.
     */
    @Deprecated
    public Builder consumerMessagesModule(ConsumerMessagesModule consumerMessagesModule) {
      // The module is discarded, but a null argument still fails this check and throws.
      Preconditions.checkNotNull(consumerMessagesModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      // Null is rejected here, so the only way to get the default module is to skip this setter.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder jobsModule(JobsModule jobsModule) {
      this.jobsModule = Preconditions.checkNotNull(jobsModule);
      return this;
    }

    /**
     * The defaults are written back into the Builder's fields, so a later build on the same
     * Builder reuses the module instances chosen by the first build.
     */
    public ConsumerMessagesComponent build() {
      if (jobsModule == null) {
        this.jobsModule = new JobsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      return new DaggerConsumerMessagesComponent(jobsModule, commonModule);
    }
  }
}
