/*
 * Shows the signed-out screen and turns its two button taps into navigation: sign in starts
 * LoginActivity, and get quotes calls back into the hosting activity. onAttach must run before any
 * click, because it stores the host as the listener that onGetQuotesClick dereferences with !!.
 * Each click then passes the same category, action and MY_JOBS feature context to
 * trackPressButton, differing only in the label.
 */
package com.mitetro.consumer.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.mitetro.common.android.track.EventCategoryImpl
import com.mitetro.common.android.track.EventPlatformContext
import com.mitetro.common.android.track.context.PlatformFeatureContext
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.presenters.HipPresenter
import com.mitetro.common.android.ui.presenters.PresenterContract
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.track.ConsumerEventAction
import com.mitetro.consumer.android.track.ConsumerEventCategory

class SignedOutFragment : HipFragment<HipPresenter<PresenterContract>>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_jobs_select_logged_out, container, false)
        // Binding after inflation wires the @OnClick methods below to this layout's buttons;
        // without it neither handler is ever called.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.jobSelect_loggedOut_btnSignin)
    fun onSigninClick() {
        startActivity(Intent(context, LoginActivity::class.java))

        trackPressButton(ConsumerEventCategory.MY_JOBS, ConsumerEventAction.NO_JOBS, "Sign In",
                PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()))
    }

    @OnClick(R.id.jobSelect_loggedOut_btnGetQuotes)
    fun onGetQuotesClick() {
        myListener!!.onNavigateGetQuotes()
        trackPressButton(ConsumerEventCategory.MY_JOBS, ConsumerEventAction.NO_JOBS, "Get Quotes",
                PlatformFeatureContext().addValue(1, EventPlatformContext.MY_JOBS.toString()))
    }

    private var myListener: OnFragmentGetQuotesInteraction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejecting a host that lacks the interface makes the failure happen at attach time
        // instead of as a null listener when get quotes is tapped.
        if (context !is OnFragmentGetQuotesInteraction) {
            throw RuntimeException("$context must implement OnFragmentGetQuotesInteraction")
        }
        myListener = context
    }

    companion object {
        fun newInstance(): Fragment {
            return SignedOutFragment()
        }
    }
}
