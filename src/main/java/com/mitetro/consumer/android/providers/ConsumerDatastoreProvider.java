/*
 * Registers the consumer app's datastore provider, taking all its behaviour from StubProvider.
 */
package com.mitetro.consumer.android.providers;

import com.mitetro.common.android.providers.StubProvider;

public class ConsumerDatastoreProvider extends StubProvider {
}
