/*
 * Supplies the community dependencies by plain construction: a new request manager on each call,
 * and a view model built around whichever request manager is passed in.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.community.CommunityInnerViewModel;
import com.mitetro.consumer.android.ui.community.CommunityRequestMgr;

public class CommunityModule {

    public CommunityInnerViewModel getCommunityViewModel(CommunityRequestMgr communityRequestMgr) {
        return new CommunityInnerViewModel(communityRequestMgr);
    }

    public CommunityRequestMgr getCommunityRequestMgr() {
        return new CommunityRequestMgr();
    }

}
