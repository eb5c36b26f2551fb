/*
 * Hosts the message centre in a child container. On every resume it picks the new or old
 * implementation by checking a feature-flag permission, which subclasses supply together with both
 * fragments.
 */
package com.mitetro.common.android.ui.messagecentrebird

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mitetro.common.android.R
import com.mitetro.common.android.checkPermissionHasFullAccess
import com.mitetro.common.android.getAppServices
import com.mitetro.common.android.permissions.PermissionNamer
import com.mitetro.common.android.utils.FragmentUtils

abstract class MessageCentreHostFragment : Fragment() {

    abstract fun getMessageCentreFeatureFlag(): PermissionNamer

    abstract fun getNewMessageCentre(): Fragment

    abstract fun getOldMessageCentre(): Fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message_centre_host, container, false)
    }

    fun reload() {
        val context = requireContext()
        // With full access, the message centre syncer is initialised with the user account manager
        // before the new message centre is put in place.
        if (context.checkPermissionHasFullAccess(getMessageCentreFeatureFlag())) {
            context.getAppServices().let {
                it.messageCentreSyncer.init(context, it.userAccountMgr)
            }
            FragmentUtils.replace(childFragmentManager, R.id.message_centre_host, getNewMessageCentre())
        } else {
            // Without full access, the old one replaces whatever child currently sits in the
            // container.
            FragmentUtils.replace(childFragmentManager, R.id.message_centre_host, getOldMessageCentre())
        }
    }

    override fun onResume() {
        super.onResume()
        reload()
    }
}
