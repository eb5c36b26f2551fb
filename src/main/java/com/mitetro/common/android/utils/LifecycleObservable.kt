/*
 * Wraps an ObservableOnSubscribe so that its events reach the observer only while a LifecycleOwner
 * is at least STARTED, queueing them otherwise and tearing down when the owner is DESTROYED.
 * subscribeActual creates a CreateEmitter for each subscription, hands it to the observer,
 * registers it as a lifecycle observer on the main thread and then runs the source against it. The
 * emitter queues items and records one terminal error or completion; considerNotify drains them
 * whenever the emitter is active, both when new events arrive and when the lifecycle moves to
 * STARTED or RESUMED. The wrapper is also an Emitter itself and forwards pushes to the emitter of
 * its latest subscription.
 */
package com.mitetro.common.android.utils

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Cancellable
import io.reactivex.internal.disposables.CancellableDisposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.plugins.RxJavaPlugins

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

class LifecycleObservable<T> internal constructor(
    internal val source: ObservableOnSubscribe<T>,
    internal val owner: LifecycleOwner
) : Observable<T>(), Emitter<T> {

    companion object {

        fun <T> createLifecycleAware(
            source: ObservableOnSubscribe<T>,
            lifecycleOwner: LifecycleOwner
        ): LifecycleObservable<T> {
            // A null source fails here with a NullPointerException carrying this message.
            ObjectHelper.requireNonNull(source, "source is null")
            return LifecycleObservable(source, lifecycleOwner)
        }
    }

    /**
     * Replaced on every subscription, so the Emitter methods below reach only the latest
     * subscriber; while it is still null, pushes are dropped.
     */
    private var myCreateEmitter: CreateEmitter<T>? = null

    override fun onError(error: Throwable) {
        if (myCreateEmitter != null) {
            myCreateEmitter!!.onError(error)
        }
    }

    override fun onComplete() {
        if (myCreateEmitter != null) {
            myCreateEmitter!!.onComplete()
        }
    }

    override fun onNext(value: T & Any) {
        if (myCreateEmitter != null) {
            myCreateEmitter!!.onNext(value)
        }
    }

    override fun subscribeActual(observer: Observer<in T>) {
        // onSubscribe comes before the source runs so the observer can dispose early. Lifecycle
        // registration is only posted, so items the source emits synchronously are queued; once
        // the posted addObserver runs, the lifecycle replays events up to its current state,
        // onStateChange sees STARTED or later and the queue drains.
        val emitter = CreateEmitter(observer, owner)
        myCreateEmitter = emitter

        observer.onSubscribe(emitter)

        try {
            emitter.subscribeToLifecycle()
            source.subscribe(emitter)
        } catch (ex: Throwable) {
            // Fatal errors are rethrown; any other failure from the source becomes an onError
            // event.
            Exceptions.throwIfFatal(ex)
            emitter.onError(ex)
        }
    }

    internal fun getPendingEvents(): LinkedList<T> {
        // Returns the emitter's own live queue, or a new empty list before any subscription.
        return myCreateEmitter?.myEventQueue ?: LinkedList()
    }

    internal class CreateEmitter<T>(
        private val observer: Observer<in T>,
        private val lifecycleOwner: LifecycleOwner
    ) : AtomicReference<Disposable>(), ObservableEmitter<T>, Disposable, LifecycleObserver {

        /**
         * Items waiting for delivery in FIFO order.
         */
        internal val myEventQueue = LinkedList<T>()
        /**
         * The first terminal error, kept until it can be delivered.
         */
        internal var myErrorEvent: Throwable? = null
        internal var myEmitterComplete: Boolean = false

        /**
         * Whether the last lifecycle change seen was STARTED or later; starts false until the
         * lifecycle reports a state.
         */
        private var myIsActive: Boolean = false

        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        fun onStateChange() {
            // DESTROYED disposes the emitter, which also detaches it from the lifecycle; any other
            // state only updates activity.
            if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                dispose()
            } else {
                activeStateChanged(isActiveState(lifecycleOwner.lifecycle.currentState))
            }
        }

        fun activeStateChanged(isActive: Boolean) {
            // Only a change from inactive to active starts a drain; becoming inactive just stops
            // further deliveries.
            if (isActive != myIsActive) {
                myIsActive = isActive
                if (myIsActive) {
                    considerNotify()
                }
            }
        }

        @Synchronized
        override fun onNext(t: T & Any) {
            if (t == null) {
                onError(
                    NullPointerException(
                        "onNext called with null. Null values are generally not allowed in 2.x operators and sources."
                    )
                )
                return
            }
            // After disposal, new items are dropped.
            if (!isDisposed) {
                myEventQueue.add(t)
                if (myIsActive) {
                    considerNotify()
                }
            }
        }

        override fun onError(t: Throwable) {
            // An error that cannot be recorded (already terminated or disposed) goes to the global
            // RxJavaPlugins handler.
            if (!tryOnError(t)) {
                RxJavaPlugins.onError(t)
            }
        }

        override fun tryOnError(t: Throwable): Boolean {
            // Only the first terminal event is recorded; a later error or completion is ignored.
            if (!isDisposed && myErrorEvent == null && !myEmitterComplete) {
                try {
                    myErrorEvent = t
                    if (myIsActive) {
                        considerNotify()
                    }
                } catch (e: Throwable) {
                    // Disposal runs on a throw, so a throwing observer still ends the emitter.
                    dispose()
                    throw e
                }
                return true
            }
            return false
        }

        override fun setDisposable(d: Disposable?) {
            // DisposableHelper.set disposes any resource it replaces, and disposes d itself if
            // this emitter is already disposed.
            DisposableHelper.set(this, d)
        }

        override fun setCancellable(c: Cancellable?) {
            setDisposable(CancellableDisposable(c))
        }

        override fun serialize(): ObservableEmitter<T> {
            // Returns itself; no extra serializing wrapper is added.
            return this
        }

        override fun onComplete() {
            if (!isDisposed && myErrorEvent == null && !myEmitterComplete) {
                try {
                    // Completion is only flagged; it is delivered after every queued item.
                    myEmitterComplete = true
                    if (myIsActive) {
                        considerNotify()
                    }
                } catch (e: Throwable) {
                    dispose()
                    throw e
                }
            }
        }

        override fun dispose() {
            // Marks this reference disposed and disposes the held resource; removing the lifecycle
            // observer is posted to the main looper, where the registration was made.
            DisposableHelper.dispose(this)
            Handler(Looper.getMainLooper()).post {
                lifecycleOwner.lifecycle.removeObserver(this@CreateEmitter)
            }
        }

        override fun isDisposed(): Boolean {
            // After dispose, get() holds the disposed marker, so this stays true.
            return DisposableHelper.isDisposed(get())
        }

        fun subscribeToLifecycle() {
            Handler(Looper.getMainLooper()).post {
                lifecycleOwner.lifecycle.addObserver(this@CreateEmitter)
            }
        }

        @Synchronized
        private fun considerNotify() {
            // Returns at once when inactive or disposed; pending events stay queued.
            if (!myIsActive || isDisposed) {
                return
            }

            // Each pass re-checks the real lifecycle state, so delivery pauses if the owner drops
            // below STARTED mid-drain. With queue [a, b] and completion set: onNext(a), onNext(b),
            // then onComplete and dispose.
            while (!myEventQueue.isEmpty() || myErrorEvent != null || myEmitterComplete) {
                if (isActiveState(lifecycleOwner.lifecycle.currentState)) {
                    // An error takes precedence over completion and ends delivery while items
                    // remain queued; completion comes after the queued items.
                    if (myErrorEvent != null) {
                        try {
                            observer.onError(myErrorEvent!!)
                        } finally {
                            dispose()
                        }
                        return
                    } else {
                        if (myEventQueue.isEmpty()) {
                            try {
                                observer.onComplete()
                            } finally {
                                dispose()
                            }
                            return
                        } else {
                            // pop removes the head, keeping emission order.
                            observer.onNext(myEventQueue.pop()!!)
                        }
                    }
                } else {
                    return
                }
            }
        }

        private fun isActiveState(state: Lifecycle.State): Boolean {
            // STARTED and RESUMED count as active; INITIALIZED and CREATED do not.
            return state.isAtLeast(Lifecycle.State.STARTED)
        }
    }
}
