/*
 * Asks the backend to ensure a message-centre channel exists. Each ensureChannel call gets an
 * ApiService from the injected Provider, sets the channel name on its API call, and runs it
 * through one shared ApiLiveData2. That ApiLiveData2 returns the observable result, so observers
 * of ensureChannelLiveData see the outcome of every call made here.
 */
package com.mitetro.common.android.ui.messagecentrebird.messages

import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.services.networking.ApiService
import com.mitetro.common.android.services.networking.VoidResponse
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelCall
import com.mitetro.common.android.services.networking.messagecentre.EnsureChannelData
import io.reactivex.Observable
import javax.inject.Provider

class EnsureChannelDataProvider(private val getEnsureChannelDataProvider: Provider<ApiService<EnsureChannelCall, VoidResponse>>) {

  val ensureChannelLiveData = ApiLiveData2<EnsureChannelData, Void>()

  fun ensureChannel(channel: String): Observable<EnsureChannelData> {
    val call = getEnsureChannelDataProvider.get().apply {
      apiCall.setChannel(channel)
    }
    return ensureChannelLiveData.executeApiCall(call)
  }
}
