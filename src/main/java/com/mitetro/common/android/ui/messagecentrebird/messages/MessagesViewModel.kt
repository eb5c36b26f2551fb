/*
 * Backs a Sendbird group-channel message screen: it loads the GroupChannel for channelUrl into
 * channelLiveData, shrinks picked images on a background thread and pushes the resulting FileInfo
 * to fileShrinkerObservable, and keeps caches of payment invoices and receipts keyed by id.
 * Payment data comes from MessagesDataProvider as Single sources that are fetched on the IO
 * scheduler and handled on the main thread. It is then merged by updatePayments, so observers are
 * notified only when an entry is added or differs. The channel getter and onBoardingMessage need
 * loadChannel to have succeeded first, while refreshUserJoinStateIfNeeded tolerates an unloaded
 * channel. Bulk payment loads record a LoadState, and a new bulk load of the same kind is skipped
 * while one is marked LOADING.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.exceptions.PropertyNotInitialisedException
import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.pojo.TradieCompanyDetails
import com.mitetro.common.android.pojo.payments.PaymentInvoice
import com.mitetro.common.android.pojo.payments.PaymentReceipt
import com.mitetro.common.android.services.ErrorReportingMgr
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelData
import com.mitetro.common.android.ui.messagecentrebird.MessagesDataProvider
import com.mitetro.common.android.ui.messagecentrebird.base.BaseMessagesViewModel
import com.mitetro.common.android.ui.messagecentrebird.base.SendBirdUIKit
import com.mitetro.common.android.ui.messagecentrebird.base.interfaces.OnResultHandler
import com.mitetro.common.android.ui.messagecentrebird.base.model.FileInfo
import com.mitetro.common.android.ui.messagecentrebird.getNickname
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.OnboardingMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.QuickRepliesMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.custommessage.TypingIndicatorMessage
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentInvoiceStatus
import com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments.PaymentReceiptStatus
import com.mitetro.common.android.ui.messagecentrebird.needRefreshJoinState
import com.mitetro.common.android.utils.FileUtils
import com.mitetro.common.android.utils.LifecycleSubject
import com.mitetro.common.android.utils.LoadState
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Takes the provider for jobs, company details and payment data, the URL of the single channel
 * this instance serves, and the provider whose ensureChannel call re-ensures that channel.
 */
