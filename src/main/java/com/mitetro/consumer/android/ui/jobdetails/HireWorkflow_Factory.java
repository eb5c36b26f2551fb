/*
 * Builds HireWorkflow objects for dependency injection from two other providers. Each get call
 * asks both providers for a value and constructs a new workflow, so nothing is cached here;
 * whether the service and the tracker are shared depends on those providers. create wraps the
 * providers, and newHireWorkflow builds a workflow directly from ready values.
 */
package com.mitetro.consumer.android.ui.jobdetails;

import com.mitetro.client.tracking.EventTracking.EventBuilder;
import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HireWorkflow_Factory implements Provider<HireWorkflow> {
    /**
     * Held as a provider rather than as a value, so each workflow gets its service when get is
     * called.
     */
    private final Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider;

    private final Provider<EventBuilder> eventTrackerProvider;

    public HireWorkflow_Factory(Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider, Provider<EventBuilder> eventTrackerProvider) {  
        this.apiServiceProvider = apiServiceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public HireWorkflow get() {  
        return new HireWorkflow(apiServiceProvider.get(), eventTrackerProvider.get());
    }

    public static HireWorkflow_Factory create(Provider<ApiService<HireTradieCall, HireTradieResponse>> apiServiceProvider, Provider<EventBuilder> eventTrackerProvider) {  
        return new HireWorkflow_Factory(apiServiceProvider, eventTrackerProvider);
    }

    public static HireWorkflow newHireWorkflow(ApiService<HireTradieCall, HireTradieResponse> aService, EventBuilder aEventTracker) {
        return new HireWorkflow(aService, aEventTracker);
    }
}
