// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here: it needs the vendor's API key
// and sends to the vendor's server. It keeps what the app sends (user, push token, custom events) in memory, so a
// test can read it, and sends nothing.
package com.braze;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeedUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.support.BrazeLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one Braze instance of the process: the current user, the push token, the logged custom events and the
 * subscribers to feed and content card updates.
 */
public class Braze {

    private static Braze ourInstance;

    private final String myDeviceId = UUID.randomUUID().toString();
    private String myRegisteredPushToken;
    private BrazeUser myCurrentUser = new BrazeUser(null);
    private final List<Pair<String, BrazeProperties>> myLoggedEvents = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<IEventSubscriber<?>>> mySubscribers = new ConcurrentHashMap<>();

    public static synchronized Braze getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new Braze();
        }
        return ourInstance;
    }

    /**
     * The id of this install, made when the instance is.
     */
    public String getDeviceId() {
        return myDeviceId;
    }

    public String getRegisteredPushToken() {
        return myRegisteredPushToken;
    }

    public void setRegisteredPushToken(String token) {
        myRegisteredPushToken = token;
    }

    /**
     * Makes the user with this id the current one; the same id keeps the current user.
     */
    public void changeUser(String userId) {
        if (userId != null && !userId.equals(myCurrentUser.getUserId())) {
            myCurrentUser = new BrazeUser(userId);
        }
    }

    public BrazeUser getCurrentUser() {
        return myCurrentUser;
    }

    /**
     * Keeps the event as (name, properties) in {@link #getLoggedEvents()}.
     */
    public void logCustomEvent(String eventName, BrazeProperties properties) {
        myLoggedEvents.add(Pair.create(eventName, properties));
        Log.println(BrazeLogger.getLogLevel(), "Braze", "custom event " + eventName + " " + properties.getProperties());
    }

    /**
     * The custom events logged so far, each as (name, properties).
     */
    public List<Pair<String, BrazeProperties>> getLoggedEvents() {
        return new ArrayList<>(myLoggedEvents);
    }

    public void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        subscribe(FeedUpdatedEvent.class, subscriber);
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<ContentCardsUpdatedEvent> subscriber) {
        subscribe(ContentCardsUpdatedEvent.class, subscriber);
    }

    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        List<IEventSubscriber<?>> subscribers = mySubscribers.get(eventClass);
        if (subscribers != null) {
            subscribers.remove(subscriber);
        }
    }

    /**
     * Cards come from the vendor's server, which is not here, so the refreshed feed has no unread card.
     */
    public void requestFeedRefresh() {
        publish(FeedUpdatedEvent.class, new FeedUpdatedEvent(0));
    }

    /**
     * Cards come from the vendor's server, which is not here, so the refreshed cards have no unviewed one.
     */
    public void requestContentCardsRefresh() {
        publish(ContentCardsUpdatedEvent.class, new ContentCardsUpdatedEvent(0));
    }

    private void subscribe(Class<?> eventClass, IEventSubscriber<?> subscriber) {
        mySubscribers.computeIfAbsent(eventClass, key -> new CopyOnWriteArrayList<>()).add(subscriber);
    }

    /**
     * Delivers the event to the subscribers of its class on the main thread.
     */
    @SuppressWarnings("unchecked")
    private <T> void publish(Class<T> eventClass, T event) {
        List<IEventSubscriber<?>> subscribers = mySubscribers.get(eventClass);
        if (subscribers == null) {
            return;
        }
        for (IEventSubscriber<?> subscriber : subscribers) {
            new Handler(Looper.getMainLooper()).post(() -> ((IEventSubscriber<T>) subscriber).trigger(event));
        }
    }
}
