/*
 * Base class for consumer calls that tags every request with the consumer app id.
 */
package com.mitetro.consumer.android.services.networking;

import com.mitetro.common.android.services.networking.ApiCall;

public abstract class ConsumerApiCall extends ApiCall {
  @Override
  protected String getAppId() {
    return ApiCall.APP_ID_CONSUMER;
  }
}
