/*
 * Shows or hides the job centre's filters to match the login state. The init block adds a
 * LoginBehaviour that is bound to the contract's lifecycle, with this presenter registered as its
 * state-change observer. The login callbacks it delivers map straight to showFilters and
 * hideFilters.
 */
package com.mitetro.consumer.android.ui.jobSelect

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.services.LoginNotifier
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.LoginBehaviour
import com.mitetro.common.android.ui.presenters.PresenterContract

class JobCentrePresenter(
    view: Contract,
    val viewModel: JobCentreViewModel,
    userAccountMgr: UserAccountMgr,
    loginNotifier: LoginNotifier
) : HipPresenter<JobCentrePresenter.Contract>(view, viewModel), LoginBehaviour.LoginStateChangeObserver {

    init {
        addBehaviour(
            LoginBehaviour(
                contract.lifecycle,
                loginNotifier,
                this,
                userAccountMgr
            )
        )
    }

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle
        fun showFilters()
        fun hideFilters()
    }

    override fun userLoggedIn() {
        contract.showFilters()
    }

    override fun userLoggedOut() {
        contract.hideFilters()
    }
}
