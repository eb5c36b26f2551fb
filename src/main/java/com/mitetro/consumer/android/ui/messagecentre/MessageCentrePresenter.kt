/*
 * Shows the message list when the user logs in and a sign-in prompt when they log out. It
 * registers itself with a LoginBehaviour bound to the contract's lifecycle.
 */
package com.mitetro.consumer.android.ui.messagecentre

import androidx.lifecycle.Lifecycle
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.services.LoginNotifier
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.LoginBehaviour
import com.mitetro.common.android.ui.presenters.PresenterContract

class MessageCentrePresenter(
    view: Contract,
    val viewModel: MessageCentreViewModel,
    userAccountMgr: UserAccountMgr,
    loginNotifier: LoginNotifier
) :
    HipPresenter<MessageCentrePresenter.Contract>(view, viewModel),
        LoginBehaviour.LoginStateChangeObserver {

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle?
        fun showMessages()
        fun showSignInState()
    }

    init {
        addBehaviour(LoginBehaviour(contract.lifecycle, loginNotifier, this, userAccountMgr))
    }

    /**
     * Messages are shown first and then refreshed through the view model, which asks the shared
     * MessageMgr to reload them.
     */
    override fun userLoggedIn() {
        contract.showMessages()
        viewModel.refreshMessages()
    }

    override fun userLoggedOut() {
        contract.showSignInState()
    }
}
