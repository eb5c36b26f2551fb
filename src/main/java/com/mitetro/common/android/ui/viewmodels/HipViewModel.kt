/*
 * Base view model whose subclasses add Rx subscriptions to one bag, disposed when the view model
 * is cleared.
 */
package com.mitetro.common.android.ui.viewmodels

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Common base class for view models
 */
abstract class HipViewModel : ViewModel() {

  protected var myDisposableBag = CompositeDisposable()

  override fun onCleared() {
    super.onCleared()
    myDisposableBag.dispose()
  }

}
