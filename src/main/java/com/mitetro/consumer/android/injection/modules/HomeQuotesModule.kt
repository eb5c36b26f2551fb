/*
 * Supplies the home category repository and the home quotes view model built on it, pairing that
 * repository with the user account manager.
 */
package com.mitetro.consumer.android.injection.modules

import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.consumer.android.ui.homequotes.HomeQuotesViewModel
import com.mitetro.consumer.android.ui.repository.HomeCategoryRepository

class HomeQuotesModule {

    fun provideViewModel(repository: HomeCategoryRepository): HomeQuotesViewModel {
        // Fetched through UserAccountMgr.getInstance() instead of being taken as a parameter like
        // the repository.
        val userAccountMgr: UserAccountMgr = UserAccountMgr.getInstance()
        return HomeQuotesViewModel(userAccountMgr, repository)
    }

    fun provideRepository(): HomeCategoryRepository {
        return HomeCategoryRepository()
    }
}
