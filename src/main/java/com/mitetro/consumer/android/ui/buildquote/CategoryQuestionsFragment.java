/*
 * A question screen in the get-quotes flow that keeps QuestionFragment's handling of questions and
 * answers and adds event tracking. The continue, answer and back presses each send an event under
 * the answer-question action, tagged with the get-quotes platform context. The screen also reports
 * itself as the job questions screen with that same context.
 */
package com.mitetro.consumer.android.ui.buildquote;

import android.os.Bundle;

import butterknife.OnClick;

import com.mitetro.client.tracking.EventTracking.EventContext;
import com.mitetro.common.android.pojo.Question;
import com.mitetro.common.android.track.EventPlatformContext;
import com.mitetro.common.android.track.EventScreenNames;
import com.mitetro.common.android.track.context.PlatformFeatureContext;
import com.mitetro.common.android.ui.OnBackPressedListener;
import com.mitetro.consumer.android.R;
import com.mitetro.consumer.android.pojo.AnsweredAnswer;
import com.mitetro.consumer.android.track.ConsumerEventAction;
import com.mitetro.consumer.android.track.ConsumerEventCategory;

import java.util.List;

public class CategoryQuestionsFragment extends QuestionFragment implements OnBackPressedListener
{
    public static QuestionFragment newInstance(Question question)
    {
        final CategoryQuestionsFragment fragment = new CategoryQuestionsFragment();
        // Starts from the base class's argument bundle so that the keys it expects are present,
        // then adds the question under "ARG_QUESTION".
        final Bundle arguments = QuestionFragment.createArgsBundle();
        arguments.putParcelable("ARG_QUESTION", question);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    @OnClick(R.id.questions_btnComplete)
    void onBtnCompleteClick()
    {
        // The base completion logic runs before the event is tracked.
        super.onBtnCompleteClick();
        trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.ANSWER_QUESTION, "Continue", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));

    }

    @Override
    public void onAnswerAnswered(Question question, List<AnsweredAnswer> selectedAnswers)
    {
        // The base class handles the answers first. The "Answer" event is then sent as a label
        // press rather than a button press.
        super.onAnswerAnswered(question, selectedAnswers);

        trackPressLabel(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.ANSWER_QUESTION, "Answer", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));

    }

    @Override
    public boolean onBackPressed()
    {
        trackPressButton(ConsumerEventCategory.GET_QUOTES, ConsumerEventAction.ANSWER_QUESTION, "Back", new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString()));

        // Only tracks the press and returns false. No back handling of its own happens here.
        return false;
    }

    @Override
    public String getScreenViewName()
    {
        return EventScreenNames.JOB_QUESTIONS.toString();
    }

    @Override
    public EventContext[] getScreenContexts()
    {
        // Carries the same platform context value as the tracked events, so the screen view and
        // the button events share one context.
        return new EventContext[] {new PlatformFeatureContext().addValue(1, EventPlatformContext.GET_QUOTES.toString())};
    }
}
