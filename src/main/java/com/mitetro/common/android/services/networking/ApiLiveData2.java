/*
 * Runs ApiService requests and delivers their progress only to subscribers whose lifecycle owner
 * is at least STARTED. observe gives each owner an Observable, and each subscription registers a
 * LifecycleBoundObserver that queues ApiStateObserver events and flushes them while active.
 * executeApiCall runs a service on the io scheduler and handles results on the main thread. It
 * pushes state events to every registered observer and also returns a subject carrying the raw
 * data. The observer list, the list of running services and the composite disposable are shared by
 * all calls. When the last observer subscription ends, running services are cancelled.
 */
package com.mitetro.common.android.services.networking;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ApiLiveData2<T, P> implements Disposable {

    /**
     * Holds one entry per live observe subscription. An entry is removed on DESTROYED or when its
     * subscription is disposed.
     */
    private List<LifecycleBoundObserver> myLifeCycleObservers;
    /**
     * A service is added when its call starts and removed when it errors or completes. This list
     * is what considerCancelExecutingCalls cancels.
     */
    private List<ApiService> myApiServices;
    /**
     * After dispose(), a CompositeDisposable disposes anything added to it, so a call started
     * later is disposed as soon as it subscribes.
     */
    private CompositeDisposable myApiCompositeDisposable;

    public ApiLiveData2() {
        myLifeCycleObservers = new ArrayList<>();
        myApiServices = new ArrayList<>();
        myApiCompositeDisposable = new CompositeDisposable();
    }

    public Observable<ApiStateObserver<T, P>> observe(final LifecycleOwner owner) {
        assertMainThread("observe");

        // The owner is checked when observe is called, not when the returned Observable is
        // subscribed.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Attept to create an observable on a lifecycle that has already been destroyed.");
        }

        return Observable.create(new ObservableOnSubscribe<ApiStateObserver<T, P>>() {
            @Override
            public void subscribe(final ObservableEmitter<ApiStateObserver<T, P>> emitter) throws Exception {
                LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, emitter);
                owner.getLifecycle().addObserver(wrapper);
                // myIsActive starts false, so this call only does something for an owner already
                // STARTED or RESUMED. In that case any queued events are flushed at once.
                wrapper.activeStateChanged(isActiveState(owner.getLifecycle().getCurrentState()));

                myLifeCycleObservers.add(wrapper);
                // Disposing the subscription unregisters its wrapper. If it was the last one,
                // running services are cancelled.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        owner.getLifecycle().removeObserver(wrapper);
                        myLifeCycleObservers.remove(wrapper);
                        considerCancelExecutingCalls();
                    }
                });
            }
        });

    }

    /**
     * Disposes of this api live object.
     *
     * After calling this method the api live object can not be used to execute api calls.
     */
    @Override
    public void dispose() {
        // Only the API call subscriptions are disposed. Lifecycle observers registered through
        // observe stay until they are disposed or destroyed.
        myApiCompositeDisposable.dispose();
    }

    /**
     * Checks whether or not this object is disposed.
     *
     * @return true if this resource has been disposed.
     */
    @Override
    public boolean isDisposed() {
        return myApiCompositeDisposable.isDisposed();
    }

    public Observable<T> executeApiCall(ApiService apiService) {
        return executeApiCall(apiService, null);
    }

    public Observable<T> executeApiCall(ApiService apiService, P payload) {
        return executeApiCall(apiService, payload, null, null);
    }

    public Observable<T> executeApiCall(final ApiService apiService,
                                        final P payload,
                                        Consumer<? super Disposable> onSubscribe,
                                        Action onDispose) {

        // The request is typed as Object and cast in onNext. Because of observeOn, every Observer
        // callback below runs on the main thread, where the observer list is read.
        Observable<Object> observable = apiService
                .executeWithObservable(Object.class)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // The service is registered before subscribing, so a cancellation that happens while the
        // call runs can reach it.
        myApiServices.add(apiService);

        // One state object serves the whole call, and the same instance is queued for each event.
        // An event delivered late therefore shows the state at delivery time.
        final ApiStateObserver<T, P> apiStateObserver = new ApiStateObserver<>(payload);
        // A PublishSubject does not replay. Results arrive on the main thread only after the io
        // work, so subscribing on the main thread right after this method returns does not miss
        // them.
        final Subject<T> returnObservable = PublishSubject.create();

        if (onSubscribe != null) {
            observable = observable.doOnSubscribe(onSubscribe);
        }

        if (onDispose != null) {
            observable = observable.doOnDispose(onDispose);
        }

        observable.subscribe(new Observer<Object>() {

            private Disposable myApiCallDisposable;

            @Override
            public void onSubscribe(final Disposable disposable) {
                this.myApiCallDisposable = disposable;

                // Tracking the call in the composite lets dispose() stop it.
                myApiCompositeDisposable.add(disposable);

                // The state object is queued as soon as the call starts, before any result exists.
                addEvent(apiStateObserver);
            }

            /**
             * The api service emits plain objects, so the received object is cast to the generic type.
             */
            @Override
            public void onNext(Object o) {
                // The cast is unchecked and erased, so a type mismatch fails only where the data
                // is used as T.
                T data = (T) o;
                returnObservable.onNext(data);

                // COMPLETED is set on the data item itself, so observers see completion with the
                // data even though onComplete arrives later.
                apiStateObserver.setCurrentState(ApiStateObserver.ApiState.COMPLETED);
                apiStateObserver.setData(data);
                addEvent(apiStateObserver);
            }

            @Override
            public void onError(final Throwable e) {
                returnObservable.onError(e);

                apiStateObserver.setCurrentState(ApiStateObserver.ApiState.FAILED);
                apiStateObserver.setThrowable(e);
                addEvent(apiStateObserver);
                // Cleanup runs on error as well as on completion, so the service leaves the
                // cancellable list either way.
                disposeApiObservable();
            }

            @Override
            public void onComplete() {
                returnObservable.onComplete();
                disposeApiObservable();
            }

            private void disposeApiObservable() {
                // Removing the disposable from the composite and the service from the list stops a
                // later dispose() or cancellation from touching a finished call.
                myApiCompositeDisposable.remove(myApiCallDisposable);
                myApiServices.remove(apiService);
                myApiCallDisposable.dispose();
            }
        });

        return returnObservable;
    }

    /**
     * For example, if two owners observe and one disposes, nothing is cancelled. When the second
     * also ends, cancel is called on each service still in the list. A DESTROYED owner reaches
     * this as well, because completing its emitter runs the subscription's Cancellable.
     */
    private void considerCancelExecutingCalls() {
        // If the list if empty then it means all life cycles have been destroyed.  Cancel any running
        // api calls.
        if (myLifeCycleObservers.isEmpty()) {
            for (final ApiService apiService : myApiServices) {
                apiService.cancel();
            }
        }
    }

    private void addEvent(ApiStateObserver apiStateObserver) {
        // Every bound observer gets the event. An active one dispatches it now, and an inactive
        // one keeps it queued.
        for (LifecycleBoundObserver boundObserver : myLifeCycleObservers) {
            boundObserver.addEvent(apiStateObserver);
        }
    }

    private void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    private static boolean isActiveState(Lifecycle.State state) {
        // STARTED and RESUMED count as active. CREATED and INITIALIZED do not.
        return state.isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Inner class, because it edits the outer observer list when its owner is destroyed.
     */
    class LifecycleBoundObserver implements LifecycleObserver {
        public final LifecycleOwner owner;
        public final ObservableEmitter<ApiStateObserver<T, P>> observableEmitter;
        public boolean myIsActive;
        private LinkedList<ApiStateObserver> myEventQueue = new LinkedList<>();

        public LifecycleBoundObserver(LifecycleOwner owner, ObservableEmitter<ApiStateObserver<T, P>> observableEmitter) {
            this.owner = owner;
            this.observableEmitter = observableEmitter;
        }

        /**
         * This runs for every lifecycle event, and the owner's current state decides whether to
         * deliver, hold or finish.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onStateChange() {
            // On DESTROYED the wrapper unregisters itself and the emitter is completed.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                owner.getLifecycle().removeObserver(this);
                myLifeCycleObservers.remove(this);
                observableEmitter.onComplete();
            } else {
                activeStateChanged(isActiveState(owner.getLifecycle().getCurrentState()));
            }
        }

        /**
         * Only a change of activity matters. Becoming active flushes the queue, and becoming
         * inactive leaves pending events queued.
         */
        void activeStateChanged(boolean newActive) {
            if (newActive == myIsActive) {
                return;
            }

            myIsActive = newActive;
            if (myIsActive) {
                considerNotify();
            }
        }

        void addEvent(ApiStateObserver object) {
            // push inserts at the head and pop removes from the head, so several events queued
            // while inactive are delivered newest first.
            myEventQueue.push(object);
            considerNotify();
        }

        private void considerNotify() {
            if (myIsActive) {
                // next() is never called, so hasNext stays true until pop has emptied the queue.
                // If the owner drops below STARTED mid-flush, the loop stops and the remaining
                // events wait.
                Iterator<ApiStateObserver> iterator = myEventQueue.iterator();
                while (iterator.hasNext()) {
                    if (!isActiveState(owner.getLifecycle().getCurrentState())) {
                        break;
                    }
                    dispatchEvent(myEventQueue.pop());
                }
            }
        }

        private void dispatchEvent(ApiStateObserver apiStateObserver) {
            observableEmitter.onNext(apiStateObserver);
        }
    }


}
