/*
 * Wraps the Consumer module loader as the single parser of the deeplinkdispatch base delegate, so
 * dispatched links resolve only against its registry.
 */
package com.mitetro.consumer.android.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;

/**
 * Dispatches deep links using the Consumer module loader.
 */
public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(ConsumerDeepLinkModuleLoader consumerDeepLinkModuleLoader) {
        super(Arrays.<Parser>asList(consumerDeepLinkModuleLoader));
    }
}
