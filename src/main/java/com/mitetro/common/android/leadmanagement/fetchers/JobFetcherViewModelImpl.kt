/*
 * Loads job assignments through a JobFetcher on the io scheduler and delivers results on the main
 * thread, both to a LiveData and, wrapped in an ApiStateObserver, to a LifecycleSubject. Each
 * loadJobs call creates its own state object and pushes that same object again whenever its state
 * changes: once on subscription, then on success or failure. Every subscription goes into one
 * CompositeDisposable that dispose clears.
 */
package com.mitetro.common.android.leadmanagement.fetchers

import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.pojo.JobAssignment
import com.mitetro.common.android.services.networking.ApiStateObserver
import com.mitetro.common.android.utils.LifecycleSubject

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

public class JobFetcherViewModelImpl <T : JobAssignment> (private val myFetcher : JobFetcher<T>, val typeClass : Class<T>) : JobFetcherViewModel<T> {

    override val jobAssignmentsLiveData : MutableLiveData<Array<T>> = MutableLiveData()
    override val jobAssignmentsObservable : LifecycleSubject<ApiStateObserver<Array<T>, Void>> = LifecycleSubject.create()
    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later, so a
     * loadJobs call after dispose is cancelled at once.
     */
    private val myDisposableBag = CompositeDisposable()

    override fun loadJobs(builder : JobQueryBuilder) {

        val apiStateObserver : ApiStateObserver<Array<T>, Void> = ApiStateObserver(null)
        myFetcher.getJobs(builder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Array<T>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    myDisposableBag.add(d)
                    jobAssignmentsObservable.onNext(apiStateObserver)
                }

                override fun onNext(t: Array<T>) {
                    // The LiveData is updated before the state wrapper is marked COMPLETED and
                    // pushed.
                    jobAssignmentsLiveData.value = t
                    apiStateObserver.setCurrentState(ApiStateObserver.ApiState.COMPLETED)
                    apiStateObserver.data = t
                    jobAssignmentsObservable.onNext(apiStateObserver)
                }

                // A failure leaves jobAssignmentsLiveData unchanged; only the state wrapper
                // carries the throwable.
                override fun onError(e: Throwable) {
                    apiStateObserver.setCurrentState(ApiStateObserver.ApiState.FAILED)
                    apiStateObserver.throwable = e
                    jobAssignmentsObservable.onNext(apiStateObserver)
                }

            })
    }

    override fun dispose() {
        myDisposableBag.dispose()
    }
}
