/*
 * Exercises QuestionQueue directly, with no Android runtime. A break point marks where appended
 * questions start a branch, and resetToLastBreakPoint cuts the queue back to it. The tests also
 * check how removing the last question moves the current position, and that a reset with no break
 * point throws.
 */
package com.mitetro.consumer.android.ui.buildquote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.mitetro.common.android.pojo.Question;

import org.junit.Test;

/**
 * The question queue the get-quotes questions run on: related questions branch in after a break point and
 * going back past the branch drops it.
 */
public class QuestionQueueTest {

    @Test
    public void relatedQuestionsBranchInAndGoingBackDropsTheBranch() {
        Question first = new Question();
        Question related1 = new Question();
        Question related2 = new Question();
        QuestionQueue queue = new QuestionQueue(first);

        queue.addBreakPointToEnd();
        queue.addQuestionToEnd(related1);
        queue.addQuestionToEnd(related2);
        // The break point is not counted, so the size is the first question plus the two related
        // ones: 3.
        assertEquals(3, queue.getSize());
        assertSame(related1, queue.next());
        assertSame(related2, queue.next());
        // Past the last question, next returns null rather than throwing.
        assertEquals(null, queue.next());

        // The reset drops both related questions and leaves the first one current, with nothing
        // after it.
        queue.resetToLastBreakPoint();
        assertEquals(1, queue.getSize());
        assertSame(first, queue.getQuestion());
        assertFalse(queue.hasNext());
    }

    @Test
    public void aBaseQuestionTakenOffTheEndMovesTheCurrentQuestionBack() {
        Question first = new Question();
        Question second = new Question();
        QuestionQueue queue = new QuestionQueue(first);
        queue.addQuestionToEnd(second);
        queue.next();

        // The removed question was current, so the position falls back from 1 to 0.
        queue.removeQuestionFromEnd();

        assertEquals(1, queue.getSize());
        assertSame(first, queue.getQuestion());
        assertEquals(0, queue.getCurrentPosition());
    }

    @Test(expected = IllegalStateException.class)
    public void resetWithoutBreakPointFails() {
        new QuestionQueue(new Question()).resetToLastBreakPoint();
    }
}
