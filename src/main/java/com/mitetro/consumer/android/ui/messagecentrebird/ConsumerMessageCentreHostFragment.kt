/*
 * Gives the base message centre host a consumer permission flag and two lazily built fragments: an
 * older message centre and a channel list.
 */
package com.mitetro.consumer.android.ui.messagecentrebird

import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.ui.messagecentrebird.MessageCentreHostFragment
import com.mitetro.consumer.android.permissions.ConsumerPermissions
import com.mitetro.consumer.android.ui.messagecentre.MessageCentreFragment
import com.mitetro.consumer.android.ui.messagecentrebird.channels.ConsumerConversationsFragment
import com.mitetro.common.android.ui.messagecentrebird.base.fragments.ChannelListFragment

class ConsumerMessageCentreHostFragment : MessageCentreHostFragment() {

  /**
   * Lazy, so nothing is built until the first request, and every later call on this host returns
   * that same instance.
   */
  private val myOldMessageCentreFragment by lazy { MessageCentreFragment() }

  private val myNewMessageCentreFragment by lazy {
    // Lazy because requireContext throws until the fragment is attached, so the first access must
    // come after attachment.
    ConsumerConversationsFragment.newInstance(context = requireContext())
  }

  override fun getMessageCentreFeatureFlag(): PermissionNamer = ConsumerPermissions.ENABLE_MC_SEND_BIRD

  override fun getOldMessageCentre(): MessageCentreFragment {
    return myOldMessageCentreFragment
  }

  override fun getNewMessageCentre(): ChannelListFragment {
    return myNewMessageCentreFragment
  }

  companion object {
    fun newInstance() = ConsumerMessageCentreHostFragment()
  }
}
