/*
 * Builds the hire request service by pairing a hire call with its response object in a new
 * ApiService.
 */
package com.mitetro.consumer.android.injection.modules;

import com.mitetro.common.android.services.networking.ApiService;
import com.mitetro.consumer.android.services.networking.HireTradieCall;
import com.mitetro.consumer.android.services.networking.HireTradieResponse;

/** Dagger module for the service layer. */
public class ApiServiceModule {

    /**
     * Each call constructs a new ApiService from the two arguments, and this module keeps no
     * instance of its own.
     */
    public ApiService provideHireCall(HireTradieCall request,
                                      HireTradieResponse response){
        return new ApiService<>(request, response);
    }

}
