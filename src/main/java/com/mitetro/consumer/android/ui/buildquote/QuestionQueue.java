/*
 * Holds a sequence of questions as a doubly linked list of nodes with a cursor, so the user can
 * step forward and back, add or drop questions at the tail, and roll back to a marked break point.
 * Each node carries a 0-based index equal to its distance from the head, and both getSize and
 * restoring from a Parcel rely on it. The list is only changed at the tail: additions and removals
 * go through the last node, and a reset trims from the tail back to a break point. Parceling
 * writes the chain from the head plus the cursor's index, and the Parcel constructor walks the
 * rebuilt chain to recover both the tail and the cursor.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitetro.common.android.pojo.Question;

/**
 * This is a doubly linked queue for the questions that will be shown to the user.
 * It keeps track of the user progress through the questions, allowing back and forward traversal through the
 * questions.
 */

public class QuestionQueue implements Parcelable {

    public QuestionQueue() {}

    /**
     * Starts a one-node queue in which the cursor and the tail are the same node, at index 0.
     */
    public QuestionQueue(Question question){
        myLastNode = myCurrentNode = new Node(question);
    }

    /**
     * Cursor pointing at the question currently shown; it is null only while the queue is empty.
     */
    private Node myCurrentNode;
    /**
     * Tail of the chain; new questions and break points are attached here.
     */
    private Node myLastNode;


    protected QuestionQueue(Parcel in) {
        // Reading the head rebuilds the whole chain, because each node reads its successor in
        // turn.
        myCurrentNode = in.readParcelable(Node.class.getClassLoader());
        int currentIndex = in.readInt();
        myLastNode = myCurrentNode;
        // Walks to the tail; if the parceled queue was empty, both pointers stay null.
        while (myLastNode != null && myLastNode.nextNode != null) {
            myLastNode = myLastNode.nextNode;
        }
        // Moves the cursor to the saved index, so index 2 in a five-node chain stops at the third
        // node; an index with no matching node leaves the cursor null.
        while (myCurrentNode != null && myCurrentNode.index != currentIndex) {
            myCurrentNode = myCurrentNode.nextNode;
        }
    }

    /**
     * Callers check hasPreviousQuestion first, because at the head previousNode is null and the
     * following line would dereference it.
     */
    public Question previous() {
        myCurrentNode = myCurrentNode.previousNode;
        return myCurrentNode.question;
    }

    public int getSize(){
        // Indexes run 0, 1, 2 without gaps, so a tail at index 2 means three questions.
        return myLastNode == null ? 0 : myLastNode.index + 1;
    }

    public Question getQuestion() {
        return myCurrentNode.question;
    }

    public Question next() {
        // At the tail the cursor stays where it is and null is returned.
        if(hasNext()) {
            myCurrentNode = myCurrentNode.nextNode;
            return myCurrentNode.question;
        }
        return null;
    }

    public void addQuestionToEnd(Question question) {
        // An empty queue gets a single node that becomes both cursor and tail; in every other case
        // the cursor does not move.
        if (myCurrentNode == null) {
            myLastNode = myCurrentNode = new Node(question);
        } else {
            Node node = new Node(question);
            node.previousNode = myLastNode;
            // A tail at index 3 gives the new node index 4, which keeps the indexes contiguous.
            node.index = myLastNode.index + 1;
            myLastNode.nextNode = node;
            myLastNode = node;
        }
    }

    public void addBreakPointToEnd() {
        // Requires a non-empty queue; the flag marks the current tail as a point that a reset can
        // return to.
        myLastNode.isBreakPoint = true;
    }

    public void resetToLastBreakPoint() {
        // Example: nodes 0 to 4 with break points at 1 and 3 and the cursor on 3. The search skips
        // node 3 because it is the cursor and picks node 1. Nodes 4, 3 and 2 are then cleared, and
        // node 1 becomes both cursor and tail, leaving size 2.
        Node lastBreakPoint = getLastBreakPoint();
        if (lastBreakPoint == null) {
            throw new IllegalStateException("No break point has been set in the question queue current question is " + myCurrentNode.question);
        }

        Node node = myLastNode;
        Node previousNode;

        // Each predecessor is captured before its node is cleared, because removeFromQueue wipes
        // previousNode.
        while (node != lastBreakPoint) {
            previousNode = node.previousNode;
            node.removeFromQueue();
            node = previousNode;
        }

        // The break point keeps its flag, so a later reset from here skips it and looks further
        // back.
        myCurrentNode = lastBreakPoint;
        myCurrentNode.nextNode = null;
        myLastNode = lastBreakPoint;
    }

