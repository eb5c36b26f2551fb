package com.mitetro.common.android.services.networking

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class MockApiLiveData2<T, P> (
        internal var myApiReturnClassType: Class<*>
) : ApiLiveData2<T, P>() {

    internal var myObservableEmitter: ObservableEmitter<ApiStateObserver<T, P>>? = null


    /**
     * Each subscription replaces the stored emitter, so simulated results reach only the latest
     * subscriber.
     */
    override fun observe(owner: LifecycleOwner): Observable<ApiStateObserver<T, P>> {
        // Keep the emitter so simulated results can be pushed later
        return Observable.create { emitter -> myObservableEmitter = emitter }
    }

    fun simulateCallSuccess(data: T, payload: P? = null) {
        //Create an api observer anc set it's completed successfully
        val apiObserver = ApiStateObserver<T, P>(payload as P)
        apiObserver.setCurrentState(ApiStateObserver.ApiState.COMPLETED)
        apiObserver.data = data

        //Emit the apiObserver
        emitData(apiObserver)
    }

    fun simulateCallFailure(throwable: Throwable, payload: P? = null) {
        //Create an api observer anc set it's failed state
        val apiObserver = ApiStateObserver<T, P>(payload as P)
        apiObserver.setCurrentState(ApiStateObserver.ApiState.FAILED)
        apiObserver.throwable = throwable

        //Emit the apiObserver
        emitData(apiObserver)
    }

    private fun emitData(observer: ApiStateObserver<T, P>) {
        // Results simulated before anyone subscribes are dropped, because the emitter is still
        // null then.
        myObservableEmitter?.onNext(observer)
    }
}
