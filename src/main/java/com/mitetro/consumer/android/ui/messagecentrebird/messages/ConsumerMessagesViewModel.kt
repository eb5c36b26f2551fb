/*
 * Backs a consumer message screen by bringing together job assignment loading, job connection
 * data, invoice and receipt lookups, receipt cancellation and pending-payment checks behind one
 * view model. Job loading goes to JobFetcherViewModelImpl and pending-payment checks go to
 * CheckPendingPaymentFetcherImpl. Payment lookups and cancellation go straight to dataProvider.
 * Tradie company details are rebuilt from the first loaded assignment plus the latest connection
 * data, whenever connection data arrives or jobFetcher.jobSubject emits. Rx subscriptions are
 * added to myDisposableBag.
 */
package com.mitetro.consumer.android.ui.messagecentrebird.messages

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcher
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcherViewModel
import com.mitetro.common.android.leadmanagement.fetchers.JobFetcherViewModelImpl
import com.mitetro.common.android.leadmanagement.fetchers.JobQueryBuilder
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.pojo.TradieCompanyDetails
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.pojo.payments.PendingPaymentMessage
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentAction
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentDataProvider
import com.mitetro.common.android.services.networking.calls.payments.CheckPendingPaymentPayload
import com.mitetro.common.android.ui.messagecentrebird.AppMessageDataProvider
import com.mitetro.common.android.ui.payment.CheckPendingPaymentFetcher
import com.mitetro.common.android.ui.payment.CheckPendingPaymentFetcherImpl
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.common.android.utils.StringUtils
import com.mitetro.consumer.android.pojo.ConsumerJobAssignment
import com.mitetro.consumer.android.pojo.JobConnectionData
import com.mitetro.consumer.android.ui.jobdetails.JobDetailsRepository
import com.sendbird.android.channel.GroupChannel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The ID is cast to unsigned so IDs compare as numbers. In descending order 10 then comes before
 * 9, where a text comparison would put 9 first.
 */
private const val JOB_ASSIGNMENT_ORDER_BY = "cast(JOB_ASSIGNMENT_ID as unsigned) desc"

