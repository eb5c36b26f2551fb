/*
 * Thin pass-through to CommunityRequestMgr with no state of its own: the presenter observes the
 * manager's live data through the getter and starts connect requests through
 * connectFacebookWithAccount.
 */
package com.mitetro.consumer.android.ui.community

import com.mitetro.common.android.pojo.AuthenticatedUser
import com.mitetro.common.android.pojo.ModelBase
import com.mitetro.common.android.services.networking.ApiLiveData2
import com.mitetro.common.android.ui.viewmodels.HipViewModel

class CommunityInnerViewModel(val myCommunityRequestMgr: CommunityRequestMgr) : HipViewModel() {

    val facebookConnectLiveData: ApiLiveData2<ModelBase<AuthenticatedUser>, String>
        get() = myCommunityRequestMgr.facebookConnectLiveData

    fun connectFacebookWithAccount(facebookAccessToken: String) {
        myCommunityRequestMgr.connectFacebookWithAccount(facebookAccessToken)
    }
}
