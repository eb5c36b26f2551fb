/*
 * Wraps an existing Observable or Single as a LifecycleObservable tied to a LifecycleOwner. The
 * receiver is subscribed only when the new source is subscribed, and each signal is forwarded to
 * that source's emitter. The upstream Disposable is kept in a captured variable and handed to the
 * emitter with setDisposable, so disposing the emitter also disposes the upstream subscription.
 * For a Single, success becomes one onNext followed by onComplete.
 */
package com.mitetro.common.android

import androidx.lifecycle.LifecycleOwner

import com.mitetro.common.android.utils.LifecycleObservable

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.toLifecycleAware(source: ObservableOnSubscribe<T>, owner: LifecycleOwner): LifecycleObservable<T> {

    // Shared by the source lambda and the dispose hook. Each new subscription overwrites it, so it
    // holds only the latest upstream Disposable.
    var myDisposable: Disposable? = null

    val lifecycleSource = ObservableOnSubscribe<T> {

        // Here this is the receiver Observable, since the lambda has no receiver of its own. Each
        // downstream subscription starts a fresh upstream subscription.
        this.subscribe(object : Observer<T> {
                    override fun onNext(value: T & Any) { it.onNext(value) }
                    override fun onError(e: Throwable) { it.onError(e) }
                    // setDisposable links emitter disposal to the upstream subscription.
                    override fun onSubscribe(d: Disposable) { myDisposable = d; it.setDisposable(d) }
                    override fun onComplete() { it.onComplete() }
                })

    }

    val observable = LifecycleObservable.createLifecycleAware(lifecycleSource, owner)
    observable.doOnDispose {
        myDisposable?.dispose()
    }
    return observable
}


fun <T> Single<T>.toLifecycleAware(source: ObservableOnSubscribe<T>, owner: LifecycleOwner): LifecycleObservable<T> {

    // Same sharing as in the Observable version: only the latest Single subscription is kept.
    var myDisposable: Disposable? = null

    val lifecycleSource = ObservableOnSubscribe<T> {

        this.subscribe(object : SingleObserver<T> {
                    // A Single's success becomes a single onNext, followed by onComplete.
                    override fun onSuccess(value: T & Any) { it.onNext(value); it.onComplete() }
                    override fun onError(e: Throwable) { it.onError(e) }
                    // Ties emitter disposal to the Single's subscription.
                    override fun onSubscribe(d: Disposable) { myDisposable = d; it.setDisposable(d) }
                })

    }
    val observable = LifecycleObservable.createLifecycleAware(lifecycleSource, owner)
    observable.doOnDispose {
        myDisposable?.dispose()
    }
    return observable
}