class ConsumerMessagesViewModel(
  val dataProvider: ConsumerMessagesDataProvider,
  private val jobAssignmentFetcher: JobFetcher<ConsumerJobAssignment>,
  private val jobFetcher: JobDetailsRepository,
  private val userAccountMgr: UserAccountMgr,
  private val pendingPaymentDataProvider: CheckPendingPaymentDataProvider
): HipViewModel(), JobFetcherViewModel<ConsumerJobAssignment>,
    AppMessageDataProvider, CheckPendingPaymentFetcher
{
  // Owns jobAssignmentsLiveData and the loading behind every JobFetcherViewModel member this class
  // overrides.
  private val jobFetcherViewModelImpl = JobFetcherViewModelImpl(jobAssignmentFetcher, ConsumerJobAssignment::class.java)
  private val checkPendingPaymentFetcherImpl = CheckPendingPaymentFetcherImpl(pendingPaymentDataProvider)

  // Stays null until a getJobConnectionData call succeeds; until then the ABN falls back to an
  // empty string.
  private var myJobConnectionData: JobConnectionData? = null

  private val tradieCompanyDetailsMutableLiveData = MutableLiveData<TradieCompanyDetails>()
  override val tradieCompanyDetailsLiveData: LiveData<TradieCompanyDetails> = tradieCompanyDetailsMutableLiveData

  val jobConnectionDataObservable = dataProvider.jobConnectionDataLiveData
  val cancelReceiptsLiveData = dataProvider.cancelReceiptLiveData

  // Holds UUIDs of receipts whose cancel call is in flight. It is re-posted after each add or
  // remove by assigning the same set instance again.
  val loadingCancelReceiptsLiveData = MutableLiveData<Set<String>>()
  val loadingCancelReceipts = mutableSetOf<String>()

  // setup runs first so jobSubject emissions are observed from construction. Company details start
  // as two empty strings so observers get a value before any job loads.
  init {
    setup()
    loadingCancelReceiptsLiveData.value = LinkedHashSet()
    (tradieCompanyDetailsLiveData as MutableLiveData<TradieCompanyDetails>).value = TradieCompanyDetails("", "")
  }

  override fun getPaymentInvoicesObserver(uri: String?): Single<List<PaymentInvoice>> =
      dataProvider.getPaymentInvoicesObserver(uri)

  override fun getPaymentReceiptsObserver(uri: String?): Single<List<PaymentReceipt>> =
      dataProvider.getPaymentReceiptsObserver(uri)

  override fun getSinglePaymentInvoiceObserver(uuid: String): Single<PaymentInvoice> =
      dataProvider.getSinglePaymentInvoiceObserver(uuid)

  override fun getSinglePaymentReceiptObserver(uuid: String): Single<PaymentReceipt> =
      dataProvider.getSinglePaymentReceiptObserver(uuid)

  // Does nothing while no assignment is loaded. Otherwise the name comes from the first
  // assignment's siteName and the ABN from the connection data, or an empty string.
  private fun updateTradieCompanyDetails() {
    latestJob?.apply {
      val companyName = StringUtils.getStringNotNull(siteName)
      val abn = myJobConnectionData?.tradieSiteData?.siteBasicInfo?.abn?: ""
      tradieCompanyDetailsMutableLiveData.value = TradieCompanyDetails(companyName, abn)
    }
  }

  // On success it stores the data and refreshes company details. A failed fetch leaves both
  // unchanged.
  fun getJobConnectionData(assignmentId: String) {
    val disposable = dataProvider.fetchJobConnectionData(assignmentId)
        .doOnSubscribe { }
        .subscribe({
            myJobConnectionData = it.data
            updateTradieCompanyDetails()
        }, {})
    myDisposableBag.add(disposable)
  }

  // The UUID is marked loading at subscription and cleared on both success and error, so the
  // spinner state ends either way.
  fun cancelReceipt(uuid: String, jobAssignment: ConsumerJobAssignment) {
    val disposable = dataProvider.cancelReceipt(uuid, jobAssignment)
        .doOnSubscribe {
          setReceiptAsLoading(uuid)
        }
        .subscribe({
          removeReceiptAsLoading(uuid)
        }, {
          removeReceiptAsLoading(uuid)
        })
    myDisposableBag.add(disposable)
  }

  private fun setReceiptAsLoading(fileUuid: String) {
    loadingCancelReceipts.add(fileUuid)
    loadingCancelReceiptsLiveData.value = loadingCancelReceipts
  }

  private fun removeReceiptAsLoading(fileUuid: String) {
    loadingCancelReceipts.remove(fileUuid)
    loadingCancelReceiptsLiveData.value = loadingCancelReceipts
  }

  override fun getCurrentUserId(): Int {
    return userAccountMgr.user.id
  }

  @Suppress("UNCHECKED_CAST")
  override fun getJobsLiveData(): LiveData<Array<JobAssignment>>
      = jobAssignmentsLiveData as LiveData<Array<JobAssignment>>

  // Reads the channel's "assignment_ids" metadata value and passes it as one string to the query
  // builder. Nothing loads when the value is missing or empty. A Sendbird error is only logged.
  fun loadJobAssignments(channel: GroupChannel) {
    channel.getMetaData(listOf("assignment_ids")) { metaData, sendbirdException ->
      if (sendbirdException == null) {
        metaData?.get("assignment_ids")?.let { assignmentIds ->
          if (assignmentIds.isNotEmpty()) {
            loadJobs(JobQueryBuilder().jobAssignmentIds(assignmentIds).orderBy(JOB_ASSIGNMENT_ORDER_BY))
          }
        }
      } else {
        Log.e("ConsumerMessagesViewModel", "Failed to get channel job assigments [$sendbirdException]")
      }
    }
  }

  fun loadJobAssignment(assignmentId: String) {
    loadJobs(JobQueryBuilder().jobAssignmentId(assignmentId))
  }

  // Has no direct effect here; the refresh comes from the jobSubject subscription made in setup.
  fun loadJob(jobId: String) {
    jobFetcher.setJobId(jobId)
  }

  // Results are observed on the main thread because updateTradieCompanyDetails assigns
  // LiveData.value, which must happen there.
  fun setup() {
    val disposable = jobFetcher.jobSubject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe {
          updateTradieCompanyDetails()
        }
    myDisposableBag.add(disposable)
  }

  // After loadJobAssignments this is the highest assignment ID, because of
  // JOB_ASSIGNMENT_ORDER_BY. It is null when nothing is loaded or the array is empty.
  override val latestJob: ConsumerJobAssignment?
    get() = jobAssignmentsLiveData.value?.firstOrNull()

  override fun checkPendingPaymentTransaction(assignmentId: String, action: CheckPendingPaymentAction) {
    checkPendingPaymentFetcherImpl.checkPendingPaymentTransaction(assignmentId, action)
  }

  override fun getCheckPendingPaymentTransactionLiveData(): ApiLiveData2<ModelBase<PendingPaymentMessage>, CheckPendingPaymentPayload> =
      checkPendingPaymentFetcherImpl.getCheckPendingPaymentTransactionLiveData()

  override val jobAssignmentsLiveData: MutableLiveData<Array<ConsumerJobAssignment>> get() =
      jobFetcherViewModelImpl.jobAssignmentsLiveData

  override val jobAssignmentsObservable get() =
      jobFetcherViewModelImpl.jobAssignmentsObservable

  override fun loadJobs(builder: JobQueryBuilder) {
    jobFetcherViewModelImpl.loadJobs(builder)
  }

  // Disposes only the job fetcher delegate.
  override fun dispose() {
    jobFetcherViewModelImpl.dispose()
  }
}
