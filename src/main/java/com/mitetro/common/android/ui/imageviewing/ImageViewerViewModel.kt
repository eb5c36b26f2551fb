package com.mitetro.common.android.ui.imageviewing

import android.os.Environment
import com.mitetro.common.android.services.networking.ApiStateObserver
import com.mitetro.common.android.ui.viewmodels.HipViewModel
import com.mitetro.common.android.utils.FileUtils
import com.mitetro.common.android.utils.LifecycleSubject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ImageViewerViewModel(): HipViewModel() {
    val downloadFileObservable: LifecycleSubject<ApiStateObserver<String, String>> = LifecycleSubject.create()

    fun downloadFile(imageUrl: String, imageName: String) {
        // The work runs on an io thread via subscribeOn; the same observer is pushed to
        // downloadFileObservable at each state change.
        Observable.create<Any> { e ->
            val downloadFileObserver = ApiStateObserver<String, String>(imageName)
            try {
                // This first emission happens before the download starts, so subscribers see the
                // request in its initial state.
                downloadFileObservable.onNext(downloadFileObserver)
                // Saves into a "hipages" folder under the public Pictures directory, named
                // imageName.
                val file = FileUtils.downloadFile(imageUrl, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "hipages"), imageName)
                downloadFileObserver.data = file.path
                downloadFileObserver.currentState = ApiStateObserver.ApiState.COMPLETED
                downloadFileObservable.onNext(downloadFileObserver)
            } catch (e: IOException) {
                downloadFileObserver.currentState = ApiStateObserver.ApiState.FAILED
                downloadFileObserver.throwable = e
                downloadFileObservable.onNext(downloadFileObserver)
            }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
