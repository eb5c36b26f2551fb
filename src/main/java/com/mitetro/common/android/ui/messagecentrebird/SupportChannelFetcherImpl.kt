/*
 * Looks up the current user's group channel with custom type Support, caches the first match, and
 * serves it as a nullable value, a LiveData or a Single. The LiveData and Single getters query
 * only while nothing is cached. Each channel they find passes through setMySupportChannel, which
 * fills the field and the LiveData together. While the connection is closed, loadSupportChannel
 * reports no channels without running a query.
 */
package com.mitetro.common.android.ui.messagecentrebird

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.mitetro.common.android.exceptions.ChannelNotFoundException
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.handler.GroupChannelsCallbackHandler

import io.reactivex.Single

class SupportChannelFetcherImpl : SupportChannelFetcher {
  private var mySupportChannel: GroupChannel? = null
  private val mySupportChannelLiveData = MutableLiveData<GroupChannel>()
  /**
   * Built anew for every load.
   */
  private val mySupportChannelQuery: GroupChannelListQuery
    get() = GroupChannel.createMyGroupChannelListQuery(
      params = GroupChannelListQueryParams().apply {
        customTypesFilter = listOf("Support")
      }
    )

  /**
   * Null is ignored, so a failed or empty lookup never clears a channel already cached.
   */
  private fun setMySupportChannel(mySupportChannel: GroupChannel?) {
    mySupportChannel?.let {
      this.mySupportChannel = it
      mySupportChannelLiveData.value = it
    }

  }

  override val supportChannelLiveData: LiveData<GroupChannel>
    get() {
      // Each read while nothing is cached starts another query, errors are dropped, and the same
      // LiveData is returned at once before any result arrives.
      if (mySupportChannel == null) {
        loadSupportChannel { list, e ->
          if (e == null) {
            setMySupportChannel(list?.firstOrNull())
          }
        }
      }
      return mySupportChannelLiveData
    }

  override val supportChannelObserverable: Single<GroupChannel>
    get() = mySupportChannel?.let {
      Single.just(it)
    } ?: Single.create { emitter ->
      loadSupportChannel { list, e ->
        when {
          e != null -> emitter.onError(e)
          // A result with no error but an empty or null list falls to the else branch, so a closed
          // connection also ends in ChannelNotFoundException.
          list?.firstOrNull() != null -> {
            list.firstOrNull()?.let {
              setMySupportChannel(it)
              emitter.onSuccess(it)
            }
          }
          else -> emitter.onError(
            ChannelNotFoundException("The support channel could not be found")
          )
        }
      }
    }


  override val supportChannel: GroupChannel?
    get() = mySupportChannel

  private fun loadSupportChannel(handler: GroupChannelsCallbackHandler) {
    // While the connection is closed the handler is called with no channels and no query is run.
    if (SendbirdChat.getConnectionState() == ConnectionState.CLOSED) {
      handler.onResult(null, null)
      return
    }
    mySupportChannelQuery.next(handler)
  }
}
