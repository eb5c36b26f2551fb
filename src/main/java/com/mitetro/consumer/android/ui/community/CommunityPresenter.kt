/*
 * Switches the community screen between its logged-in and logged-out layouts. initialise sets the
 * starting layout from UserAccountMgr. Later changes arrive through the LoginStateChangeObserver
 * callbacks, registered by adding a LoginBehaviour with this presenter as its observer.
 */
package com.mitetro.consumer.android.ui.community

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.services.LoginNotifier
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.LoginBehaviour
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.common.android.ui.viewmodels.HipViewModel

class CommunityPresenter(
    contract: Contract,
    hipViewModel: HipViewModel,
    loginNotifier: LoginNotifier,
    private val userAccountMgr: UserAccountMgr
) : HipPresenter<CommunityPresenter.Contract>(contract, hipViewModel),
    LoginBehaviour.LoginStateChangeObserver {

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle?
        fun displayLoggedInState()
        fun displayLoggedOutState()
    }

    init {
        // lifecycleOwner may be null, and in that case LoginBehaviour receives a null lifecycle.
        addBehaviour(LoginBehaviour(lifecycleOwner?.lifecycle, loginNotifier, this, userAccountMgr))
    }

    /**
     * Picks the initial layout from the current login flag; for example, isUserLoggedIn true gives
     * displayLoggedInState.
     */
    internal fun initialise() {
        if (userAccountMgr.isUserLoggedIn) {
            contract.displayLoggedInState()
        } else {
            contract.displayLoggedOutState()
        }
    }

    override fun userLoggedIn() {
        contract.displayLoggedInState()
    }

    override fun userLoggedOut() {
        contract.displayLoggedOutState()
    }

}
