/*
 * Declares what a presenter needs from its screen: lifecycle ownership, access to the services
 * component, string and resource lookup, an optional context, dialog display and a visibility
 * hint.
 */
package com.mitetro.common.android.ui.presenters

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.LifecycleOwner

import com.mitetro.common.android.services.ServicesComponentProvider
import com.mitetro.common.android.ui.HipagesDialog

interface PresenterContract : LifecycleOwner, ServicesComponentProvider {

    fun showDialog(builder: HipagesDialog.Builder, tag: String)

    fun getString(i: Int): String

    fun getString(i: Int, vararg objects: Any?): String

    fun getResources(): Resources

    fun getContext(): Context?

    fun getUserVisibleHint(): Boolean
}
