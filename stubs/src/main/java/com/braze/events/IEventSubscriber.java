// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): a
// subscriber to Braze events.
package com.braze.events;

/**
 * Receives events of one type.
 */
public interface IEventSubscriber<T> {
    void trigger(T event);
}
