/*
 * Builds the community object graph. A builder supplies a CommunityModule or falls back to a
 * default one. initialize wires a request-manager factory into a view-model factory and wraps the
 * view-model provider in DoubleCheck, so every getCommunityInnerViewModel call on one component
 * returns the same instance. The request manager is not cached on its own; one is produced only
 * when that single view model is first created.
 */
package com.mitetro.consumer.android.injection.components;

import com.mitetro.common.android.injection.modules.CommonModule;
import com.mitetro.consumer.android.injection.modules.CommunityModule;
import com.mitetro.consumer.android.injection.modules.CommunityModule_GetCommunityRequestMgrFactory;
import com.mitetro.consumer.android.injection.modules.CommunityModule_GetCommunityViewModelFactory;
import com.mitetro.consumer.android.ui.community.CommunityInnerViewModel;
import com.mitetro.consumer.android.ui.community.CommunityRequestMgr;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityComponent implements CommunityComponent {
    /**
     * Cached provider: DoubleCheck creates the view model on the first get and then returns that
     * same instance.
     */
    private Provider<CommunityInnerViewModel> getCommunityViewModelProvider;

    private Provider<CommunityRequestMgr> getCommunityRequestMgrProvider;

    private DaggerCommunityComponent(CommunityModule communityModuleParam) {
        initialize(communityModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static CommunityComponent create() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CommunityModule communityModuleParam) {
        // Assigned first because the view-model factory below takes this provider as its
        // dependency; reversing the order would pass it null.
        this.getCommunityRequestMgrProvider = CommunityModule_GetCommunityRequestMgrFactory.create(communityModuleParam);
        this.getCommunityViewModelProvider =
                DoubleCheck.provider(
                        CommunityModule_GetCommunityViewModelFactory.create(
                                communityModuleParam, getCommunityRequestMgrProvider));
    }

    @Override
    public CommunityInnerViewModel getCommunityInnerViewModel() {
        return getCommunityViewModelProvider.get();
    }

    public static final class Builder {
        private CommunityModule communityModule;

        private Builder() {
        }

        /**
         * Throws on null, so a module is either set explicitly here or left unset for build to
         * default.
         */
        public Builder communityModule(CommunityModule communityModule) {
            this.communityModule = Preconditions.checkNotNull(communityModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder commonModule(CommonModule commonModule) {
            Preconditions.checkNotNull(commonModule);
            return this;
        }

        public CommunityComponent build() {
            // An unset module is replaced by a fresh default, which makes create() and
            // builder().build() equivalent.
            if (communityModule == null) {
                this.communityModule = new CommunityModule();
            }
            return new DaggerCommunityComponent(communityModule);
        }
    }
}