    public int getCurrentPosition() {
        return myCurrentNode.index;
    }

    /**
     * Needs at least two nodes; with only one, previousNode is null and the next assignment fails.
     */
    public void removeQuestionFromEnd() {
        // First get references to the node to remove and the previous node.
        Node nodeToRemove = myLastNode;
        Node previousNode = nodeToRemove.previousNode;

        // Set the next property for the previous node.
        previousNode.nextNode = null;

        // Detach this node from the queue.
        nodeToRemove.removeFromQueue();

        // If we are currently pointing at the node that was removed as last, then point
        // to the previous node.
        if(myCurrentNode == myLastNode){
            myCurrentNode = previousNode;
        }

       myLastNode = previousNode;
        // Now we have removed the final entry in the queue.
    }

    public boolean hasNext() {
        return myCurrentNode.nextNode != null;
    }

    public boolean hasPreviousQuestion() {
      return myCurrentNode.previousNode != null;
    }

    private Node getLastBreakPoint() {
        // Searches backwards from the cursor, not from the tail, and ignores a flag on the cursor
        // node itself.
        Node tempNode = myCurrentNode;
        while (tempNode != null) {
            if (tempNode.isBreakPoint) {
                if (tempNode != myCurrentNode ) {
                    return tempNode;
                }
            }
            tempNode = tempNode.previousNode;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The head is found from the cursor so that the whole chain is written, not just the part
        // after the cursor.
        Node head = myCurrentNode;
        while (head != null && head.previousNode != null) {
            head = head.previousNode;
        }
        dest.writeParcelable(head, flags);
        // An empty queue writes 0, which the Parcel constructor never matches because its head is
        // null.
        dest.writeInt(myCurrentNode == null ? 0 : myCurrentNode.index);
    }

    public static final Creator<QuestionQueue> CREATOR = new Creator<QuestionQueue>() {
        @Override
        public QuestionQueue createFromParcel(Parcel in) {
            return new QuestionQueue(in);
        }

        @Override
        public QuestionQueue[] newArray(int size) {
            return new QuestionQueue[size];
        }
    };

    /**
     * One link in the chain; its index, flag and question are written to a Parcel together with
     * every node after it.
     */
    private static class Node  implements Parcelable{

        private Node previousNode;
        private Node nextNode;
        private int index = 0;
        private Question question;
        private boolean isBreakPoint;

        @Override
        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            // The previous node is never written; it is relinked when the next node is read
            dest.writeParcelable(null, flags);

            // Writing the successor nests the rest of the chain inside this node, so parcel depth
            // grows with the number of questions.
            dest.writeParcelable(nextNode, flags);
            dest.writeInt(index);
            dest.writeParcelable(question, flags);
            dest.writeByte((byte) (isBreakPoint ? 1 : 0));
        }

        protected Node(Parcel in) {
            // This is always null as read, because writeToParcel stores null in this slot; reading
            // it still keeps the field order aligned.
            previousNode = in.readParcelable(Node.class.getClassLoader());
            nextNode = in.readParcelable(Node.class.getClassLoader());
            if (nextNode != null) {
                // Back-links are rebuilt here from the successor's side.
                nextNode.previousNode = this;
            }
            index = in.readInt();
            question = in.readParcelable(Question.class.getClassLoader());
            isBreakPoint = in.readByte() != 0;
        }

        public Node(Question question) {
            this.question = question;
        }


        /**
         * Clears the node's links, index and break point flag so it is detached from the queue.
         */
        private void removeFromQueue(){
            previousNode = null;
            nextNode = null;
            index = 0;
            isBreakPoint = false;
        }


        public static final Creator<Node> CREATOR = new Creator<Node>() {
            @Override
            public Node createFromParcel(Parcel in) {
                return new Node(in);
            }

            @Override
            public Node[] newArray(int size) {
                return new Node[size];
            }
        };
    }
}
