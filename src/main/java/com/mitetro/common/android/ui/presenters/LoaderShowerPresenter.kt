/*
 * Declares how a caller shows and hides a loading view that it supplies.
 */
package com.mitetro.common.android.ui.presenters

import android.view.View

interface LoaderShowerPresenter {
    fun showLoader()
    fun hideLoader()
    fun setLoaderView(view: View)
}
