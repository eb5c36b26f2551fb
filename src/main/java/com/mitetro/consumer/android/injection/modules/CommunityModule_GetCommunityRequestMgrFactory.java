/*
 * Adapts CommunityModule's request-manager method to the Provider interface so a component can
 * call get repeatedly. Each call asks the module again and throws a NullPointerException if the
 * module returns null. The static proxy gives callers the same checked path without building a
 * factory.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.consumer.android.ui.community.CommunityRequestMgr;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityModule_GetCommunityRequestMgrFactory
        implements Provider<CommunityRequestMgr> {
    private final CommunityModule module;

    public CommunityModule_GetCommunityRequestMgrFactory(CommunityModule module) {
        this.module = module;
    }

    @Override
    public CommunityRequestMgr get() {
        return proxyGetCommunityRequestMgr(module);
    }

    public static CommunityModule_GetCommunityRequestMgrFactory create(CommunityModule module) {
        return new CommunityModule_GetCommunityRequestMgrFactory(module);
    }

    public static CommunityRequestMgr proxyGetCommunityRequestMgr(CommunityModule instance) {
        return Preconditions.checkNotNull(
                instance.getCommunityRequestMgr(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
