/*
 * Adapts CommunityModule's view-model method to Provider, fetching a request manager from another
 * provider on each get rather than holding one. The module is asked once per get, so any caching
 * must come from wrapping this factory, as the community component does with DoubleCheck. A null
 * view model from the module is rejected with a NullPointerException.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.community.CommunityInnerViewModel;
import com.mitetro.consumer.android.ui.community.CommunityRequestMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_GetCommunityViewModelFactory
        implements Provider<CommunityInnerViewModel> {
    private final CommunityModule module;

    private final Provider<CommunityRequestMgr> communityRequestMgrProvider;

    public CommunityModule_GetCommunityViewModelFactory(
            CommunityModule module,
            Provider<CommunityRequestMgr> communityRequestMgrProvider) {
        this.module = module;
        this.communityRequestMgrProvider = communityRequestMgrProvider;
    }

    @Override
    public CommunityInnerViewModel get() {
        // The dependency is resolved first, so a failure in the request-manager provider surfaces
        // before the module is called.
        return proxyGetCommunityViewModel(module, this.communityRequestMgrProvider.get());
    }

    public static CommunityModule_GetCommunityViewModelFactory create(
            CommunityModule module,
            Provider<CommunityRequestMgr> communityRequestMgrProvider) {
        return new CommunityModule_GetCommunityViewModelFactory(module, communityRequestMgrProvider);
    }

    public static CommunityInnerViewModel proxyGetCommunityViewModel(
            CommunityModule instance,
            CommunityRequestMgr communityRequestMgr) {
        return Preconditions.checkNotNull(
                instance.getCommunityViewModel(communityRequestMgr),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
