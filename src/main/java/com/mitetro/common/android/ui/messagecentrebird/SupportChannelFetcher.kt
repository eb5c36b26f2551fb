/*
 * Declares three ways to reach the support group channel: a nullable current value, a LiveData and
 * a Single.
 */
package com.mitetro.common.android.ui.messagecentrebird

import androidx.lifecycle.LiveData

import com.sendbird.android.channel.GroupChannel

import io.reactivex.Single

interface SupportChannelFetcher {
  val supportChannel: GroupChannel?
  val supportChannelLiveData: LiveData<GroupChannel>
  val supportChannelObserverable: Single<GroupChannel>
}
