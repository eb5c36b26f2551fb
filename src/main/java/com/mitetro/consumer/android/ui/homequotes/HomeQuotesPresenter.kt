/*
 * Pushes the home screen's data from HomeQuotesViewModel to a view contract: four groups of
 * categories and the signed-in flag. Observers for all five LiveData fields are added once, from
 * init, with the contract as lifecycle owner. Each new value, and the latest value when the view
 * becomes active again, goes to the matching show method or to loginStatusChanged.
 */
package com.mitetro.consumer.android.ui.homequotes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.pojo.HomeCategory

class HomeQuotesPresenter(
    private val myContract: Contract,
    private val myViewModel: HomeQuotesViewModel
) : HipPresenter<HomeQuotesPresenter.Contract>(myContract, myViewModel) {

    /**
     * LiveData ignores observe calls made once the owner is DESTROYED, so the presenter has to be
     * built while the contract's lifecycle is still alive.
     */
    init {
        registerObservers()
    }

    interface Contract : PresenterContract {
        override fun getLifecycle(): Lifecycle
        fun showGroupPopular(categories: Array<HomeCategory>)
        fun showGroupEmergency(categories: Array<HomeCategory>)
        fun showGroupSmall(categories: Array<HomeCategory>)
        fun showGroupBig(categories: Array<HomeCategory>)
        fun loginStatusChanged(signedIn: Boolean)
    }

    /**
     * Passing myContract as owner means LiveData removes these observers itself when that
     * lifecycle is destroyed, so nothing here unregisters them.
     */
    private fun registerObservers() {
        myViewModel.liveDataCategoriesPopular
            .observe(
                myContract,
                Observer { popular ->
                    myContract.showGroupPopular(popular)
                }
            )
        myViewModel.liveDataCategoriesEmergency
            .observe(
                myContract,
                Observer { emergency ->
                    myContract.showGroupEmergency(emergency)
                }
            )
        myViewModel.liveDataCategoriesSmall
            .observe(
                myContract,
                Observer { small ->
                    myContract.showGroupSmall(small)
                }
            )
        myViewModel.liveDataCategoriesBig
            .observe(
                myContract,
                Observer { big ->
                    myContract.showGroupBig(big)
                }
            )
        // This flag is set by userLoggedIn and userLoggedOut in the view model and reaches the
        // view as loginStatusChanged.
        myViewModel.liveDataIsUserLoggedIn
            .observe(
                myContract,
                Observer { isUserLoggedIn ->
                    myContract.loginStatusChanged(isUserLoggedIn)
                }
            )
    }
}
