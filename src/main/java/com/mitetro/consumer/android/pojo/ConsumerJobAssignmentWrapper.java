/*
 * Pairs a job assignment with an unread-messages flag fixed at construction; neither value has a
 * setter.
 */
package com.mitetro.consumer.android.pojo;

public class ConsumerJobAssignmentWrapper {

    private final ConsumerJobAssignment myAssignment;

    private boolean myHasUnreadMessages;

    public ConsumerJobAssignmentWrapper(ConsumerJobAssignment assignment, boolean hasUnreadMessages) {
        myAssignment = assignment;
        myHasUnreadMessages = hasUnreadMessages;
    }

    public ConsumerJobAssignment getAssignment() {
        return myAssignment;
    }

    public boolean hasUnreadMessages() {
        return myHasUnreadMessages;
    }
}
