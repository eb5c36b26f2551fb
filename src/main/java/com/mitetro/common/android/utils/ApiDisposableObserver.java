/*
 * Single observer that writes an API call's outcome into an ApiLiveData. On success the ModelBase
 * becomes the value; on error the throwable is stored and the value is set to null. It disposes
 * itself after either outcome.
 */
package com.mitetro.common.android.utils;

import com.mitetro.common.android.pojo.ModelBase;
import com.mitetro.common.android.services.networking.ApiLiveData;

import io.reactivex.observers.DisposableSingleObserver;

public class ApiDisposableObserver<T> extends DisposableSingleObserver<ModelBase<T>> {
  ApiLiveData<T, ?> myApiLiveData = new ApiLiveData<T, Object>();

  public ApiDisposableObserver(ApiLiveData<T, ?> apiLiveData) {
    myApiLiveData = apiLiveData;
  }

  @Override
  public void onSuccess(ModelBase<T> data) {
    myApiLiveData.setValue(data);
    dispose();
  }

  @Override
  public void onError(Throwable e) {
    // The throwable is stored before the value is set to null.
    myApiLiveData.setThrowable(e);
    myApiLiveData.setValue(null);
    dispose();
  }
}
