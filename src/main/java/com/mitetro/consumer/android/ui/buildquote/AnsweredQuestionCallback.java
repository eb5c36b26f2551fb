/*
 * Callback through which a screen reports the answers selected for a question within a request.
 */
package com.mitetro.consumer.android.ui.buildquote;

import com.mitetro.common.android.pojo.Question;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;

import java.util.List;

public interface AnsweredQuestionCallback
{
    void onAnswerAnswered(String requestId, Question question, List<AnsweredAnswer> selectedAnswers);
}
