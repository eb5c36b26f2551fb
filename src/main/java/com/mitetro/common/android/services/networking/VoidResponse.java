package com.mitetro.common.android.services.networking;

/**
 * This is about as simple as it gets in the ever growing HIP APIs:
 * no custom deserializers and no response processing.
 */
public class VoidResponse extends ApiResponseProcessor {
    /**
     * The public no-arg constructor lets VoidResponse_Factory create it directly.
     */
    public VoidResponse() {
    }
}
