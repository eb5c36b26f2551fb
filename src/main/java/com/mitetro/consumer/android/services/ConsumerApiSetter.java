/*
 * Resolves the consumer app's base URLs by reading a string resource for each web service type
 * number, with no way to set them at runtime.
 */
package com.mitetro.consumer.android.services;

import com.mitetro.common.android.HipApplication;
import com.mitetro.common.android.services.ApiSetter;
import com.mitetro.consumer.android.R;

public class ConsumerApiSetter implements ApiSetter {

    @Override
    public boolean areApisSet() {
        // Always reports the APIs as set, because getApi reads them from resources.
        return true;
    }

    @Override
    public void setApi(int webService, String url) {
        // This cannot be overridden in the consumer app.
    }

    @Override
    public String getApi(int webService) {

        // Types 0 to 4 each map to one string resource; any other type throws a RuntimeException.
        switch (webService) {
            case 0:
                return HipApplication.getAppContext().getString(R.string.base_api);
            case 1:
                return HipApplication.getAppContext().getString(R.string.base_api_on_demand);
            case 2:
                return HipApplication.getAppContext().getString(R.string.base_hipnew_api);
            case 3:
                return HipApplication.getAppContext().getString(R.string.base_unified_api);
            case 4:
                return HipApplication.getAppContext().getString(R.string.base_gateway_api);
            default:
                throw new RuntimeException("A value for API type '" + webService + "' hasn't bee set in PreferenceBackedApiSetter.");
        }
    }
}
