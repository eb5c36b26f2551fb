/*
 * Receives either a parsed ModelBase response or the failure of a request.
 */
package com.mitetro.common.android.services.networking;

import com.mitetro.common.android.pojo.ModelBase;

public interface ApiResponseCallback<T> {
    void onResponse(ModelBase<T> modelBase);
    void onFailure(Throwable throwable);
}