class MessagesViewModel(
        val messagesDataProvider: MessagesDataProvider, val channelUrl: String,
        private val ensureChannelDataProvider: EnsureChannelDataProvider
) : BaseMessagesViewModel() {

    /**
     * Set only by loadChannel after getChannel reports no error; the channel getter reads it.
     */
    val channelLiveData = MutableLiveData<GroupChannel>()
    /**
     * Receives an IllegalStateException wrapping the Sendbird error when getChannel fails.
     */
    val channelLoadFailedLiveData = MutableLiveData<IllegalStateException>()
    val jobLiveData = messagesDataProvider.getJobsLiveData()
    /**
     * Emits each FileInfo prepared by sendImageMessage, on the main thread.
     */
    val fileShrinkerObservable = LifecycleSubject.create<FileInfo>()
    /**
     * Read once at construction, so later changes in the provider are not reflected here.
     */
    val latestJob: JobAssignment? = messagesDataProvider.latestJob

    /**
     * Same instance as the provider's ensureChannelLiveData, exposed directly.
     */
    val refreshJoinStateLiveData: ApiLiveData2<EnsureChannelData, Void> = ensureChannelDataProvider.ensureChannelLiveData


    /**
     * Throws PropertyNotInitialisedException while channelLiveData is empty, that is before
     * loadChannel succeeds; callers that may run earlier must catch it, as
     * refreshUserJoinStateIfNeeded does.
     */
    val channel: GroupChannel get() =
            channelLiveData.value
                    ?: throw PropertyNotInitialisedException("The channel has not yet been initialised")


    /**
     * The subscription is not kept, so it is not disposed with the view model; the work runs on
     * the IO scheduler and the result is delivered on the main thread.
     */
    @SuppressLint("CheckResult")
    fun sendImageMessage(context: Context, uri: Uri, requestedSize: Int) {

        // Only the application context is captured by the background work, not the caller's
        // context.
        val appContext = context.applicationContext

        Observable.create(ObservableOnSubscribe<FileInfo> { emitter ->
            val name = FileUtils.getFileName(appContext, uri)
            // Downscales the image according to requestedSize, then stores it in MediaStore, so
            // FileInfo is built from the new content URI instead of the original one.
            val reducedSizeBitmap = FileUtils.reduceBitmapSize(appContext, uri, requestedSize)
            val path = MediaStore.Images.Media.insertImage(
                    appContext.contentResolver,
                    reducedSizeBitmap,
                    name,
                    name
            )
            // Only a non-null FileInfo is emitted; a null result or an onError from FileInfo
            // produces nothing, and the emitter is never completed.
            FileInfo.fromUri(appContext, Uri.parse(path), SendBirdUIKit.shouldUseImageCompression(),
                    object : OnResultHandler<FileInfo?> {
                        override fun onResult(info: FileInfo?) {
                            if (info != null) {
                                emitter.onNext(info)
                            }
                        }

                        override fun onError(e: SendbirdException?) {
                        }
                    })
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    fileShrinkerObservable.onNext(info)
                }, { e ->
                    Log.e("MessagesViewModel", "Failed to prepare image for sending $e")
                })
    }

    fun loadChannel() {
        // A closed connection is only logged; getChannel is still attempted and its outcome is
        // reported through the callback.
        val connectionState = SendbirdChat.getConnectionState()
        ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.GENERIC, MessagesViewModel::class.java, "Loading channel for channel url $channelUrl. Connection state is $connectionState")

        if (connectionState == ConnectionState.CLOSED) {
            Log.e("MessagesViewModel", "Sendbird connection is closed. Could not get channel")
        }

        // The callback writes with setValue, so it must arrive on the main thread.
        GroupChannel.getChannel(channelUrl) { groupChannel, e ->
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.GENERIC, MessagesViewModel::class.java, "Get channel result. Is Group channel null  ${groupChannel == null} -  Is the error null ${e == null}")
            // On error the exception goes to channelLoadFailedLiveData and channelLiveData is left
            // untouched.
            if (e != null) {
                val exception = IllegalStateException("Failed to get Channel for message thread $channelUrl", e)
                ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.GENERIC, MessagesViewModel::class.java, "Failed to get Channel for message thread $channelUrl, ")
                channelLoadFailedLiveData.value = exception
                Log.e("MessagesViewModel", "Failed to get channel in message centre $e")
                return@getChannel
            }
            ErrorReportingMgr.addEvent(ErrorReportingMgr.CrashType.GENERIC, MessagesViewModel::class.java, "groupChannel has been found in Viewmodel ${groupChannel?.url}")
            // Without an error, whatever groupChannel holds is stored; the channel getter treats a
            // null value as not loaded.
            channelLiveData.value = groupChannel
        }
    }


    /**
     * Created on first access and reused for the life of the view model.
     */
    val typingIndicatorMessage by lazy { TypingIndicatorMessage(channelUrl) }

    val quickRepliesMessage by lazy {
        QuickRepliesMessage(channelUrl)
    }

    /**
     * Reads channel on first access, so it throws if touched before loadChannel succeeds.
     */
    val onBoardingMessage by lazy {
        OnboardingMessage(channel.getNickname(), channelUrl)
    }

    /**
     * Invoice and receipt caches keyed by payment id; null means the last bulk load failed or
     * returned nothing.
     */
    private val myPaymentInvoicesLiveData: MutableLiveData<Map<String, PaymentInvoice>?> = MutableLiveData()
    private val myPaymentReceiptLiveData: MutableLiveData<Map<String, PaymentReceipt>?> = MutableLiveData()

    val paymentInvoicesLiveData: LiveData<Map<String, PaymentInvoice>?> get() = myPaymentInvoicesLiveData
    val paymentReceiptLiveData: LiveData<Map<String, PaymentReceipt>?> get() = myPaymentReceiptLiveData

    /**
     * PENDING until the first bulk load subscribes; LOADING blocks further bulk loads until
     * success or error sets COMPLETED or FAILED.
     */
    var paymentInvoicesLoadState: LoadState = LoadState.PENDING
        private set

    var paymentReceiptLoadState: LoadState = LoadState.PENDING
        private set


    /**
     * Starts with empty maps, so lookups for a missing id return null and trigger a fetch.
     */
    init {
        this.myPaymentInvoicesLiveData.value = mutableMapOf()
        this.myPaymentReceiptLiveData.value = mutableMapOf()
    }

    /**
     * Returns what is cached now; on a miss it returns null and starts a single fetch whose result
     * later arrives through paymentInvoicesLiveData, so callers should observe that and ask again.
     */
    fun getPaymentInvoice(uuid: String): PaymentInvoice? {

        val result = myPaymentInvoicesLiveData.value?.get(uuid)
        if (result == null) {
            updateSinglePaymentInvoice(uuid)
        }
        return result
    }


    /**
     * Same cache-or-fetch behaviour as getPaymentInvoice, for receipts.
     */
    fun getPaymentReceipt(uuid: String): PaymentReceipt? {
        val result = myPaymentReceiptLiveData.value?.get(uuid)
        if (result == null) {
            updateSinglePaymentReceipt(uuid)
        }
        return result
    }

    fun updatePaymentInvoices(paymentId: String?) {
        // LOADING is set in onSubscribe, which runs when subscribe is called, so a second call
        // made before the first finishes is skipped.
        if (paymentInvoicesLoadState != LoadState.LOADING) {
            // The id mapping comes after observeOn, so it runs on the main thread.
            messagesDataProvider.getPaymentInvoicesObserver(paymentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { paymentList -> mapPaymentInvoicesById(paymentList) }.subscribe(object : SingleObserver<Map<String, PaymentInvoice>> {
                override fun onSuccess(mappedPayments: Map<String, PaymentInvoice>) {
                    // An empty result is treated as a failure and sets the cache to null, dropping
                    // entries that were already loaded.
                    if (mappedPayments.isEmpty()) {
                        paymentInvoicesLoadState = LoadState.FAILED
                        myPaymentInvoicesLiveData.value = null
                    } else {
                        paymentInvoicesLoadState = LoadState.COMPLETED
                        // Merged into the existing entries; a null result from updatePayments
                        // means nothing new, so observers are not notified.
                        val updatedPayments = updatePayments(mappedPayments, myPaymentInvoicesLiveData.value)
                        updatedPayments?.let { updatedPayments ->
                            myPaymentInvoicesLiveData.value = updatedPayments
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    paymentInvoicesLoadState = LoadState.LOADING
                }

                override fun onError(e: Throwable) {
                    paymentInvoicesLoadState = LoadState.FAILED
                    myPaymentInvoicesLiveData.value = null
                }
            })
        }
    }

    /**
     * Duplicate ids keep the last payment in list order; an empty list yields an empty map, which
     * the caller treats as a failure.
     */
    private fun mapPaymentInvoicesById(paymentList: List<PaymentInvoice>): Map<String, PaymentInvoice> {
        val mappedPayments = mutableMapOf<String, PaymentInvoice>()
        for (payment in paymentList) {
            mappedPayments[payment.id] = payment
        }
        return mappedPayments
    }


    /**
     * Mirrors updatePaymentInvoices for receipts, with its own load state and cache.
     */
    fun updatePaymentReceipt(paymentId: String?) {
        if (paymentReceiptLoadState != LoadState.LOADING) {
            messagesDataProvider.getPaymentReceiptsObserver(paymentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { paymentList -> mapPaymentReceiptsById(paymentList) }.subscribe(object : SingleObserver<Map<String, PaymentReceipt>> {
                override fun onSuccess(mappedPayments: Map<String, PaymentReceipt>) {
                    if (mappedPayments.isEmpty()) {
                        paymentReceiptLoadState = LoadState.FAILED
                        myPaymentReceiptLiveData.value = null
                    } else {
                        paymentReceiptLoadState = LoadState.COMPLETED
                        val updatedPayments = updatePayments(mappedPayments, myPaymentReceiptLiveData.value)
                        updatedPayments?.let { updatedPayments ->
                            myPaymentReceiptLiveData.value = updatedPayments
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    paymentReceiptLoadState = LoadState.LOADING
                }

                override fun onError(e: Throwable) {
                    paymentReceiptLoadState = LoadState.FAILED
                    myPaymentReceiptLiveData.value = null
                }
            })
        }
    }

    private fun mapPaymentReceiptsById(paymentList: List<PaymentReceipt>): Map<String, PaymentReceipt> {
        val mappedPayments = mutableMapOf<String, PaymentReceipt>()
        for (payment in paymentList) {
            mappedPayments[payment.id] = payment
        }
        return mappedPayments
    }


    /**
     * Not gated by the load state and leaves it unchanged; errors are ignored, so a failed fetch
     * leaves the cache as it was and a later getPaymentInvoice miss fetches again.
     */
    fun updateSinglePaymentInvoice(uuid: String) {

        messagesDataProvider.getSinglePaymentInvoiceObserver(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<PaymentInvoice> {
            override fun onSuccess(payment: PaymentInvoice) {

                // Example: cache {a: A1} and fetched b gives {a: A1, b: B}; if the cache was null
                // after a failed bulk load, the merge starts from empty and yields {b: B}.
                val updatedPayments = updatePayments(mapOf(payment.id to payment), myPaymentInvoicesLiveData.value)

                // Only update if we have new data in the payments list
                updatedPayments?.let { updatedPayments ->
                    myPaymentInvoicesLiveData.value = updatedPayments
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {

            }
        })
    }

    /**
     * Receipt counterpart of updateSinglePaymentInvoice, with errors ignored in the same way.
     */
    fun updateSinglePaymentReceipt(uuid: String) {

        messagesDataProvider.getSinglePaymentReceiptObserver(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<PaymentReceipt> {
            override fun onSuccess(payment: PaymentReceipt) {
                val updatedPayments = updatePayments(mapOf(payment.id to payment), myPaymentReceiptLiveData.value)

                // Only update if we have new data in the payments list
                updatedPayments?.let { updatedPayments ->
                    myPaymentReceiptLiveData.value = updatedPayments
                }
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onError(e: Throwable) {

            }
        })
    }


    /**
     * Mutates the cached receipt object in place and sets the same map again, so observers are
     * notified even though the reference is unchanged; the map must be non-null, and an unknown
     * uuid changes nothing but still notifies.
     */
    fun updateReceipt(uuid: String, statusId: Int) {
        val receiptStatus = myPaymentReceiptLiveData.value!!
        val statusTransaction = PaymentReceiptStatus.getById(statusId)
        receiptStatus[uuid]?.status = statusTransaction.statusString
        receiptStatus[uuid]?.statusId = statusTransaction.statusInteger
        myPaymentReceiptLiveData.value = receiptStatus
    }

    /**
     * Invoice counterpart of updateReceipt: the status text and status id both come from
     * PaymentInvoiceStatus for statusId.
     */
    fun updateInvoice(uuid: String, statusId: Int) {
        val invoiceStatus = myPaymentInvoicesLiveData.value!!
        val statusTransaction = PaymentInvoiceStatus.getById(statusId)
        invoiceStatus[uuid]?.status = statusTransaction.statusString
        invoiceStatus[uuid]?.statusId = statusTransaction.statusInteger
        myPaymentInvoicesLiveData.value = invoiceStatus
    }

    fun getTradieCompanyDetails(): TradieCompanyDetails? {
        return messagesDataProvider.tradieCompanyDetails
    }

    fun getTradieCompanyDetailsLiveData(): LiveData<TradieCompanyDetails> = messagesDataProvider.tradieCompanyDetailsLiveData

    /**
     * Ensures the channel again when the user's join state needs refreshing
     */
    fun refreshUserJoinStateIfNeeded() {
        // The catch covers both reads of channel, so a call before loadChannel succeeds does
        // nothing.
        try {
            if (channel.needRefreshJoinState()) {
                ensureChannelDataProvider.ensureChannel(channel.url)
            }
        } catch (et: PropertyNotInitialisedException) {
            // The channel has not been loaded yet
        }
    }

    /**
     * Merges the new payments into the current ones
     * @param newList the updated payment transactions by id
     * @param payments the current payment transactions by id
     * @return the merged payments. Returns null if no payment was added or changed
     */
    private fun <T : Parcelable> updatePayments(newList: Map<String, T>, payments: Map<String, T>?): Map<String, T>? {

        // Works on a copy, so the map held by the LiveData is not changed; a null current map
        // counts as empty.
        val updatedPayments = mutableMapOf<String, T>()
        updatedPayments.putAll(payments ?: emptyMap())

        var hasChanged = false
        for ((key, payment) in newList) {
            // Taken together, this skips a key only when it already exists with an equal payment;
            // new keys and differing payments are written, with equality as defined by T.equals.
            if (updatedPayments.containsKey(key) && (!updatedPayments.containsKey(key) || updatedPayments[key] == payment)) {
                continue
            }
            // Entries absent from newList are kept, so a merge never removes payments.
            updatedPayments[key] = payment

            hasChanged = true
        }

        // Example: current {a: A1} and new {a: A1} give null; new {a: A2} gives {a: A2}.
        return if (hasChanged) updatedPayments.toMap() else null
    }

}
