/*
 * Drives image saving for an image viewer. A save click derives a file name and asks the view
 * model to download the file. An observer registered at construction reports the outcome. Results
 * are observed on the main thread, where success shows a toast through the contract and failure is
 * only logged.
 */
package com.mitetro.common.android.ui.imageviewing

import android.util.Log
import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.R
import com.mitetro.common.android.services.networking.ApiProgressObserver
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import io.reactivex.android.schedulers.AndroidSchedulers

private const val MISSING_DELIMITER_VALUE = "Image"
class ImageViewerPresenter(contract: Contract, val viewModel: ImageViewerViewModel) : HipPresenter<ImageViewerPresenter.Contract>(contract, viewModel) {

    init {
        registerObservables()
    }

    fun saveImageClick(absolutePath: String) {
        // Takes the text after the last slash, so "dir/sub/pic.jpg" gives "pic.jpg"; a path with
        // no slash falls back to "Image".
        val fileName = absolutePath.substringAfterLast("/", MISSING_DELIMITER_VALUE)
        viewModel.downloadFile(absolutePath, fileName)
    }

    private fun registerObservables() {
        viewModel.downloadFileObservable
                .setNextObserver(contract)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiProgressObserver<String, String>() {
                    override fun onCallFailed(throwable: Throwable) {
                        Log.d("TESTSAVE", "Failed to save, [$throwable]")
                    }

                    override fun onCallComplete(saveLocation: String) {
                        contract.showToast(getString(R.string.photo_saved))
                    }
                })
    }

    interface Contract : PresenterContract {
        fun showToast(toastMessage: String)
        override fun getLifecycle(): Lifecycle
    }
}
