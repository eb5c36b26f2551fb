/*
 * Holds the home screen's category groups and the signed-in flag as LiveData for
 * HomeQuotesPresenter to observe. Login callbacks inherited from LoginEventsViewModel run the base
 * handling first and then set the flag. loadCategories asks HomeCategoryRepository for one
 * observable per HomeCategorySelector and copies each emitted array into that group's LiveData.
 * The four groups load independently, so their results can arrive in any order.
 */
package com.mitetro.consumer.android.ui.homequotes

import androidx.lifecycle.MutableLiveData
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.ui.viewmodels.LoginEventsViewModel
import com.mitetro.consumer.android.pojo.HomeCategory
import com.mitetro.consumer.android.ui.repository.HomeCategoryRepository
import com.mitetro.consumer.android.ui.repository.selector.HomeCategorySelector

class HomeQuotesViewModel(
    userAccountMgr: UserAccountMgr,
    private val myRepository: HomeCategoryRepository
) : LoginEventsViewModel<HomeQuotesPresenter.Contract>(userAccountMgr) {

    /**
     * Starts with no value, so observers get nothing until the first login or logout event.
     */
    val liveDataIsUserLoggedIn: MutableLiveData<Boolean> = MutableLiveData()
    val liveDataCategoriesPopular: MutableLiveData<Array<HomeCategory>> = MutableLiveData()
    val liveDataCategoriesEmergency: MutableLiveData<Array<HomeCategory>> = MutableLiveData()
    val liveDataCategoriesSmall: MutableLiveData<Array<HomeCategory>> = MutableLiveData()
    val liveDataCategoriesBig: MutableLiveData<Array<HomeCategory>> = MutableLiveData()

    /**
     * The base handler runs before the flag changes, and the new value reaches the view through
     * the presenter's loginStatusChanged.
     */
    override fun userLoggedIn() {
        super.userLoggedIn()

        liveDataIsUserLoggedIn.value = true
    }

    override fun userLoggedOut() {
        super.userLoggedOut()

        liveDataIsUserLoggedIn.value = false
    }

    /**
     * Each call opens four new subscriptions, one for each selector.
     */
    fun loadCategories() {

        loadCategoriesPopular()
        loadCategoriesEmergency()
        loadCategoriesSmall()
        loadCategoriesBig()
    }

    private fun loadCategoriesPopular() {

        // Setting value calls LiveData.setValue, which must run on the main thread, so this
        // observable has to emit on it.
        myRepository.getHomeCategoryObservable(HomeCategorySelector.POPULAR)
            .subscribe {
                liveDataCategoriesPopular.value = it
            }
    }

    private fun loadCategoriesEmergency() {

        myRepository.getHomeCategoryObservable(HomeCategorySelector.EMERGENCY)
            .subscribe {
                liveDataCategoriesEmergency.value = it
            }
    }

    private fun loadCategoriesSmall() {

        myRepository.getHomeCategoryObservable(HomeCategorySelector.SMALL)
            .subscribe {
                liveDataCategoriesSmall.value = it
            }
    }

    private fun loadCategoriesBig() {

        myRepository.getHomeCategoryObservable(HomeCategorySelector.BIG)
            .subscribe {
                liveDataCategoriesBig.value = it
            }
    }
}
