/*
 * Presenter for the e-mail verification screen. The fragment builds it in onCreate with itself as
 * contract plus a view model, then calls initialise, whose body is empty.
 */
package com.mitetro.common.android.ui.passwordlesslogin

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract

class PasswordLessEmailVerificationPresenter(
    contract: Contract,
    viewModel: PasswordLessEmailVerificationViewModel
) : HipPresenter<PasswordLessEmailVerificationPresenter.Contract>(contract, viewModel)
{
    interface Contract: PresenterContract
    {
        // A Fragment already provides getLifecycle, so the fragment meets this contract without
        // extra code.
        override fun getLifecycle(): Lifecycle
    }

    fun initialise()
    {

    }

}
