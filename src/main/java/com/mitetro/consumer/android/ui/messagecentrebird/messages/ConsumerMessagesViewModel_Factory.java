/*
 * Builds a ConsumerMessagesViewModel from five dependencies, one of which is the data provider
 * that ConsumerMessagesDataProvider_Factory can supply. get() resolves every Provider field at
 * call time and passes the resulting instances to the constructor. Whether two view models share a
 * dependency therefore depends on how each provider behaves, not on this factory. create() wraps
 * the providers, and newConsumerMessagesViewModel() takes already resolved instances.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages;

import com.mitetro.common.android.accounts.UserAccountMgr;
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcher;
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentDataProvider;
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment;
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository;

import javax.inject.Provider;

public final class ConsumerMessagesViewModel_Factory implements Provider<ConsumerMessagesViewModel> {
  private final Provider<ConsumerMessagesDataProvider> dataProvider;

  private final Provider<JobFetcher<ConsumerJobAssignment>> jobAssignmentFetcherProvider;

  /**
   * Supplies the JobDetailsRepository that becomes the view model's third constructor argument.
   */
  private final Provider<JobDetailsRepository> jobFetcherProvider;

  private final Provider<UserAccountMgr> userAccountMgrProvider;

  private final Provider<CheckPendingPaymentDataProvider> pendingPaymentDataProvider;

  public ConsumerMessagesViewModel_Factory(Provider<ConsumerMessagesDataProvider> dataProvider,
      Provider<JobFetcher<ConsumerJobAssignment>> jobAssignmentFetcherProvider,
      Provider<JobDetailsRepository> jobFetcherProvider,
      Provider<UserAccountMgr> userAccountMgrProvider,
      Provider<CheckPendingPaymentDataProvider> pendingPaymentDataProvider) {
    this.dataProvider = dataProvider;
    this.jobAssignmentFetcherProvider = jobAssignmentFetcherProvider;
    this.jobFetcherProvider = jobFetcherProvider;
    this.userAccountMgrProvider = userAccountMgrProvider;
    this.pendingPaymentDataProvider = pendingPaymentDataProvider;
  }

  @Override
  public ConsumerMessagesViewModel get() {
    // Java evaluates arguments left to right, so the data provider is resolved first and the
    // pending-payment provider last, each once per call.
    return newConsumerMessagesViewModel(dataProvider.get(), jobAssignmentFetcherProvider.get(), jobFetcherProvider.get(), userAccountMgrProvider.get(), pendingPaymentDataProvider.get());
  }

  public static ConsumerMessagesViewModel_Factory create(
      Provider<ConsumerMessagesDataProvider> dataProvider,
      Provider<JobFetcher<ConsumerJobAssignment>> jobAssignmentFetcherProvider,
      Provider<JobDetailsRepository> jobFetcherProvider,
      Provider<UserAccountMgr> userAccountMgrProvider,
      Provider<CheckPendingPaymentDataProvider> pendingPaymentDataProvider) {
    return new ConsumerMessagesViewModel_Factory(dataProvider, jobAssignmentFetcherProvider, jobFetcherProvider, userAccountMgrProvider, pendingPaymentDataProvider);
  }

  /**
   * For callers that already hold the five instances; no Provider is involved.
   */
  public static ConsumerMessagesViewModel newConsumerMessagesViewModel(
      ConsumerMessagesDataProvider dataProvider,
      JobFetcher<ConsumerJobAssignment> jobAssignmentFetcher, JobDetailsRepository jobFetcher,
      UserAccountMgr userAccountMgr, CheckPendingPaymentDataProvider pendingPaymentDataProvider) {
    return new ConsumerMessagesViewModel(dataProvider, jobAssignmentFetcher, jobFetcher, userAccountMgr, pendingPaymentDataProvider);
  }
}
