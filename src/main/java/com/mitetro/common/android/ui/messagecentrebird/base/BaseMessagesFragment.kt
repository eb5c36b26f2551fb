/*
 * Gives messages fragments the contract's toast methods by forwarding to ContextUtils with the
 * fragment's context, and reports whether the fragment is still usable.
 */
package com.mitetro.common.android.ui.messagecentrebird.base

import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.messagecentrebird.base.utils.ContextUtils

open class BaseMessagesFragment<T : BaseMessagesPresenter.Contract, U : BaseMessagesPresenter<T>> :
  HipFragment<U>(), BaseMessagesPresenter.Contract {

  override fun toastError(message: String) {
    // requireContext throws IllegalStateException when the fragment is not attached, so callers
    // can check isActive first.
    ContextUtils.toastError(requireContext(), message)
  }

  override fun toastError(messageResId: Int) {
    ContextUtils.toastError(requireContext(), messageResId)
  }

  override fun toastSuccess(message: String) {
    ContextUtils.toastSuccess(requireContext(), message)
  }

  override fun toastSuccess(messageResId: Int) {
    ContextUtils.toastSuccess(requireContext(), messageResId)
  }

  override fun isActive(): Boolean = when {
    isRemoving || isDetached || context == null -> false
    else -> true
  }

}
