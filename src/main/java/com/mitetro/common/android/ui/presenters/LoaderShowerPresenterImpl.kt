/*
 * Shows or hides the loader by switching its visibility between visible and gone. Until
 * setLoaderView is called, both calls do nothing.
 */
package com.mitetro.common.android.ui.presenters

import android.view.View

class LoaderShowerPresenterImpl : LoaderShowerPresenter {

    private var myLoaderView: View? = null

    override fun showLoader() {
        myLoaderView?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        myLoaderView?.visibility = View.GONE
    }

    override fun setLoaderView(view: View) {
        myLoaderView = view
    }

}
