package com.mitetro.common.android.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.LinkedList

/**
 * A subject that outlives its observers, e.g. in a view model: values and an error given to it are
 * kept until an observer is there to take them. setNextObserver hands out the stream for a
 * lifecycle owner; its observer replaces any earlier one, gets values on the main thread only
 * while the owner is started, and is disposed when the owner is destroyed. Compare
 * LifecycleObservable, which ties one source to one owner.
 */
class LifecycleSubject<T> private constructor() {

    companion object {
        fun <T> create(): LifecycleSubject<T> = LifecycleSubject()
    }

    private val myPendingEvents = LinkedList<T>()
    private var myPendingError: Throwable? = null
    private var myObserver: LifecycleDisposable<T>? = null
    private val myMainHandler = Handler(Looper.getMainLooper())

    fun onNext(value: T) {
        synchronized(myPendingEvents) {
            myPendingEvents.add(value)
        }
        notifyObserver()
    }

    fun onError(error: Throwable) {
        synchronized(myPendingEvents) {
            myPendingError = error
        }
        notifyObserver()
    }

    fun setNextObserver(owner: LifecycleOwner): Observable<T> {
        return object : Observable<T>() {
            override fun subscribeActual(observer: Observer<in T>) {
                val disposable = LifecycleDisposable(this@LifecycleSubject, observer, owner)
                myObserver?.dispose()
                myObserver = disposable
                observer.onSubscribe(disposable)
                myMainHandler.post { owner.lifecycle.addObserver(disposable) }
            }
        }
    }

    private fun notifyObserver() {
        myMainHandler.post { myObserver?.onStateChange() }
    }

    /**
     * The current observer of a subject. On every lifecycle event it hands the pending values (then
     * a pending error) to the observer while the owner is started.
     */
    class LifecycleDisposable<T>(
        private val subject: LifecycleSubject<T>,
        private val observer: Observer<in T>,
        private val owner: LifecycleOwner
    ) : Disposable, LifecycleObserver {

        @Volatile
        private var myIsDisposed = false

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onStateChange() {
            val state = owner.lifecycle.currentState
            if (state == Lifecycle.State.DESTROYED) {
                dispose()
                return
            }
            while (!myIsDisposed && state.isAtLeast(Lifecycle.State.STARTED)) {
                var error: Throwable? = null
                val value = synchronized(subject.myPendingEvents) {
                    if (subject.myPendingEvents.isEmpty()) {
                        error = subject.myPendingError
                        subject.myPendingError = null
                        null
                    } else {
                        subject.myPendingEvents.pop()
                    }
                }
                if (value != null) {
                    observer.onNext(value)
                } else {
                    error?.let { observer.onError(it) }
                    return
                }
            }
        }

        override fun dispose() {
            myIsDisposed = true
            Handler(Looper.getMainLooper()).post { owner.lifecycle.removeObserver(this) }
        }

        override fun isDisposed(): Boolean = myIsDisposed
    }
}
