/*
 * Hosts the community screen and swaps one child fragment into community_content according to the
 * login state given to it through CommunityPresenter.Contract. onCreate reads the optional URL
 * from the arguments and builds the presenter, and onViewCreated then calls initialise. The
 * logged-in callback shows CommunityInnerFragment under TAG_SIGNED_IN, and the logged-out callback
 * shows SignedOutFragment under TAG_SIGNED_OUT. Back presses go only to the signed-in child.
 */
package com.mitetro.consumer.android.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import com.mitetro.common.android.HipApplication
import com.mitetro.common.android.accounts.UserAccountMgr
import com.mitetro.common.android.track.EventScreenNames
import com.mitetro.common.android.ui.HipFragment
import com.mitetro.common.android.ui.OnBackPressedListener
import com.mitetro.common.android.utils.FragmentUtils
import com.mitetro.consumer.android.R
import com.mitetro.consumer.android.ui.SignedOutFragment

class CommunityFragment : HipFragment<CommunityPresenter>(), CommunityPresenter.Contract, OnBackPressedListener {

    /**
     * Assigned in onCreate, which runs before onViewCreated, so initialise always finds it set.
     */
    private lateinit var myCommunityPresenter: CommunityPresenter
    var communityUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = HipApplication.getAppContext().appServicesComponent
        // Null when the fragment was created without newInstance or with a null URL;
        // loadWebViewForLoggedInUser then falls back to the string resource.
        communityUrl = arguments?.get("COMMUNITY_URL") as String?
        myCommunityPresenter = CommunityPresenter(
            this,
            ViewModelProviders.of(this).get(CommunityViewModel::class.java),
            appComponent.loginNotifier,
            UserAccountMgr.getInstance()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_community, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only once the view exists, since either state callback replaces a child into
        // community_content, which lives in this view.
        myCommunityPresenter.initialise()
    }

    override fun displayLoggedInState() {
        loadWebViewForLoggedInUser()
    }

    override fun displayLoggedOutState() {
        displaySignedOutFragment()
    }

    override fun onBackPressed(): Boolean {
        // Returns false, meaning not consumed, when the signed-in child is absent, not resumed or
        // not a listener, so the host can handle back itself.
        val fragment = childFragmentManager.findFragmentByTag(TAG_SIGNED_IN)
        return if (fragment != null && fragment.isResumed && fragment is OnBackPressedListener) {
            (fragment as OnBackPressedListener).onBackPressed()
        } else {
            false
        }
    }

    private fun displaySignedOutFragment() {
        // Skips the swap if a signed-out child is already there, so repeated logged-out callbacks,
        // or a child restored after recreation, do not rebuild it.
        if (childFragmentManager.findFragmentByTag(TAG_SIGNED_OUT) == null) {
            val signedOutFragment = SignedOutFragment.newInstance()
            FragmentUtils.replace(this.childFragmentManager, R.id.community_content, signedOutFragment, TAG_SIGNED_OUT, false)
        }
    }

    private fun loadWebViewForLoggedInUser() {
        val userAccountMgr = UserAccountMgr.getInstance()
        val userId = userAccountMgr.user.id
        // context!! throws if the fragment is detached when this runs.
        val url = communityUrl ?: context!!.getString(R.string.webview_community)

        val fragment = CommunityInnerFragment.newInstance(userId, url)
        // This path has no tag check, unlike the signed-out one, so every logged-in callback
        // installs a fresh inner fragment.
        FragmentUtils.replace(childFragmentManager, R.id.community_content, fragment, TAG_SIGNED_IN, false)
    }

    override fun getScreenViewName(): String {
        return EventScreenNames.COMMUNITY_TRACKING.toString()
    }

    companion object {
        private const val TAG_SIGNED_OUT = "TAG_SIGNED_OUT"
        private const val TAG_SIGNED_IN = "TAG_SIGNED_IN"

        /**
         * The URL goes under "COMMUNITY_URL", the same key onCreate reads; null is allowed.
         */
        fun newInstance(url: String?): CommunityFragment {
            return CommunityFragment().apply {
                arguments = Bundle().apply {
                    putString("COMMUNITY_URL", url)
                }
            }
        }
    }
}
