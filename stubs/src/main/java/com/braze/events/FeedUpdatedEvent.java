// Stand-in for the Braze SDK (com.braze:android-sdk-base), which cannot run here (vendor key and server): the
// event sent when the news feed was refreshed.
package com.braze.events;

/**
 * The news feed after a refresh.
 */
public class FeedUpdatedEvent {

    private final int myUnreadCardCount;

    public FeedUpdatedEvent(int unreadCardCount) {
        myUnreadCardCount = unreadCardCount;
    }

    public int getUnreadCardCount() {
        return myUnreadCardCount;
    }
}
