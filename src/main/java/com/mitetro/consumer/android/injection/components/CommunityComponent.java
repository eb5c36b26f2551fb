/*
 * Exposes one accessor through which callers obtain the community inner view model.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.consumer.android.ui.community.CommunityInnerViewModel;

public interface CommunityComponent {
    CommunityInnerViewModel getCommunityInnerViewModel();
}
