/*
 * Base presenter that starts the Sendbird connection once the view exists and passes each
 * connection status to onReady. The observer is registered in init and bound to the contract's
 * lifecycle. viewModel.connect runs from onViewCreated and posts either a user with READY or null
 * with ERROR.
 */
package com.mitetro.common.android.ui.messagecentrebird.base

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle

import com.mitetro.common.android.ui.messagecentrebird.base.model.ReadyStatus
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.sendbird.android.user.User

abstract class BaseMessagesPresenter<T : BaseMessagesPresenter.Contract>(
  contract: T,
  private val viewModel: BaseMessagesViewModel
) : HipPresenter<T>(contract, viewModel) {

  interface Contract : PresenterContract {

    override fun getLifecycle(): Lifecycle
    fun toastError(@StringRes messageResId: Int)
    fun toastError(message: String)
    fun toastSuccess(@StringRes messageResId: Int)
    fun toastSuccess(message: String)
    fun isActive(): Boolean

  }

  init {
    registerObservables()
  }

  override fun onViewCreated() {
    super.onViewCreated()
    viewModel.connect()
  }

  /**
   * Called for each new connectionStatusLiveData value while the contract's lifecycle is active;
   * user is null on ERROR.
   */
  abstract fun onReady(user: User?, status: ReadyStatus)

  private fun registerObservables() {
    viewModel
      .connectionStatusLiveData
      .observe(contract) { status ->
        onReady(status.user, status.status)
      }
  }

}
