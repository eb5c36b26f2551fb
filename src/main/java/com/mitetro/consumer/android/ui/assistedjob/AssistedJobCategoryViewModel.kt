/*
 * Debounces typed search terms into category searches and publishes the outcome through three
 * LiveData streams: results, error messages and loading-indicator visibility. configure must be
 * called before search, because it creates the PublishSubject that search feeds; until then terms
 * are silently dropped. Each non-empty term that survives the debounce starts a request through
 * the request manager, and switchMap drops the result of any earlier request still in flight.
 * cancelRunningSearch disposes only the current request, while onCleared disposes the whole
 * pipeline.
 */
package com.mitetro.consumer.android.ui.assistedjob

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.exceptions.ApiCallFailedException
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.common.android.utils.TimeScheduler
import com.mitetro.consumer.android.pojo.AssistedJobCategory

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class AssistedJobCategoryViewModel (private val  assistedJobCategoryRequestMgr: IAssistedJobCategoryRequestMgr) : HipViewModel() {
    private val myErrorMessageLiveData = MutableLiveData<String>()
    fun errorMessageLiveData(): LiveData<String> = myErrorMessageLiveData

    private val myLoadingIndicatorVisibilityLiveData = MutableLiveData<Boolean>()
    fun loadingIndicatorVisibilityLiveData(): LiveData<Boolean> = myLoadingIndicatorVisibilityLiveData

    private val mySearchResultLiveData = MutableLiveData<List<AssistedJobCategory>>()
    fun searchResultLiveData(): LiveData<List<AssistedJobCategory>> = mySearchResultLiveData

    private var mySearchPublishSubject: PublishSubject<String>? = null

    private var mySearchDisposable: Disposable? = null

    /**
     * Calling this again builds a new subject and pipeline; onSubscribe disposes the previous
     * pipeline's subscription so only the newest stays live.
     */
    fun configure( debounceDelayInMills: Long) {
        mySearchPublishSubject = PublishSubject.create<String>()

        mySearchPublishSubject?.let {
            // The debounce emits a term only after the delay passes with no newer term, so with
            // 300 ms, typing "pl", "plu", "plum" quickly yields just "plum". Empty terms are
            // filtered out afterwards, so clearing the field starts no request.
            @Suppress("CheckResult")
            it.debounce(debounceDelayInMills, TimeUnit.MILLISECONDS, TimeScheduler.time("assisted_search_delay"))
                    .subscribeOn(Schedulers.io())
                    .filter{ it.length > 0 }
                    .switchMap { searchTerm ->
                        // Show the loading indicator from the main thread
                        Handler(Looper.getMainLooper()).post {
                            // The flag is posted because switchMap may run off the main thread,
                            // and LiveData.setValue must be called on the main thread.
                            myLoadingIndicatorVisibilityLiveData.value = true
                        }
                        // The inner stream reports its own error and then completes empty, so one
                        // failed request does not end the outer pipeline and later terms still
                        // search. Its disposable is kept so cancelRunningSearch can stop just this
                        // request.
                        return@switchMap assistedJobCategoryRequestMgr
                                .search(searchTerm)
                                .toObservable()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { myRunningSearchDisposable = it }
                                .doOnError {
                                    myLoadingIndicatorVisibilityLiveData.value = false
                                    myErrorMessageLiveData.value = it.localizedMessage
                                }
                                .doOnComplete {
                                    myLoadingIndicatorVisibilityLiveData.value = false
                                }
                                .onErrorResumeNext(Observable.empty())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ModelBase<Array<AssistedJobCategory>>> {

                        override fun onSubscribe(d: Disposable) {
                            mySearchDisposable?.dispose()
                            mySearchDisposable = d
                        }

                        override fun onNext(t: ModelBase<Array<AssistedJobCategory>>) {
                            if(t.wasSuccessful()) {
                                mySearchResultLiveData.value = t.data  as ArrayList<AssistedJobCategory>

                            }else{
                                // A response that arrived but reports failure is routed to the
                                // same handler as a stream error, hiding the indicator and
                                // exposing its message.
                                onError(ApiCallFailedException(t.message))
                            }
                        }

                        override fun onError(e: Throwable) {
                            myLoadingIndicatorVisibilityLiveData.value = false
                            myErrorMessageLiveData.value = e.localizedMessage
                        }
                        override fun onComplete() {
                        }
                    })
        }

    }

    fun search(searchTerm: String) {
        mySearchPublishSubject?.onNext(searchTerm)
    }

    private var myRunningSearchDisposable: Disposable? = null
    fun cancelRunningSearch(){
        // Disposing the request stops its callbacks, so doOnComplete will not hide the indicator;
        // it is hidden here directly instead.
        if( myRunningSearchDisposable != null && myRunningSearchDisposable?.isDisposed == false) {
            myRunningSearchDisposable?.dispose()
        }
        myLoadingIndicatorVisibilityLiveData.value = false
    }

    override fun onCleared() {
        // Disposing the outer subscription also disposes any inner request switchMap holds, so no
        // LiveData is set after the model is cleared.
        mySearchDisposable?.dispose()
        super.onCleared()
    }

}
