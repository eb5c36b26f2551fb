// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): the
// event sent when the content cards were refreshed.
package com.braze.events;

/**
 * The content cards after a refresh.
 */
public class ContentCardsUpdatedEvent {

    private final int myUnviewedCardCount;

    public ContentCardsUpdatedEvent(int unviewedCardCount) {
        myUnviewedCardCount = unviewedCardCount;
    }

    public int getUnviewedCardCount() {
        return myUnviewedCardCount;
    }
}
