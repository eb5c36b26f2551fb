/*
 * Shows or hides an API loader depending on whether the current uuid is in the set of uuids that
 * have calls in progress. setupApiLoader re-checks this on every change to the observed set.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages.viewholders.payments

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

interface PaymentApiLoaderInteractor {

    val currentUuid: String?

    fun getApiLoadingUuids(): Set<String>

    fun setupApiLoader(liveData: MutableLiveData<Set<String>>, lifecycleOwner: LifecycleOwner) {
        liveData
            .observe(lifecycleOwner) { updateApiLoadingState() }
    }

    fun updateApiLoadingState() {
        // A null currentUuid is never in a Set<String>, so it hides the loader.
        if (getApiLoadingUuids().contains(currentUuid)) {
            showApiLoader()
        } else {
            hideApiLoader()
        }
    }

    fun showApiLoader()
    fun hideApiLoader()

}
